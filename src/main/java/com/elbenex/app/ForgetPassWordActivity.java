/*
 * Verifies an account before password recovery. Each resume fetches a captcha image in the
 * background. The submit button checks that the account and captcha fields are filled, stores the
 * account in MemberCode and opens a dialog offering SMS or security-question recovery. Choosing an
 * option runs a background request for that MemberCode; on success it opens the phone reset screen
 * or the question selection screen. The dialog, MemberCode and the input views are shared fields
 * read by these later callbacks.
 */
package com.elbenex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.QAWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassWordActivity extends BaseActivity {

    EditText InputID;
    Button btnSubmit;
    Context context;
    ImageView imageCode;
    EditText editValidatecode;
    Dialog dialog;
    DialogHelper dialogHelper;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity activityForgetPassWord;
    String MemberCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_id_password);
        ButterKnife.bind(this);
        setTitle("验证账号");
        enableBackPressed();
        context = this;
        dialogHelper = new DialogHelper(this);
        activityForgetPassWord=this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new captcha is fetched on every resume, so the image changes each time the screen
        // comes back into view, including returns from later screens.
        ImageValidation();
    }

    public void onVClicked(View view) {
        switch (view.getId()) {
            case R.id.image_code:
                // Tapping the captcha image requests a new one.
                ImageValidation();
                break;
            case R.id.btnSubmit:
                // MemberCode is captured at submit time. The dialog buttons use this stored value,
                // not whatever the field holds when they are pressed.
                MemberCode = InputID.getText().toString();
                if (!ToValidation()) return;
                //响应选择框的点击事件
                try {
                    // Both dialog buttons share onViewClicked, which dispatches on the clicked id.
                    // The dialog is kept in a field so onViewClicked can dismiss it.
                    View choose_dialog = getLayoutInflater().inflate(R.layout._choose_dialog, null);
                    dialog = dialogHelper.showDialog(choose_dialog);
                    Button btTime = (Button) choose_dialog.findViewById(R.id.btSMSphone);
                    Button btPer = (Button) choose_dialog.findViewById(R.id.btQuestion);
                    btTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onViewClicked(v);
                        }
                    });
                    btPer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onViewClicked(v);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * 校验输入后按所选方式（手机短信或密保问题）找回密码
     */
    public void onViewClicked(View view) {
        // Checks run again at choice time. On failure the method returns before dismiss, so the
        // dialog stays open.
        if (MemberCode.equals("")) {
            Toast(context, "会员编号不能为空！");
            return;
        }
        if(editValidatecode.getText().toString().equals("")) {
            Toast(context, "图形验证码不能为空！");
            return;
        }
        switch (view.getId()) {
            case R.id.btSMSphone:
                GetPhone();
                break;
            case R.id.btQuestion:
                isSettingPwdProtect();
                break;
        }
        // Dismisses after the chosen background task has started.
        dialog.dismiss();
    }

    private boolean ToValidation() {
        // The account is checked by length and the captcha by empty string. Either failure shows a
        // toast and returns false, which stops submit before the dialog opens.
        if (InputID.getText().length() == 0) {
            Toast(context, "账号不能为空！");
            return false;
        }
        if(editValidatecode.getText().toString().equals("")) {
            Toast(context, "图形验证码不能为空！");
            return false;
        }

        return true;
    }
    public void ImageValidation() {
        // The network fetch runs off the UI thread and onPostExecute runs on it. A null bitmap
        // shows a load-error toast, and an exception while setting the image is only logged.
        AsyncTask<Void, Void, Bitmap> imageValidationTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                Bitmap bm = authenticationWebService.doGetValidateCode();
                return bm;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                try {
                    if (bitmap != null) {
                        imageCode.setImageBitmap(bitmap);
                    } else {
                        Toast(context, "验证码加载异常！");
                    }
                } catch (Exception be) {
                    Log.i("TGA", "image_codeException:" + be);
                }

            }
        };
        imageValidationTask.execute();
    }
    private void GetPhone() {
        AsyncTask<Void, Void, Result> mobilePhoneTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                // Sends the stored member code together with the captcha text currently typed.
                Result result = authenticationWebService.doGetMobilePhone(MemberCode, editValidatecode.getText().toString());
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                String mobilephone = "";
                // On success, the phone number is read from the key mobilephone. An empty value
                // shows a not-found toast; otherwise the phone reset screen starts with MemberCode
                // and mobilePhone extras. A missing key throws JSONException, which is only
                // printed. A failed result shows the server's message.
                if (result.isSuccess()) {
                    JSONObject joResults = result.getResponseJSONObject();
                    try {
                        mobilephone = joResults.getString("mobilephone");
                        if (mobilephone == null || mobilephone.equals("") || mobilephone.length() < 0) {
                            Toast(context, "手机号码不存在！");
                            return;
                        } else {
                            Intent SMSphoneActivity = new Intent(ForgetPassWordActivity.this, SetLoginPasswordByPhone.class);
                            SMSphoneActivity.putExtra("MemberCode", MemberCode);
                            SMSphoneActivity.putExtra("mobilePhone", mobilephone == null ? "" : mobilephone);
                            ForgetPassWordActivity.this.startActivity(SMSphoneActivity);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                       Toast(context, result.getMessage());
                    }
                } else {
                    Toast(context, result.getMessage());
                }

                super.onPostExecute(result);
            }
        };
        mobilePhoneTask.execute();
    }

    private void isSettingPwdProtect() {
        AsyncTask<Void, Void, Result> ResultTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                QAWebService qaWebService = new QAWebService();
                // This path sends only MemberCode; the captcha is not sent.
                Result res = qaWebService.doGetQAByMemberCode(MemberCode);
                return res;
            }

            @Override
            protected void onPostExecute(Result res) {
                if (res.isSuccess()) {
                    JSONObject joResults = res.getResponseJSONObject();
                    try {
                        String content = joResults.getString("content");
                        // A content value of exactly "{}" means no account or no questions. Any
                        // other string opens question selection with Type "1". A missing key shows
                        // a retry toast, and a failed result shows a network toast.
                        if (content.equals("{}")) {
                            Toast(context, "账号不存在或者没有设置密保问题");
                        } else {
                            Intent SelectActivity = new Intent(context, SelectQuestionActivity.class);
                            SelectActivity.putExtra("MemberCode", MemberCode);
                            SelectActivity.putExtra("Type", "1");
                            startActivity(SelectActivity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast(context, "请求异常，请稍后重试");
                    }
                } else {
                    Toast(context, "请求失败,请检查网络设置");
                }
                super.onPostExecute(res);
            }
        };
        ResultTask.execute();
    }
}
