/*
 * Login screen that checks the username, password and terms checkbox, then authenticates against
 * the web services in the background. On success it stores the account in shared preferences and
 * the local account table, then fetches the member profile. GetPhone uses that profile to pick the
 * next screen: phone entry, member information entry, or the main app through goMainActivity. The
 * back key and the back icon both return to FirstNewActivity and reset the API host to the mall
 * URL. The async callbacks share the context field and read the username and password fields
 * directly.
 */
package com.elbenex.app.newhjswapp.activitynew;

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

public class LoginActivity2 extends BaseActivity {

    /**
     * Set to this activity in onCreate; the async callbacks use it to build intents, write
     * preferences and show dialogs.
     */
    private Context context;

    protected static final String LOGIN_stEntrance_New = "ENTRANCE";
    protected static final int LOGIN_intEntrancePhone_New = 1;
    /**
     * Passed as the "Entrance" extra when GetPhone sends the user on to complete a phone number or
     * member details.
     */
    protected static final int LOGIN_intEntranceSecurity_New = 2;
    /**
     * Records each successful login through insertOrUpdate(userName, password, 1).
     */
    private LoginAccountDBHelper dbHelper;
    /**
     * Created again on every successful authentication in onPostExecute.
     */
    private ProductDBHelper productDBHelper;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks up views in it
        // by id.
        setContentView(R.layout.activity_login_new_yzsc);
        ButterKnife.bind(this);
        context = this;
        dbHelper = new LoginAccountDBHelper(this);
        setLayoutLoadingClick();
        ActivityManagerUtils.getInstance().addActivity(this);
        // Must run after bind, because it writes into cbTerms.
        terms();
    }

    /**
     * Builds the checkbox label with two tappable term links, each opening its own terms page
     * through IntentUtil.goTermActivity.
     */
    private void terms() {
        String format = "本人已阅读并同意" + "%s与%s";
        SpannableStringBuilder content = new SpannableStringBuilder();
        // Worked offsets: the fixed prefix is 8 characters, so the first bracketed title spans 8
        // to 14, the joining character sits at 14, and the second title spans 15 to 21; changing
        // any of these texts requires updating the span indices.
        content.append(String.format(format, "《服务协议》", "《隐私政策》"));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtil.goTermActivity(context, "/ShowAgentTerms.aspx");
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(span, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtil.goTermActivity(context, "/ShowMemberTerms.aspx");
            }
        }, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(span, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the clickable spans would not be delivered to their
        // onClick handlers.
        cbTerms.setMovementMethod(LinkMovementMethod.getInstance());
        cbTerms.setText(content);
    }

    /**
     * Checks input in order (username, then password, then the terms box) and stops at the first
     * failure, so only one error is shown per attempt.
     */
    public void doAuthenticate() {
        if (etUserName.getText().length() == 0) {
            etUserName.setError("请填写用户名!");
            return;
        }
        if (etPassword.getText().length() == 0) {
            etPassword.setError("请填写密码!");
            return;
        }
        if (!cbTerms.isChecked()){
            setToastTips("请阅读并同意勾选用户协议和隐私政策!");
            return;
        }
        // The loading indicator is hidden as the first step of onPostExecute, whatever the result.
        loadingShow();
        new AsyncTask<String, Void, Result[]>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            // Both calls run one after the other on the same service instance; results[0] is the
            // authentication result and results[1] is the user data lookup.
            protected Result[] doInBackground(String... params) {
                AuthenticationWebService webService = new AuthenticationWebService();
                return new Result[]{
                        webService.doAuthenticate(etUserName.getText().toString(),
                                etPassword.getText().toString()), webService
                        .doGetAuthenticationDataByName()};
            }

            @Override
            protected void onPostExecute(Result[] results) {
                loadingHide();
                Result result = results[0];
                // All of the success handling depends on the first call; a failed authentication
                // only logs and shows the server's message.
                if (result.isSuccess()) {
                    Result result2 = results[1];
                    List<User> userList = new ArrayList<User>();
                    if (result2.isSuccess()) {
                        /** 调用登录时间接口 **/
                        LoginTimeAdministration.doLoginTime_hnhaijisc(
                                etUserName.getText().toString().trim(), etPassword
                                        .getText().toString().trim());

                        userList = result2.getResponseObjectList(User.class,
                                "content.Users");
                        // The login name, password and member code are written only when exactly
                        // one user comes back; an empty or multi-user list leaves the stored
                        // values unchanged.
                        if (userList != null && userList.size() == 1) {
                            SharedPreferencesHelper.write(context, "LOGINNAME",
                                    etUserName.getText().toString());
                            SharedPreferencesHelper.write(context,
                                    "LOGIN_PASSWORD", etPassword.getText().toString());
                            SharedPreferencesHelper.write(context, "MEMBER_CODE", userList.get(0).getMemberCode());
                            // The footer callback fires only if this activity's context implements
                            // FooterItemClickListener, passing item index 3.
                            if (context instanceof FooterItemClickListener) {
                                ((FooterItemClickListener) context).onFooterItemClick(3);
                            }
                        }
                        // The profile fetch and the loadKuFuData call run whenever the data lookup
                        // succeeds, even if the user list was not exactly one.
                        GetPhone();
                        HuanXinWebService.loadKuFuData();
                    } else {
                        if (result2.getMessage().equals("登录失败，用户名或密码不正确!")) {
                        } else {
                            if (result2.getMessage().equals("连接服务器超时,请稍后重试!!")) {
                            }
                        }
                    }
                    productDBHelper = new ProductDBHelper(context);
                    String memberCode = SharedPreferencesHelper.read(context, "MEMBER_CODE", "");
                    // The member code may also come from an earlier login, because it is read back
                    // from preferences rather than taken from this response.
                    if (memberCode != null && !memberCode.equals("")) {//如果MemberCode为空就不必查询数据库
                        productDBHelper.queryAllProducts().size();//查询数据库，返回获得的数量
                    }


                    String userName = etUserName.getText().toString();
                    String password = etPassword.getText().toString();
                    // This runs for every successful authentication, including when the second
                    // call failed.
                    dbHelper.insertOrUpdate(userName, password, 1);

                } else {
                    Log.i("TAG", "loginResult.getMessage()=" + result.getMessage());
                    DialogHelper.alert(context, result.getMessage());
                }
                super.onPostExecute(results);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the member profile, stores or refreshes the account entry in LitePal keyed by member
     * code, then routes to the next screen.
     */
    private void GetPhone() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService webService = new MemberProfileWebService();
                return webService.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> arrayList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    // An empty or missing profile list ends the flow here, and the user stays on
                    // the login screen.
                    if (arrayList == null || arrayList.isEmpty()) {
                        return;
                    }
                    MemberProfile memberProfile = arrayList.get(0);
                    String Phone = arrayList.get(0).getMobilePhone();
                    String FullName =arrayList.get(0).getFullName();
                    SystemParameter.SP_REQUEST="1";
                    // An existing row is updated only when exactly one row matches; any other
                    // count, including zero, saves a new row.
                    if (LitePal.where("userName=?", memberProfile.getMemberCode())
                            .find(SwitchUserNameBean.class).size() == 1) {//数据库里面已经有这个账号

                        SwitchUserNameBean bean = new SwitchUserNameBean(memberProfile.getHeadImgUrl(), memberProfile.getMemberCode(), etPassword.getText().toString().trim());
                        bean.updateAll("userName=?", memberProfile.getMemberCode());
                    } else {//数据库里面不存在这个账号，需要保存该账号

                        SwitchUserNameBean bean = new SwitchUserNameBean(memberProfile.getHeadImgUrl(), memberProfile.getMemberCode(), etPassword.getText().toString().trim());
                        bean.save();
                    }
                    // A null phone or full name throws inside this try block and is only printed,
                    // so in that case no next screen is opened.
                    try {
                        MemberInfo.setMemberInfo(memberProfile);
                        // A trimmed phone shorter than 11 characters (for example "1381234") sends
                        // the user to phone entry. This activity is not finished, so it stays on
                        // the back stack.
                        if (Phone.trim().length() < 11) {
                            Intent intent_Phone = new Intent(context, NewPhoneNewActivity.class);
                            intent_Phone.putExtra("Entrance", LOGIN_intEntranceSecurity_New);
                            startActivity(intent_Phone);
                            return;
                        }if(FullName.equals("")){
                            Intent intent = new Intent(context, ExchangeMemberInformationActivity.class);
                            intent.putExtra("Entrance",LOGIN_intEntranceSecurity_New);
                            startActivity(intent);
                        }else {
                            goMainActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Always sets the isNewSignIn flag. When ZhiBoLogin is set, it only closes this screen so the
     * caller resumes; otherwise it starts AppInItActivity with CLEAR_TOP to drop activities above
     * it, then closes.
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

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramkeyEvent) {

        // Only the back key is handled here; super.onKeyDown still runs for every key, including
        // back.
        switch (paramInt) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(context, FirstNewActivity.class);
                intent.putExtra("TAB", 0);
                startActivity(intent);
                finish();
                ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
                break;
        }
        return super.onKeyDown(paramInt, paramkeyEvent);
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        // Each branch except layoutLogin builds an intent; layoutLogin leaves it null, so it only
        // starts authentication.
        switch (view.getId()) {
            case R.id.ivBack:
                intent = new Intent(context, FirstNewActivity.class);
                intent.putExtra("TAB", 0);
                ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
                break;
            case R.id.tvForgetPassword:
                intent = new Intent(context, ForgetPassWordNewActivity.class);
                intent.putExtra("isNew", true);
                break;
            case R.id.layoutLogin:
                doAuthenticate();
                break;
            case R.id.tvRegister:
                String sZhuBoMemberCode = SPStaticUtils.getString("sZhuBoMemberCode");
                String url = ApiConfig.getHost() + "/member/register.aspx";
                // Any non-null stored code is appended, giving host +
                // "/member/register.aspx?recommendermembercode=" + code; otherwise the plain
                // register URL is used.
                if (sZhuBoMemberCode != null) {
                    url = ApiConfig.getHost() + "/member/register.aspx?recommendermembercode=" + sZhuBoMemberCode;
                }
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("Flag", "ZC");
                break;
        }
        if (intent != null) {
            startActivity(intent);
            // Only the back icon closes this screen after navigating; the forget password and
            // register screens return here.
            if (view.getId() == R.id.ivBack) {
                finish();
            }
        }
    }
}
