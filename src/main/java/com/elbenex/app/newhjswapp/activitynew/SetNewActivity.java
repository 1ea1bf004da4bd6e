/*
 * Settings screen for the signed-in member. It shows the avatar, name and member code, and routes
 * each row tap to the matching password, gesture, phone, account or logout flow. Views and click
 * routing come from the binder via ButterKnife.bind; onclicks is the single click entry point and
 * switches on the view id. Several AsyncTasks fetch the member profile and fill the shared fields
 * phone and MemberCode, and the password and phone rows do nothing until phone has been filled.
 * Logout runs two server calls in parallel on the thread pool and then clears the task back to a
 * login screen.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.SwitchUserNameBean;
import com.elbenex.app.helper.AutomaticLoginHelper;
import com.elbenex.app.helper.CleanMessageUtil;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.activitynew.gesture.CreateGestureNewActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.ExchangeGestureNewActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.GestureLoginNewActivity;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.ui.PaymentCustomPopup;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.util.cache.ACache;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.HuanXinWebService;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.xpopup.CurrencyXpopup;
import com.hyphenate.chat.ChatClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SetNewActivity extends BaseActivity {

    Context context;

    SimpleDraweeView profile_image;
    TextView memberName;
    TextView MemberBandName;
    View Gestureview;
    RelativeLayout Gesture;
    View ExchangeGestureview;
    RelativeLayout ExchangeGesture;
    RelativeLayout Paypsw;
    RelativeLayout foundPaypsw;
    LinearLayout layoutUpdateTwoPassword;
    LinearLayout layoutSetTwoPassword;
    TextView tvTerms;
    TextView tvVersionCode;

    private ACache aCache;

    /**
     * Entry-type constants. The static sLogin_Entrance_Type is set to one of these right before a
     * verification screen is started, so that screen can tell which flow opened it.
     */
    public static final String sLogin_Entrance = "LOGIN_ENTRANCE";
    public static final int sLogin_Entrance_Phone = 0;
    public static final int sLogin_Entrance_MemberCode = 1;
    public static final int sLogin_Entrance_Wx = 2;
    public static final int sLogin_Entrance_UpdataPwd = 3;
    public static final int sLogin_Entrance_UpdataPayPwd = 4;

    /**
     * A static field, shared by every instance and kept for the life of the process. It keeps its
     * last assigned value until some flow sets it again, with -1 before any assignment.
     */
    public static int sLogin_Entrance_Type = -1;

    ProductDBHelper productDBHelper;

    /**
     * Declared as Object because it holds whatever aCache.getAsString returns for the cached user
     * name, and it is compared through toString().
     */
    Object Username = "";
    String phone = "";

    String MemberCode = "";

    /**
     * Filled asynchronously by doIsSetPayPsw from the profile's IsSetPayPsw string and false until
     * that call succeeds.
     */
    boolean IsSetPayPsw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new);
        // Binding must happen right after setContentView, because the binder looks up each view id
        // in the layout that was just inflated.
        ButterKnife.bind(this);
        setTitle("设置");
        enableBackPressed();
        setLayoutLoadingClick();
        aCache = ACache.get(this);
        context = this;
        productDBHelper = new ProductDBHelper(this);
        // Starts the first profile load. onResume calls doHeadImge again, so on first launch the
        // profile is requested twice.
        doHeadImge();
        // doIsSetPayPsw declares throws Exception, which forces this wrapper. Failures inside its
        // background task do not reach this catch.
        try {
            doIsSetPayPsw();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The terms line is hidden only when the running package name equals this exact literal,
        // and shown for any other package name.
        if (AppUtils.getAppPackageName().equals("com.elbenex.app")) {
            tvTerms.setVisibility(View.GONE);
        } else {
            tvTerms.setVisibility(View.VISIBLE);
        }
        terms();
        tvVersionCode.setText("v" + AppUtils.getAppVersionName());
    }

    private void terms() {
        // The lead-in before the first %s is 7 characters long, and each bracketed title is 6
        // characters. The span offsets below rely on these lengths.
        String format = "我已阅读并同意" + "%s与%s";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(String.format(format, "《服务协议》", "《隐私政策》"));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        // Offsets 7 to 13 cover the first title: 7 characters of lead-in, then 6 for the title,
        // with the end index exclusive. Changing the lead-in text requires recomputing these
        // offsets.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //协议
                IntentUtil.goTermActivity(SetNewActivity.this.context, "/ShowAgentTerms.aspx");
            }
        }, 0 + 7, 6 + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(span, 0 + 7, 6 + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 14 to 20: the first title ends at 13, one joining character sits at 13, and the
        // second 6-character title runs from 14 to 20.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //隐私政策
                IntentUtil.goTermActivity(SetNewActivity.this.context, "/ShowMemberTerms.aspx");
            }
        }, 7 + 7, 13 + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(span, 7 + 7, 13 + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on a TextView do not reach ClickableSpan.onClick.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(stringBuilder);
    }

    /**
     * Cases that set intent are started at the end. Cases that return early or only run side
     * effects, such as logout and clearing the cache, leave intent null, so nothing is started.
     */
    public void onclicks(View view) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.Loginout://登出
                // Logout calls both doLoginOut and doLoginOutOld. They run concurrently on the
                // thread pool, so neither result waits for the other, and the sign-in flags and
                // chat logout run at once instead of after the server replies.
                SystemParameter.SP_REQUEST = "0";
                doLoginOut();
                doLoginOutOld();
                SPStaticUtils.put("isOldSignIn", false);
                SPStaticUtils.put("isNewSignIn", false);
                ChatClient.getInstance().logout(true, null);
                break;
            case R.id.Personinformation:
                intent = new Intent(context, PinformationNewActivity.class);
                break;
            case R.id.ExchangeGesture:
                intent = new Intent(SetNewActivity.this, ExchangeGestureNewActivity.class);
                // finish() only marks this activity to close. The startActivity below still runs,
                // so the gesture screen opens and settings is removed from the back stack.
                finish();
                //修改手势密码
                break;
            case R.id.Gesture:
                intent = new Intent(this, CreateGestureNewActivity.class);
                finish();
                //创建手势密码
                break;
            case R.id.Paypsw://修改支付密码
                // phone stays empty until doHeadImge has loaded a profile. A tap before that, or
                // for a member without a mobile number, silently does nothing.
                if ("".equals(phone)) {
                    return;
                }
                // 3 and 4 match sLogin_Entrance_UpdataPwd and sLogin_Entrance_UpdataPayPwd. The
                // value must be set before startActivity so the verification screen sees it when
                // it opens.
                sLogin_Entrance_Type = 4;
                intent = new Intent(context, InputVerificationCodeActivity.class);
                bundle.putString("mobilePhone", phone);
                intent.putExtras(bundle);
                break;
            case R.id.foundPaypsw:
                intent = new Intent(this, SelectQuestionNewActivity.class);
                intent.putExtra("MemberCode", MemberCode);
                intent.putExtra("Type", "0");
                finish();
                break;
            case R.id.Loginpsw://修改登录密码
                if ("".equals(phone)) {
                    return;
                }
                sLogin_Entrance_Type = 3;
                intent = new Intent(context, InputVerificationCodeActivity.class);
                bundle.putString("mobilePhone", phone);
                intent.putExtras(bundle);
                break;
            case R.id.Question:
                intent = new Intent(context, SettingPwdProtectNewActivity.class);
                intent.putExtra("IsQA", true);
                break;
            case R.id.Clear_cache:
                CleanMessageUtil.clearAllCache(getApplicationContext());
                Toast.makeText(context, "清除成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.setPhone:
                if ("".equals(phone)) {
                    return;
                }
                // The stored flag counts as set only for the text "true" in any letter case. The
                // stored default "false", or any other value, sends the member to phone
                // verification instead of the password prompt.
                String isSecondPasswordSet = SharedPreferencesHelper.read(this, "IsSetSecPwd", "false");
                if (!isSecondPasswordSet.equalsIgnoreCase("true")) {
                    sLogin_Entrance_Type = 4;
                    intent = new Intent(context, InputVerificationCodeActivity.class);
                    Bundle b = new Bundle();
                    b.putString("mobilePhone", phone);
                    intent.putExtras(b);
                    // This branch starts its activity itself and returns, skipping the shared
                    // startActivity at the end of the method.
                    startActivity(intent);
                    return;
                }
                // When a second password exists, the member types it in a popup. doSecondPassword
                // then checks it with the server before the phone can be changed.
                new XPopup.Builder(context)
                        .autoOpenSoftInput(true)
                        .asCustom(new PaymentCustomPopup(context).setListener(password -> {
                            doSecondPassword(password);
                        }))
                        .show();
                break;
            case R.id.layoutUpdateMember://变更会籍
                intent = new Intent(context, ExchangeMemberInformationActivity.class);
                break;
            case R.id.layoutSwitchUserName://切换账号
                // The selected entry's text is the user name. Each locally stored account is
                // scanned and matched against it.
                CurrencyXpopup.selectSwitchUserNameBeanList(context, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        setToastTips(context, "账号正在切换中。。。");
                        List<SwitchUserNameBean> userNameBeanList = LitePal.findAll(SwitchUserNameBean.class);
                        for (SwitchUserNameBean item : userNameBeanList) {
                            // The match uses the untrimmed text, while the login calls below use
                            // the trimmed name and password. If several stored rows share the
                            // name, the whole switch runs once for each of them.
                            if (item.getUserName().equals(text)) {
                                LoginTimeAdministration.doLoginTime_hnhaijisc(text.trim(),
                                        item.getPwd().trim());
                                AutomaticLoginHelper.getInstance().automaticLogin(
                                        text.trim(),
                                        item.getPwd().trim());
                                // After switching, the header is reloaded for the new account,
                                // chat data is loaded, and the previous old-style session is
                                // logged out.
                                doHeadImge();
                                HuanXinWebService.loadKuFuData();
                                doLoginOutOld();
                            }
                        }
                    }
                });
                break;
            case R.id.layoutUpdateTwoPassword:
                if ("".equals(phone)) {
                    return;
                }
                sLogin_Entrance_Type = 4;
                intent = new Intent(context, InputVerificationCodeActivity.class);
                bundle.putString("mobilePhone", phone);
                intent.putExtras(bundle);
                break;
            case R.id.layoutSetTwoPassword:
                intent = new Intent(context, PasswordOldMembersActivity.class);
                intent.putExtra("setPayPwd", true);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /***
     * 验证二次密码
     */
    public void doSecondPassword(final String secondPassword) {
        // Runs the network check off the main thread. onPostExecute then decides on the main
        // thread whether to continue to the phone-change screen.
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                return new MemberProfileWebService().doUpdateMobilePhoneOne(secondPassword);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    // On success, both the phone and the already verified second password are
                    // handed to the next screen. On failure, the server's message is shown in a
                    // dialog.
                    if (result.isSuccess()) {
                        Intent intent = new Intent(SetNewActivity.this, NewModifyPhoneNewActivity.class);
                        intent.putExtra("mobilePhone", phone);
                        intent.putExtra("secondPassword", secondPassword);
                        startActivity(intent);
                    } else {
                        DialogHelper.alert(context, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 刷新头像和手机
     */
    public void doHeadImge() {
        // The profile is applied only when exactly one MemberProfile is returned. An empty list,
        // several profiles, or a failed result leaves the screen and the fields phone and
        // MemberCode unchanged.
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... voids) {
                return new MemberProfileWebService().doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<MemberProfile> memberProfiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        if (memberProfiles != null && memberProfiles.size() == 1) {
                            MemberProfile memberProfile = memberProfiles.get(0);
                            profile_image.setImageURI(Uri.parse(memberProfile.getHeadImgUrl()));
                            memberName.setText(memberProfiles.get(0).getFullName());
                            MemberBandName.setText(memberProfiles.get(0).getMemberCode());
                            MemberCode = memberProfile.getMemberCode();
                            try {
                                String gesturePassword = aCache.getAsString("GesturePasswordMall");
                                // No cached gesture shows the create-gesture row. A cached gesture
                                // shows the change-gesture row only when the cached user name
                                // matches this member's code, ignoring letter case. Otherwise the
                                // create row is shown, so a gesture saved by a different account
                                // is not offered for change.
                                if (gesturePassword == null || gesturePassword == "") {
                                    Gestureview.setVisibility(View.VISIBLE);
                                    Gesture.setVisibility(View.VISIBLE);
                                } else {
                                    Username = aCache.getAsString("SP_USERNAME_MALL");
                                    if (MemberCode.equalsIgnoreCase(Username.toString())) {
                                        ExchangeGestureview.setVisibility(View.VISIBLE);
                                        ExchangeGesture.setVisibility(View.VISIBLE);
                                    } else {
                                        Gestureview.setVisibility(View.VISIBLE);
                                        Gesture.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while reading the cache, including a null cached
                                // user name reaching toString(), falls back to offering gesture
                                // creation.
                                Gestureview.setVisibility(View.VISIBLE);
                                Gesture.setVisibility(View.VISIBLE);
                            }
                            // phone is set only after the views and gesture rows are updated. An
                            // exception earlier in this block, outside the inner try, leaves phone
                            // unchanged.
                            phone = memberProfile.getMobilePhone();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile every time the screen becomes visible, so changes made on a child
        // screen, such as a new phone or avatar, appear on return.
        doHeadImge();
    }

    public void doIsSetPayPsw() throws Exception {
        // Fetches the same profile as doHeadImge, but only to read the pay-password flag.
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                return new MemberProfileWebService().doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> memberProfiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    if (memberProfiles != null && memberProfiles.size() == 1) {
                        // Boolean.parseBoolean gives true only for "true" in any letter case. Null
                        // or any other text gives false.
                        IsSetPayPsw = Boolean.parseBoolean(memberProfiles.get(0).getIsSetPayPsw());
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 会员退出，同步接口
     */
    private void doLoginOut() {
        Log.d("LOGOUT", "LOGOUT");
        // The loading indicator is shown in onPreExecute on the main thread and hidden first thing
        // in onPostExecute, so it is cleared whether or not logout succeeds.
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                com.elbenex.app.bean.Result result = new AuthenticationWebService().doLoginOut();
                return result;
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                    if (result.isSuccess()) {
                        LoginTimeAdministration.doOutLoginTimeInit();
                        String gesturePassword = aCache.getAsString("GesturePasswordMall");
                        // After a successful logout, the next screen depends on the cached
                        // gesture: with none, the password login screen opens and receives the
                        // member code; with one, the gesture login screen opens.
                        if (gesturePassword == null || "".equals(gesturePassword)) {
                            Intent going = new Intent(SetNewActivity.this.context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the existing back stack,
                            // so Back from the login screen cannot return to the signed-in
                            // screens.
                            going.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            going.putExtra("memberCode", MemberCode);
                            startActivity(going);
                            finish();
                        } else {
                            Intent going = new Intent(SetNewActivity.this.context, GestureLoginNewActivity.class);
                            going.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(going);
                            finish();
                        }
                        List list = new ArrayList<>();
                        list.addAll(productDBHelper.queryAllProducts());
                        int Size = list.size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void doLoginOutOld() {
        // Logs out the second, old-style session. Only on success is its separate login-time
        // record reset; a failed call changes nothing locally.
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                com.elbenex.app.bean.Result result = new AuthenticationWebService().doLoginOutOld();
                return result;
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    LoginTimeAdministration.doOutLoginTimeInit__elbenex();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
