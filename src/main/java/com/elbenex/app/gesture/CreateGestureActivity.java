/*
 * Implements a tap-the-dots password screen whose behaviour comes from mode(): CREATE draws the
 * new pattern twice, EXCHANGE first checks the stored one, and LOGIN checks it and then
 * authenticates. Taps append point digits to pattern, and submit clears the board and advances
 * step from verify (0) to first draw (1) to confirm (2). A confirmed pattern is saved together
 * with the member code and password, which login() later reads back. mall() picks which cache
 * keys, preference keys, API host and login screens are used.
 */
package com.elbenex.app.gesture;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.AppInItActivity;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.util.cache.ACache;
import com.elbenex.app.util.constant.Constant;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;

/**
 * 手势密码：3x3 九个点，按顺序点选至少 4 个点后按确定。
 * 设置时绘制两次，修改时先验证原手势，登录时验证后用保存的会员编号和密码登录。
 * 手势、会员编号和密码存于 ACache（旧系统 GesturePassword / userName / userPwd，商城见 mall()）。
 */
public class CreateGestureActivity extends BaseActivity {

    protected static final int CREATE = 0;
    protected static final int EXCHANGE = 1;
    protected static final int LOGIN = 2;

    TextView tvTip;
    GridLayout grid;
    ACache aCache;
    /**
     * Digits 1 to 9 in tap order; each point appears at most once, so its length counts distinct
     * points.
     */
    StringBuilder pattern = new StringBuilder();
    /** 新手势第一次的绘制 */
    String first;
    /** 0 验证已存的手势，1 绘制新手势，2 再次绘制新手势 */
    int step;

    /** 本界面的用途，子类改为 EXCHANGE 或 LOGIN */
    protected int mode() {
        return CREATE;
    }

    /** 商城（newhjswapp）的手势界面返回 true */
    protected boolean mall() {
        return false;
    }

    String gestureKey() {
        return mall() ? Constant.GESTURE_PASSWORD_MALL : Constant.GESTURE_PASSWORD;
    }

    String userKey() {
        return mall() ? SystemParameter.SP_USERNAME_MALL : "userName";
    }

    String pwdKey() {
        return mall() ? SystemParameter.SP_USERPSW_MALL : "userPwd";
    }

    /**
     * 登录密码修改后调用：手势属于当前会员时，更新手势登录用的密码
     */
    public static void passwordChanged(Context context, boolean mall, String pwd) {
        ACache cache = ACache.get(context);
        // Only when the cached gesture owner matches the account in SPStaticUtils is the password
        // replaced; with no cached owner, equals fails and nothing is written.
        if (SPStaticUtils.getString(mall ? "USERNAME" : "USERNAME_elbenex").equals(cache.getAsString(mall ? SystemParameter.SP_USERNAME_MALL : "userName"))) {
            cache.put(mall ? SystemParameter.SP_USERPSW_MALL : "userPwd", pwd);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
        setTitle(mode() == LOGIN ? "手势登录" : mode() == EXCHANGE ? "修改手势密码" : "设置手势密码");
        enableBackPressed();
        aCache = ACache.get(this);
        tvTip = (TextView) findViewById(R.id.screens_gesture_tip);
        grid = (GridLayout) findViewById(R.id.screens_gesture_grid);
        for (int i = 1; i <= 9; i++) {
            final String point = String.valueOf(i);
            Button button = new Button(this);
            button.setText("○");
            button.setOnClickListener(v -> {
                // Single-character digits make indexOf a membership test, so repeated taps on a
                // point are ignored.
                if (pattern.indexOf(point) < 0) {
                    pattern.append(point);
                    ((Button) v).setText("●");
                }
            });
            grid.addView(button);
        }
        findViewById(R.id.screens_gesture_ok).setOnClickListener(v -> submit());
        if (mode() == LOGIN) {
            View other = findViewById(R.id.screens_gesture_other);
            other.setVisibility(View.VISIBLE);
            other.setOnClickListener(v -> gotoLogin());
            // With no gesture stored, login mode leaves at once and skips setting step and the
            // tip.
            if (TextUtils.isEmpty(aCache.getAsString(gestureKey()))) {
                gotoLogin();
                return;
            }
        }
        // Only create mode starts at the first draw; the others must verify the stored gesture
        // first.
        step = mode() == CREATE ? 1 : 0;
        showTip();
    }

    private void showTip() {
        tvTip.setText(step == 0 ? (mode() == LOGIN ? "请绘制手势密码" : "请绘制原手势密码")
                : step == 1 ? "请绘制新手势密码，至少连接4个点" : "请再次绘制新手势密码");
    }

    private void submit() {
        String drawn = pattern.toString();
        // The board is reset before any check, so every submit, failed or not, starts a fresh
        // drawing.
        pattern.setLength(0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ((Button) grid.getChildAt(i)).setText("○");
        }
        // Too short keeps step unchanged; for example three taps "123" only show the toast.
        if (drawn.length() < 4) {
            setToastTips("至少连接4个点");
            return;
        }
        if (step == 0) {
            if (!drawn.equals(aCache.getAsString(gestureKey()))) {
                setToastTips("手势密码错误");
                return;
            }
            if (mode() == LOGIN) {
                login();
                return;
            }
            step = 1;
        } else if (step == 1) {
            first = drawn;
            step = 2;
        } else if (drawn.equals(first)) {
            save(drawn);
            return;
        } else {
            setToastTips("两次绘制不一致，请重新绘制");
            step = 1;
        }
        showTip();
    }

    /**
     * 保存手势，连同当前会员编号和登录密码（供手势登录使用）
     */
    private void save(final String gesture) {
        // Saving waits for the member profile: with a failed or empty result nothing is cached and
        // the screen stays open.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new MemberProfileWebService().doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                List<MemberProfile> profiles = result.isSuccess()
                        ? result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles") : null;
                if (profiles == null || profiles.isEmpty()) {
                    DialogHelper.alert(CreateGestureActivity.this, "请先登录");
                    return;
                }
                aCache.put(gestureKey(), gesture);
                // The first profile's member code and the password kept in SPStaticUtils become
                // the credentials login() replays.
                aCache.put(userKey(), profiles.get(0).getMemberCode());
                aCache.put(pwdKey(), SPStaticUtils.getString(mall() ? "PASSWORD" : "PASSWORD_elbenex"));
                setToastTips("手势密码设置成功");
                finish();
            }
        }.execute();
    }

    private void login() {
        final String user = aCache.getAsString(userKey());
        final String pwd = aCache.getAsString(pwdKey());
        // The host is switched before authenticating so the request reaches the server that
        // matches mall().
        ApiConfig.setHost(mall() ? SystemParameter.SP_API_URL_MALL : SystemParameter.SP_API_URL);
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new AuthenticationWebService().doAuthenticate(user, pwd);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the server message is shown and the user may draw again.
                if (!result.isSuccess()) {
                    DialogHelper.alert(CreateGestureActivity.this, result.getMessage());
                    return;
                }
                // Each branch records the login time, sets its sign-in flag and points SP_REQUEST
                // at the matching request set before AppInItActivity opens.
                if (mall()) {
                    LoginTimeAdministration.doLoginTime_hnhaijisc(user, pwd);
                    SPStaticUtils.put("isNewSignIn", true);
                    SystemParameter.SP_REQUEST = SystemParameter.SP_REQUEST_MALL;
                } else {
                    LoginTimeAdministration.doLoginTime_elbenex(user, pwd);
                    SPStaticUtils.put("isOldSignIn", true);
                    SystemParameter.SP_REQUEST = SystemParameter.SP_REQUEST_SELLER;
                }
                startActivity(new Intent(CreateGestureActivity.this, AppInItActivity.class));
                finish();
            }
        }.execute();
    }

    private void gotoLogin() {
        // finish keeps the gesture screen out of the back stack.
        startActivity(new Intent(this, mall() ? LoginActivity.class : LoginNewActivity.class));
        finish();
    }
}
