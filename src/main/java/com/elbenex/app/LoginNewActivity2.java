/*
 * Runs the login screen: it checks the entered name, password and consent box, then authenticates
 * against the web service off the main thread. On success it chains further background calls: a
 * second account login, a profile fetch that decides between a phone-entry screen and a
 * password-protection check, and that check, which opens either a setup screen or the app's start
 * screen. Views are injected by the ButterKnife binder in onCreate, and a single loading dialog is
 * shared across the chain and dismissed at its end or on failure. The consent and register lines
 * are built as spannable text whose clickable ranges are fixed character offsets into the
 * formatted strings.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.User;
import com.elbenex.app.helper.ActivityManagerUtils;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.LoginAccountDBHelper;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.ui.LoadingDialog;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.QAWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginNewActivity2  extends BaseActivity {
    /**
     * Extras keys and values for screens opened from here; the phone screen receives
     * LOGIN_intEntranceSecurity under the literal key "Entrance".
     */
    protected static final String LOGIN_stEntrance = "ENTRANCE";
    protected static final int LOGIN_intEntrancePhone = 1;
    protected static final int LOGIN_intEntranceSecurity = 2;
    /**
     * The view fields below are package-visible so the generated binder can assign them, and they
     * are set to null again on unbind.
     */
    ImageView ivBack;

    View vBg;
    ImageView ivLoginIcon;
    TextView tvTextView;
    EditText etUserName;
    EditText etPassword;
    TextView tvForgetPassword;
    CardView layoutLogin;
    TextView tvRegister;
    CheckBox cbTerms;

    private Context context;

    /**
     * Local store of accounts that have logged in; doAuthenticate writes the name and password
     * here after a successful login.
     */
    private LoginAccountDBHelper dbHelper;

    /**
     * Created lazily on the first login attempt and reused afterwards; it is shown in
     * doAuthenticate and dismissed either on failure or at the end of isSettingPwdProtect.
     */
    private LoadingDialog loadingDialog;

    private ProductDBHelper productDBHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since the binder looks the views up in
        // the inflated layout and fails if an id is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_hjsw);
        ButterKnife.bind(this);
        context = this;
        dbHelper = new LoginAccountDBHelper(this);
        setLayoutLoadingClick();
        ActivityManagerUtils.getInstance().addActivity(this);

        // These two calls use cbTerms and tvRegister, so they have to run after binding.
        terms();
        termsRegister();
    }

    private void termsRegister() {
        // The prefix is 8 characters, so after formatting the 2-character register word occupies
        // offsets 8 to 10, which is the range the spans below use.
        String strContent = "还没有账号，立即" + "%s";
        SpannableStringBuilder ssbContent = new SpannableStringBuilder();
        ssbContent.append(String.format(strContent, "注册"));
        ForegroundColorSpan colorTerms = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ClickableSpan clickTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goRegister();
            }
        };
        // The offsets are hard-coded against the formatted text; changing any of the wording
        // requires recomputing them.
        ssbContent.setSpan(clickTerms, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbContent.setSpan(colorTerms, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets a ClickableSpan receive taps; without it the text would
        // only be coloured.
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setText(ssbContent);
    }

    private void terms() {
        // The prefix is 8 characters and each bracketed title is 6, so the first title spans 8 to
        // 14, the joining character sits at 14, and the second title spans 15 to 21.
        String strContent = "本人已阅读并同意" + "%s与%s";
        SpannableStringBuilder ssbContent = new SpannableStringBuilder();
        ssbContent.append(String.format(strContent, "《服务协议》", "《隐私政策》"));
        ForegroundColorSpan colorTerms = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ClickableSpan clickTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Compares the running package name with this app's own package literal to choose
                // between the two term-screen launchers; both receive the same page path.
                if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
                    IntentUtil.goOldTermActivity(context, "/ShowAgentTerms.aspx");
                } else {
                    IntentUtil.goTermActivity(context, "/ShowAgentTerms.aspx");
                }
            }
        };
        ssbContent.setSpan(clickTerms, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbContent.setSpan(colorTerms, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickTerms2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
                    IntentUtil.goOldTermActivity(context, "/ShowMemberTerms.aspx");
                } else {
                    IntentUtil.goTermActivity(context, "/ShowMemberTerms.aspx");
                }
            }
        };
        ssbContent.setSpan(clickTerms2, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbContent.setSpan(colorTerms, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The checkbox label carries both links, so tapping a title opens its page while tapping
        // elsewhere on the label toggles the box.
        cbTerms.setMovementMethod(LinkMovementMethod.getInstance());
        cbTerms.setText(ssbContent);
    }

    /**
     * 检查当前登录信息
     */
    public void doAuthenticate() {
        // Validation stops at the first failure in the order name, password, consent, so at most
        // one error is shown per attempt.
        if (etUserName.getText().length() == 0) {
            etUserName.setError("请填写用户名!");
            return;
        }

        if (etPassword.getText().length() == 0) {
            etPassword.setError("请填写密码!");
            return;
        }

        if (!cbTerms.isChecked()) {
            setToastTips("请阅读并同意勾选用户协议和隐私政策!");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }

        // The first request signs in with the typed credentials and the second fetches the
        // account's user data; both run in one background task and come back as a two-element
        // array, with the login result at index 0 and the data result at index 1.
        new AsyncTask<String, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();
            }

            @Override
            protected Result[] doInBackground(String... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                Result loginResult = authenticationWebService.doAuthenticate(etUserName.getText().toString(), etPassword.getText().toString());
                Result loginResultList = authenticationWebService.doGetAuthenticationDataByName();
                Result[] result = new Result[2];
                result[0] = loginResult;
                result[1] = loginResultList;

                return result;
            }

            @Override
            protected void onPostExecute(Result[] result) {
                loadingHide();
                Result loginResult = result[0];
                // The data result is looked at only when the login itself succeeded.
                if (loginResult.isSuccess()) {
                    Result loginResultList = result[1];
                    List<User> linkManList = new ArrayList<User>();
                    // If this result fails, the follow-up calls are skipped but the credentials
                    // are still saved to local history further down.
                    if (loginResultList.isSuccess()) {
                        SPStaticUtils.put("isOldSignIn", true);
                        // The mall login runs as its own parallel task and its outcome does not
                        // gate the rest of this flow.
                        loginYZMall(etUserName.getText().toString(), etPassword.getText().toString());
                        LoginTimeAdministration.doLoginTime_elbenex(etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
                        linkManList = loginResultList.getResponseObjectList(User.class, "content.Users");
                        // The member code is stored only when exactly one user comes back; zero or
                        // several users leave any previously stored code in place.
                        if (linkManList != null && linkManList.size() == 1) {
                            User linkMan = linkManList.get(0);
                            //本地保存当前用户编号
                            SharedPreferencesHelper.write(context, "MEMBER_CODE", linkMan.getMemberCode());
                            if (context instanceof FooterItemClickListener) {
                                ((FooterItemClickListener) context).onFooterItemClick(3);
                            }
                        }
                        // Starts the profile check, which continues the chain toward the phone,
                        // password-protection or start screen.
                        GetPhone();
                    }
                    productDBHelper = ProductDBHelper.getInstance();
                    // Reads back the member code, which may have just been written above; an empty
                    // default means no code is stored.
                    String memberCode = SharedPreferencesHelper.read(context, "MEMBER_CODE", "");
                    if (memberCode != null && !memberCode.equals("")) {
                        productDBHelper.queryAllProducts().size();
                    }

                    String userName = etUserName.getText().toString();
                    String userPassword = etPassword.getText().toString();
                    //本地保存历史登录用户信息
                    dbHelper.insertOrUpdate(userName, userPassword, 1);
                } else {
                    // On a failed login the dialog is closed here and the server's message is
                    // shown; the user stays on this screen.
                    loadingDialog.dismiss();
                    Log.i("TAG", "loginResult.getMessage()=" + loginResult.getMessage());
                    DialogHelper.alert(context, loginResult.getMessage());
                }

                super.onPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * 同时登录商城账号
     */
    private void loginYZMall(final String name, final String pwd) {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                // Uses the same name and password that were passed in, so it signs in to the
                // second account with the credentials the user just entered.
                Result r = authenticationWebService.doYZMALLAuthenticate(name, pwd);
                return r;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On success it records the login time for this second account and sets its own
                // sign-in flag, separate from the one set in doAuthenticate.
                if (result.isSuccess()) {
                    LoginTimeAdministration.doLoginTime_hnhaijisc(etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
                    SPStaticUtils.put("isNewSignIn", true);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 获取是否存在手机号码
     */
    private void GetPhone() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                Result r = memberProfileWebService.doGetMemberProfile();
                return r;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    List<MemberProfile> memberProfileList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    // An empty or missing profile list ends the chain here, so no further screen
                    // is opened and the loading dialog stays open.
                    if (memberProfileList == null || memberProfileList.isEmpty()) {
                        return;
                    }
                    MemberProfile plistcard = memberProfileList.get(0);
                    String strMobilePhone = memberProfileList.get(0).getMobilePhone();// 获取手机号
                    String strFullName = memberProfileList.get(0).getFullName();// 获取姓名

                    // 判断是个人还是团体
                    if (plistcard.getMemberBand().equals("0")) {
                        SystemParameter.SP_REQUEST = "1"; // 个人
                    } else {
                        SystemParameter.SP_REQUEST = "2"; // 团体
                    }
                    try {
                        // An empty phone number sends the user to phone entry with entrance code
                        // 2; if the phone number is null, the resulting exception is caught and
                        // printed, and the chain stops.
                        if (strMobilePhone.equals("")) {
                            Intent intent = new Intent(context, NewPhoneActivity.class);
                            intent.putExtra("Entrance", LOGIN_intEntranceSecurity);
                            startActivity(intent);
                        } else {
                            isSettingPwdProtect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 判断是否设置了密码保护
     */
    private void isSettingPwdProtect() {

        // This task runs on the serial executor, unlike the earlier ones, which use the thread
        // pool.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                QAWebService q = new QAWebService();
                Result result = q.doGetQA();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                // Closes the shared loading dialog even when the request failed.
                loadingDialog.dismiss();
                if (result.isSuccess()) {
                    JSONObject jsonObject = result.getResponseJSONObject();

                    try {
                        int success = result.getResult();
                        String content = jsonObject.getString("content");

                        // A result code of 0 with content exactly "{}" means no security questions
                        // are stored, so setup is opened with TAG "1"; any other combination goes
                        // to the start screen.
                        if (success == 0 && content.equals("{}")) {
                            Intent intent = new Intent(context, SettingPwdProtectActivity.class);
                            intent.putExtra("TAG", "1");
                            startActivity(intent);
                            finish();
                        } else {
                            goMainActivity();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                super.onPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private void goMainActivity() {
        // Leaves login for the start screen and finishes this activity so back does not return
        // here.
        Intent intent = new Intent(context, AppInItActivity.class);
        startActivity(intent);
        finish();
    }

    private void goRegister() {
        Intent intent = new Intent(context, RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the first screen on tab 0 and resets the API host to the base URL; the event
        // is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(context, FirstActivity.class);
            intent.putExtra("TAB", 0);
            startActivity(intent);
            finish();
            ApiConfig.setHost(SystemParameter.SP_API_URL);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Stays null for the login button and for any id without a case, such as tvRegister, so no
        // screen is started for those.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivBack:
                // Going back resets the request type to "1" and the API host before leaving.
                SystemParameter.SP_REQUEST = "1";
                intent = new Intent(context, FirstNewActivity.class);
                intent.putExtra("TAB", 0);
                ApiConfig.setHost(SystemParameter.SP_API_URL);
                break;
            case R.id.layoutLogin:
                // Login starts its own asynchronous flow and navigates from there, so nothing is
                // started here.
                doAuthenticate();
                break;
            case R.id.tvForgetPassword:
                intent = new Intent(context, ForgetPassWordActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
            // Only the back button finishes this screen; the forgot-password screen opens on top
            // of it, so back returns to login.
            if (view.getId() == R.id.ivBack) {
                finish();
            }
        }
    }
}
