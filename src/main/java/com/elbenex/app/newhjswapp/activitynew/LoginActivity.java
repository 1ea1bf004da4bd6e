/*
 * Drives a login screen. After view binding it builds two clickable red span texts, then checks
 * the user name, password and terms box before authenticating through a web service on a
 * background thread. On success it caches credentials in shared preferences, clears stored
 * products and saves the account locally. It then chains a second background call that fetches the
 * member profile and routes to phone binding, profile editing or the app's entry screen. The back
 * key and the back icon both return to FirstNewActivity on tab 0 and reset the API host to the
 * mall URL.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Spanned;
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
import com.elbenex.app.AppInItActivity;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.WebViewActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.SwitchUserNameBean;
import com.elbenex.app.bean.User;
import com.elbenex.app.helper.ActivityManagerUtils;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.LoginAccountDBHelper;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.helper.MemberInfo;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.HuanXinWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LoginActivity extends BaseActivity {

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind in onCreate and nulled again on
     * unbind. They are package-private so that binder can set them directly.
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
    /**
     * Set to this activity in onCreate. Used as the Context for intents, preferences and database
     * helpers, including from AsyncTask callbacks.
     */
    private Context context;
    private LoginAccountDBHelper dbHelper;
    /**
     * Created only in doAuthenticate's success path, and used there only to clear stored products.
     */
    private ProductDBHelper productDBHelper;

    protected static final String LOGIN_stEntrance_New = "ENTRANCE";
    protected static final int LOGIN_intEntrancePhone_New = 1;
    /**
     * Passed as the "Entrance" extra to the phone-binding and member-info screens that GetPhone
     * opens.
     */
    protected static final int LOGIN_intEntranceSecurity_New = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_yzsc);
        // Binding must come before terms() and termsRegister(), because those write into cbTerms
        // and tvRegister, which are null until bound.
        ButterKnife.bind(this);
        context = this;
        dbHelper = new LoginAccountDBHelper(this);
        setLayoutLoadingClick();
        ActivityManagerUtils.getInstance().addActivity(this);
        terms();
        termsRegister();
    }

    /**
     * Turns the last two characters of the register prompt into a red link. The prefix is eight
     * characters, so the formatted word sits at indices 8 and 9, giving the span range [8, 10).
     * Changing either literal means recomputing those offsets.
     */
    private void termsRegister() {
        String format = "还没有账号，立即" + "%s";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(String.format(format, "注册"));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E93828"));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goRegister();
            }
        }, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(redSpan, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text is
        // only colored.
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setText(ssb);
    }

    /**
     * Builds the terms sentence with two separately clickable red titles. The offsets come from
     * character counts: an 8-character prefix, a 6-character first title at [8, 14), a
     * one-character joiner at 14, and a 6-character second title at [15, 21).
     */
    private void terms() {
        String format = "本人已阅读并同意" + "%s" + "与" + "%s";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(String.format(format, "《服务协议》", "《隐私政策》"));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E93828"));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The installed package name picks between the old and the new terms screen. Both
                // receive the same relative page path.
                if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
                    IntentUtil.goOldTermActivity(context, "/ShowAgentTerms.aspx");
                } else {
                    IntentUtil.goTermActivity(context, "/ShowAgentTerms.aspx");
                }
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(redSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
                    IntentUtil.goOldTermActivity(context, "/ShowMemberTerms.aspx");
                } else {
                    IntentUtil.goTermActivity(context, "/ShowMemberTerms.aspx");
                }
            }
        }, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#E93828")), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With the movement method set on the checkbox, tapping a title opens its page through the
        // span.
        cbTerms.setMovementMethod(LinkMovementMethod.getInstance());
        cbTerms.setText(ssb);

    }

    /**
     * Entry point for the login card. Checks run in order and stop at the first failure: empty
     * user name, then empty password, then the unchecked terms box. Only one error is shown at a
     * time.
     */
    public void doAuthenticate() {
        if (etUserName.getText().length() == 0) {
            etUserName.setError("请填写用户名!");
            return;
        } else if (etPassword.getText().length() == 0) {
            etPassword.setError("请填写密码!");
            return;
        }
        if (!cbTerms.isChecked()) {
            setToastTips("请阅读并同意勾选用户协议和隐私政策!");
            return;
        }
        // 显示等待对话框
        loadingShow();
        // Runs on the thread pool, not the default serial executor. Both web calls run one after
        // the other in doInBackground. The second result is read only when the first reports
        // success.
        new AsyncTask<String, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(String... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                return new Result[]{
                        authenticationWebService.doAuthenticate(etUserName.getText().toString(), etPassword.getText().toString()),
                        authenticationWebService.doGetAuthenticationDataByName()
                };
            }

            @Override
            protected void onPostExecute(Result[] results) {
                loadingHide();

                // Index 0 holds the authentication result and index 1 the data fetched by name,
                // matching the array order built in doInBackground.
                Result loginResult = results[0];
                if (loginResult.isSuccess()) {
                    SPStaticUtils.put("isNewSignIn", true);
                    Result result = results[1];
                    List<User> userList = new ArrayList<>();
                    if (result.isSuccess()) {
                        // Only when the data fetch succeeds are the login time recorded, the
                        // credentials cached and the profile call started.
                        LoginTimeAdministration.doLoginTime_hnhaijisc(etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
                        userList = result.getResponseObjectList(User.class, "content.Users");
                        //缓存登录名、密码和会员编号
                        if (userList != null && userList.size() == 1) {
                            SPStaticUtils.put("welfareShow", false);
                            SharedPreferencesHelper.write(context, "LOGINNAME", etUserName.getText().toString());
                            SharedPreferencesHelper.write(context, "LOGIN_PASSWORD", etPassword.getText().toString());
                            SharedPreferencesHelper.write(context, "MEMBER_CODE", userList.get(0).getMemberCode());
                            // The context is this activity, so this branch runs only if the
                            // activity's type implements FooterItemClickListener. It then selects
                            // footer item 3.
                            if (context instanceof FooterItemClickListener) {
                                ((FooterItemClickListener) context).onFooterItemClick(3);
                            }
                        }
                        // Starts the profile fetch, which decides the next screen. This method
                        // itself never navigates.
                        GetPhone();
                        HuanXinWebService.loadKuFuData();
                    } else {
                        if (result.getMessage().equals("登录失败，用户名或密码不正确!")) {
                        } else if (result.getMessage().equals("连接服务器超时,请稍后重试!!")) {
                        }
                    }
                    // Runs after any successful authentication, even when the data fetch failed.
                    // Stored products are wiped whenever a member code is cached, which can be one
                    // left from an earlier session.
                    productDBHelper = new ProductDBHelper(context);
                    String member_code = SharedPreferencesHelper.read(context, "MEMBER_CODE", "");
                    if (member_code != null && !member_code.equals("")) {
                        if (productDBHelper.queryAllProducts().size() > 0) {
                            productDBHelper.deleteAll();
                        }
                    }
                    String userName = etUserName.getText().toString();
                    String passWord = etPassword.getText().toString();
                    // The account is saved or updated under the typed user name and password with
                    // flag 1.
                    dbHelper.insertOrUpdate(userName, passWord, 1);
                } else {
                    // A failed authentication only shows the server message in a dialog; nothing
                    // is cached or saved.
                    Log.i("TAG", "loginResult.getMessage()=" + loginResult.getMessage());
                    DialogHelper.alert(context, loginResult.getMessage());
                }

                super.onPostExecute(results);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Fetches the member profile after login and routes by its contents, using the first profile
     * in the list. An unsuccessful result or an empty list ends here with no navigation.
     */
    private void GetPhone() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                MemberProfileWebService ws = new MemberProfileWebService();
                return ws.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> memberProflies = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    if (memberProflies == null || memberProflies.isEmpty()) {
                        return;
                    }
                    MemberProfile memberProfile = memberProflies.get(0);
                    String strMobilePhone = memberProflies.get(0).getMobilePhone();
                    final String full_Name = memberProflies.get(0).getFullName();
                    SystemParameter.SP_REQUEST = "1";
                    // Keeps a switch-account row per member code in the LitePal store. A single
                    // existing match is updated with the current avatar URL and trimmed password.
                    // Otherwise a new row is saved, so with two or more matches one more row is
                    // added.
                    List<SwitchUserNameBean> list = LitePal.where("userName=?", memberProfile.getMemberCode()).find(SwitchUserNameBean.class);
                    if (list.size() == 1) {
                        SwitchUserNameBean switchUserNameBean = new SwitchUserNameBean(memberProfile.getHeadImgUrl(), memberProfile.getMemberCode(), etPassword.getText().toString().trim());
                        switchUserNameBean.updateAll("userName=?", memberProfile.getMemberCode());
                    } else {
                        SwitchUserNameBean switchUserNameBean = new SwitchUserNameBean(memberProfile.getHeadImgUrl(), memberProfile.getMemberCode(), etPassword.getText().toString().trim());
                        switchUserNameBean.save();
                    }
                    try {
                        MemberInfo.setMemberInfo(memberProfile);
                        // Routing rule: a trimmed phone shorter than 11 characters opens phone
                        // binding. Otherwise an empty full name opens member-info editing, and
                        // anything else goes to the main flow. For example, a 10-digit number goes
                        // to phone binding whatever the name. Any exception here, such as from a
                        // null phone or name, is printed and leaves the user on this screen.
                        if (strMobilePhone.trim().length() < 11) {
                            //未绑定手机号
                            Intent intent = new Intent(context, NewPhoneNewActivity.class);
                            intent.putExtra("Entrance", LOGIN_intEntranceSecurity_New);
                            startActivity(intent);
                        } else {
                            //绑定手机号码
                            if (full_Name.equals("")) {
                                //未修改过会员资料
                                Intent intent = new Intent(context, ExchangeMemberInformationActivity.class);
                                intent.putExtra("Entrance", LOGIN_intEntranceSecurity_New);
                                startActivity(intent);
                            } else {
                                //已修改过资料
                                goMainActivity();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * When the ZhiBoLogin flag is set, this screen just closes and returns to what launched it.
     * Otherwise AppInItActivity is started with FLAG_ACTIVITY_CLEAR_TOP, so if an instance already
     * exists in the task, the activities above it are cleared.
     */
    private void goMainActivity() {
        SPStaticUtils.put("isNewSignIn", true);
        if (SPStaticUtils.getBoolean("ZhiBoLogin", false)) {
            finish();
        } else {
            Intent intent = new Intent(context, AppInItActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens the registration page in WebViewActivity with the Flag extra "ZC". When a stored
     * recommender code is non-null, it is appended as the recommendermembercode query parameter.
     */
    private void goRegister() {
        String sZhuBoMemberCode = SPStaticUtils.getString("sZhuBoMemberCode");
        String url = ApiConfig.getHost() + "/member/register.aspx";
        if (sZhuBoMemberCode != null) {
            url = ApiConfig.getHost() + "/member/register.aspx?recommendermembercode=" + sZhuBoMemberCode;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("Flag", "ZC");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the back icon: open FirstNewActivity on tab 0, close this screen
        // and restore the mall API host. super is still called, so the key also gets its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = null;
            intent = new Intent(context, FirstNewActivity.class);
            intent.putExtra("TAB", 0);
            startActivity(intent);
            finish();
            ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared click handler for the four views wired by the binder. Only ivBack finishes this
     * activity after starting its intent, while forget-password keeps the login screen on the
     * stack. The login card starts authentication without an intent, and tvRegister matches no
     * case, so a tap on it does nothing here.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivBack:
                intent = new Intent(context, FirstNewActivity.class);
                intent.putExtra("TAB", 0);
                // The host is reset before the intent is started.
                ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
                break;
            case R.id.tvForgetPassword:
                intent = new Intent(context, ForgetPassWordNewActivity.class);
                intent.putExtra("isNew", true);
                break;
            case R.id.layoutLogin:
                doAuthenticate();
                break;
        }
        if (intent != null) {
            startActivity(intent);
            if (view.getId() == R.id.ivBack) {
                finish();
            }
        }
    }
}
