/*
 * Collects registration details from a form, checks them locally and submits them to the
 * authentication service in a background task. A captcha image is fetched when the screen opens
 * and again each time the image is tapped. If the recommender-code field is filled (it is made
 * visible only for the isMall extra), the code is first looked up through the member profile
 * service. Registration is then sent only if at least one matching profile comes back. getEditText
 * copies field values into string fields just before toJson serialises them, so toJson must follow
 * that copy.
 */
package com.elbenex.app;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    EditText Name;
    EditText Phone;
    EditText UserName;
    EditText PassWord;
    EditText pwsIsTrue;
    EditText Validatecode;
    ImageView image_code;
    EditText etRecommenderMemberCode;
    LinearLayout layoutRecommenderMemberCode;
    TextView tvTerms;

    String name;
    String phone;
    String passWord;
    String validatecode;
    String username;
    /**
     * Holds the trimmed recommender code from the last toRegister call; GetMember reads it on its
     * background thread.
     */
    String mRecommenderMemberCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_register);
        ButterKnife.bind(this);

        setTitle("注册");
        enableBackPressed();

        ImageValidation();

        // Without the extra, the recommender layout keeps whatever visibility the layout file
        // gives it.
        boolean isMall = getIntent().getBooleanExtra("isMall", false);
        if (isMall) {
            layoutRecommenderMemberCode.setVisibility(View.VISIBLE);
        }
    }

    public void toLogin() {
        finish();
    }

    public void toRegister() {

        // Trimming means a code made only of spaces counts as empty and skips the member lookup.
        mRecommenderMemberCode = etRecommenderMemberCode.getText().toString().trim();

        // Both branches validate before any network call, so an invalid form never reaches the
        // lookup or the registration.
        if (!mRecommenderMemberCode.equals("")) {
            if (!doValidation()) {
                return;
            }
            GetMember();
        } else {
            if (!doValidation()) {
                return;
            }
            save();
        }


    }

    private void save() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // getEditText runs here, on the background thread, so the form is read at submit
                // time, after validation has passed.
                return new AuthenticationWebService().doRegister(getEditText());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Any exception from handling the result or showing the dialogs is printed and
                // swallowed.
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alertFinishtoResult(RegisterActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(RegisterActivity.this, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }


    private void GetMember() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new MemberProfileWebService().doGetMemberProfileByMemberCode(mRecommenderMemberCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> resultList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    // A null or empty profile list is treated as an unknown recommender code, and
                    // registration is not sent.
                    if (resultList != null && resultList.size() > 0) {
                        save();
                    } else {
                        DialogHelper.alert(RegisterActivity.this, "推荐人编号不存在");
                    }
                } else {
                    DialogHelper.alert(RegisterActivity.this, result.getMessage());
                }
            }
        }.execute();
    }

    private JSONObject getEditText() {
        name = Name.getText().toString();
        phone = Phone.getText().toString();
        passWord = PassWord.getText().toString();
        validatecode = Validatecode.getText().toString();
        username = UserName.getText().toString();
        return toJson();
    }

    /**
     * Puts the five stored strings under the keys the register call sends; a JSONException is
     * printed and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("ValidCode", validatecode);
            jsObj.put("FullName", name);
            jsObj.put("MobilePhone", phone);
            jsObj.put("UserName", username);
            jsObj.put("Password", passWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsObj;
    }


    /**
     * Checks run in a fixed order, and the first failure alerts and returns false, so the user
     * sees one message at a time.
     */
    private boolean doValidation() {//判断
        if (Name.getText().length() < 2) {
            DialogHelper.alert(this, "姓名长度至少为2位!");
            return false;
        }
        String enteredName = Name.getText().toString();
        // matches() needs the whole name to fit, so "12345" and "abc" are rejected while a mix
        // such as "abc1" passes both checks.
        Pattern pattern = Pattern.compile("[0-9]*");
        Pattern p = Pattern.compile("[a-zA-Z]*");
        if (pattern.matcher(enteredName).matches()) {
            DialogHelper.alert(this, "姓名请输入中文!");
            return false;
        }
        if (p.matcher(enteredName).matches()) {
            DialogHelper.alert(this, "姓名请输入中文!");
            return false;
        }
        // Only the length is checked, so any 11 characters pass.
        if (Phone.getText().length() != 11) {
            DialogHelper.alert(this, "请填写正确的11位手机号码!");
            return false;
        }
        if (UserName.getText().length() == 0) {
            DialogHelper.alert(this, "请填写登录名!");
            return false;
        }
        // Example: a 5-character password fails here, while a 16-character one passes.
        if (PassWord.getText().length() < 6 || PassWord.getText().length() > 16) {
            DialogHelper.alert(this, "密码长度为6-16位!");
            return false;
        }
        if (pwsIsTrue.getText().length() < 6 || pwsIsTrue.getText().length() > 16) {
            DialogHelper.alert(this, "密码长度为6-16位!");

            return false;
        }
        // The confirmation must match exactly, including case and spaces.
        if (!PassWord.getText().toString().equals(pwsIsTrue.getText().toString())) {
            DialogHelper.alert(this, "两次密码输入不一样，请重新输入!");
            return false;
        }
        // This last check uses a Toast instead of a dialog.
        if (Validatecode.getText().length() == 0) {

            Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Click target wired by the view binder; it reloads the captcha.
     */
    public void doImageValidation() {
        ImageValidation();
    }

    /**
     * Loads the captcha bitmap in the background; a null result shows an alert, and any exception
     * while setting the image is logged.
     */
    public void ImageValidation() {//图片验证码
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return new AuthenticationWebService().doGetValidateCode();
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                try {
                    if (result != null) {
                        image_code.setImageBitmap(result);
                    } else {
                        DialogHelper.alert(RegisterActivity.this, "验证码加载异常！");
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }

        }.execute();
    }
}
