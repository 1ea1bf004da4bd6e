/*
 * Drives the login screen. onCreate binds the views, opens the saved-account store and builds the
 * two link texts. A tap on layoutLogin reaches doAuthenticate, which checks the inputs and the
 * terms checkbox and then authenticates on a background task. On success it starts the YZMALL
 * login and the member-profile fetch as further background tasks, records the login time, clears
 * cached products for a previously stored member, saves the account and picks the next screen from
 * the response's resultCode. Back navigation, by key or through ivBack, leaves for a home activity
 * and points ApiConfig back at SP_API_URL.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.elbenex.app.fragment.MineFragment;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class LoginNewActivity extends BaseActivity {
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


    /**
     * Holds this activity and serves as the Context for intents, dialogs and preferences inside
     * the async callbacks.
     */
    private Context context;
    /**
     * Stores the accounts that logged in successfully; it is created once in onCreate.
     */
    private LoginAccountDBHelper dbHelper;
    /**
     * Assigned only after a successful login, from the shared ProductDBHelper instance.
     */
    private ProductDBHelper productDBHelper;

    /**
     * Created on the first login attempt and reused for later ones; isSettingPwdProtect dismisses
     * it without a null check, so it must exist before that method runs.
     */
    private LoadingDialog loadingDialog;
    protected static final String LOGIN_stEntrance = "ENTRANCE";
    protected static final int LOGIN_intEntrancePhone = 1;
    protected static final int LOGIN_intEntranceSecurity = 2;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_hjsw);
        ButterKnife.bind(this);
        context = this;
        dbHelper = new LoginAccountDBHelper(this);
        setLayoutLoadingClick();
        ActivityManagerUtils.getInstance().addActivity(this);

        // Both link texts write into cbTerms and tvRegister, so they must be built after
        // ButterKnife.bind.
        terms();
        termsRegister();
    }

    private void termsRegister() {
        // The prefix "还没有账号，立即" is 8 characters long, so the formatted "注册" fills indexes 8 to 10
        // (end exclusive), the range that both spans cover.
        String text = "还没有账号，立即" + "%s";
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(String.format(text, "注册"));
        int color = Color.parseColor("#E93828");
        final ForegroundColorSpan blackSpanSe = new ForegroundColorSpan(color);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                goRegister();
            }
        }, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(blackSpanSe, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setText(style);
    }

    private void terms() {
        // After the 8-character prefix, "《服务协议》" fills 8 to 14, "与" sits at 14 and "《隐私政策》" fills
        // 15 to 21, so changing any of these strings means recomputing the span ranges below.
        String text = "本人已阅读并同意" + "%s与%s";
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(String.format(text, "《服务协议》", "《隐私政策》"));
        int color = Color.parseColor("#E93828");
        final ForegroundColorSpan blackSpanSe = new ForegroundColorSpan(color);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The running package name decides between goOldTermActivity and goTermActivity,
                // and both get the same agent-terms path.
                if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
                    IntentUtil.goOldTermActivity(context, "/ShowAgentTerms.aspx");
                } else {
                    IntentUtil.goTermActivity(context, "/ShowAgentTerms.aspx");
                }
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(blackSpanSe, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
                    IntentUtil.goOldTermActivity(context, "/ShowMemberTerms.aspx");
                } else {
                    IntentUtil.goTermActivity(context, "/ShowMemberTerms.aspx");
                }
            }
        }, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // a span instance can only cover one range, so the second term gets its own
        style.setSpan(new ForegroundColorSpan(color), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The checkbox needs a movement method too, or its two links would not receive taps.
        cbTerms.setMovementMethod(LinkMovementMethod.getInstance());
        cbTerms.setText(style);
    }

    /**
     * 登录验证
     */
    public void doAuthenticate() {
        // The checks run in order and stop at the first failure: an empty user name, an empty
        // password, then unchecked terms; the first two show an inline error on the field, the
        // third a toast.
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
        // The single result is wrapped in a one-element array, and THREAD_POOL_EXECUTOR lets this
        // request run alongside other AsyncTasks instead of queuing behind them on the default
        // serial executor.
        new AsyncTask<String, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                Log.i("TAG", "登录请求》》》》》: ");
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(String... params) {
                Result[] results = new Result[1];
                // Sends the field contents untrimmed.
                results[0] = new AuthenticationWebService().doAuthenticate(etUserName.getText().toString(), etPassword.getText().toString());
                return results;
            }

            @Override
            protected void onPostExecute(Result[] loginResult) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("TAG", "请求完成》》》》》: ");
                Result result = loginResult[0];
                // The YZMALL login and the profile fetch only start in this block and finish
                // later; nothing after them waits for their results.
                if (result.isSuccess()) {
                    SPStaticUtils.put("isOldSignIn", true);
                    loginYZMall(etUserName.getText().toString(), etPassword.getText().toString());
                    // This call gets trimmed values, whereas the web requests and the saved
                    // account use the text as typed.
                    LoginTimeAdministration.doLoginTime_elbenex(etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
                    GetMemberProfile();

                    productDBHelper = ProductDBHelper.getInstance();
                    // GetMemberProfile's onPostExecute also runs on the main thread, so it cannot
                    // land before this method returns; MEMBER_CODE here is therefore the value
                    // stored by an earlier login, and when one exists any cached products are
                    // deleted.
                    String MEMBER_CODE = SharedPreferencesHelper.read(context, "MEMBER_CODE", "");
                    if (MEMBER_CODE != null && !MEMBER_CODE.equals("")) {
                        if (productDBHelper.queryAllProducts().size() > 0) {
                            productDBHelper.deleteAll();
                        }
                    }
                    String userName = etUserName.getText().toString();
                    String passWord = etPassword.getText().toString();
                    // Saves the account as typed, with 1 as the third argument.
                    dbHelper.insertOrUpdate(userName, passWord, 1);

                    Log.i("TAG", "跳转首页》》》》》: ");
                    try {
                        JSONObject response = result.getResponseJSONObject();
                        // A missing resultCode makes getInt throw JSONException, which is only
                        // printed, so the user stays on this screen with the dialog already
                        // closed.
                        int resultCode = response.getInt("resultCode");
                        // resultCode 2 opens NewPhoneActivity with Entrance 2 and keeps this
                        // screen; 3 opens SettingPwdProtectActivity with TAG "1" and closes it;
                        // any other value, for example 0, goes to AppInItActivity and closes it.
                        if (resultCode == 2) {
                            Intent it = new Intent(context, NewPhoneActivity.class);
                            it.putExtra("Entrance", 2);
                            startActivity(it);
                        } else if (resultCode == 3) {
                            Intent intent = new Intent(context, SettingPwdProtectActivity.class);
                            intent.putExtra("TAG", "1");
                            startActivity(intent);
                            LoginNewActivity.this.finish();
                        } else {
                            Intent intent = new Intent(context, AppInItActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Log.i("TAG", "loginResult.getMessage()=" + result.getMessage());
                    // On failure the server's message appears in an alert, and the inputs stay as
                    // entered for another try.
                    DialogHelper.alert(context, result.getMessage());
                }
                super.onPostExecute(loginResult);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Repeats the authentication against the YZMALL service with the same credentials; on success
     * it records the login time through doLoginTime_hnhaijisc and sets isNewSignIn, and a failed
     * result changes nothing.
     */
    private void loginYZMall(String ID, String PWD) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new AuthenticationWebService().doYZMALLAuthenticate(ID, PWD);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    LoginTimeAdministration.doLoginTime_hnhaijisc(etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
                    SPStaticUtils.put("isNewSignIn", true);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 获取用户资料
     */
    private void GetMemberProfile() {
        // Reads the profile list at content.MemberProfiles, and a null, empty or null-first list
        // returns without changes; from the first entry it stores the member code as MEMBER_CODE,
        // after setting SystemParameter.SP_REQUEST to "2".
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new MemberProfileWebService().doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> lsRetData = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    if (lsRetData == null || lsRetData.isEmpty() || lsRetData.get(0) == null) {
                        return;
                    }
                    MemberProfile response = lsRetData.get(0);
                    response.getMobilePhone();

                    SystemParameter.SP_REQUEST = "2";
                    try {
                        SharedPreferencesHelper.write(context, "MEMBER_CODE", response.getMemberCode());
                        // The footer callback fires only if this activity implements
                        // FooterItemClickListener, and it passes MineFragment.POSITION.
                        if (context instanceof FooterItemClickListener) {
                            ((FooterItemClickListener) context).onFooterItemClick(MineFragment.POSITION);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 判断是否需要验证问题保护
     */
    private void isSettingPwdProtect() {
        // Asks QAWebService for the security-question data on SERIAL_EXECUTOR; result 0 with
        // content exactly "{}" opens SettingPwdProtectActivity with TAG "1" and closes this
        // screen, any other successful answer goes to goMainActivity, and a failed request only
        // closes the dialog.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new QAWebService().doGetQA();
            }

            @Override
            protected void onPostExecute(Result result) {
                loadingDialog.dismiss();
                if (result.isSuccess()) {
                    JSONObject response = result.getResponseJSONObject();
                    try {
                        int retData = result.getResult();
                        String content = response.getString("content");
                        if (retData == 0 && content.equals("{}")) {
                            Intent intent = new Intent(context, SettingPwdProtectActivity.class);
                            intent.putExtra("TAG", "1");
                            startActivity(intent);
                            LoginNewActivity.this.finish();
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

    /**
     * Opens AppInItActivity and closes this screen, the same destination as the default branch of
     * the login result.
     */
    private void goMainActivity() {
        Intent intent = new Intent(context, AppInItActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens registration without finishing, so back returns to this login screen.
     */
    private void goRegister() {
        Intent intent = new Intent(context, RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens FirstActivity on tab 0, closes this screen and resets ApiConfig's
        // host; super still receives the event afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(context, FirstActivity.class);
            intent.putExtra("TAB", 0);
            startActivity(intent);
            finish();
            ApiConfig.setHost(SystemParameter.SP_API_URL);//使用原链接.
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Only ivBack and tvForgetPassword build an intent; layoutLogin starts the login itself
        // and leaves intent null, and any other id, such as tvRegister, falls through with nothing
        // to do.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivBack:
                // ivBack goes to FirstNewActivity, unlike the back key, which goes to
                // FirstActivity, and it first sets SP_REQUEST to "1" and resets the API host.
                SystemParameter.SP_REQUEST = "1";
                intent = new Intent(context, FirstNewActivity.class);
                intent.putExtra("TAB", 0);
                ApiConfig.setHost(SystemParameter.SP_API_URL);
                break;
            case R.id.layoutLogin:
                doAuthenticate();
                break;
            case R.id.tvForgetPassword:
                intent = new Intent(context, ForgetPassWordActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
            // Only the back button closes this screen, so the forgot-password page opens on top of
            // the login screen.
            if (view.getId() == R.id.ivBack) {
                finish();
            }
        }
    }
}
