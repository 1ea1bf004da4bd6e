/*
 * Keeps two separate remembered-login slots in the SPStaticUtils store. Each slot holds a trimmed
 * username, a password and an expiry time in milliseconds. The save methods set the expiry ahead
 * of the current clock: 29 days for the unsuffixed slot and 30 minutes for the elbenex slot. The
 * onAutomaticLogin methods compare the clock with that expiry and replay the stored credentials
 * while it is still in the future. The logout methods reset the expiry to 0 so the next check
 * fails, which means each slot's keys must be spelled the same in its save, check and reset
 * methods.
 */
package com.elbenex.app.helper;

import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.api.Rest;
import com.elbenex.app.util.IntentUtil;
import com.hyphenate.chat.ChatClient;

/**
 * 限定登录时间
 */

public class LoginTimeAdministration {
    //限定登录时间内自动登录
    public static boolean onAutomaticLogin(Context context) {
        // A cleared expiry of 0 is always behind the clock, so after doOutLoginTimeInit this check
        // returns false.
        long loginTime = SPStaticUtils.getLong("LOGINTIME");
        long currTime = System.currentTimeMillis();
        if (currTime < loginTime) {
            String username = SPStaticUtils.getString("USERNAME");
            String password = SPStaticUtils.getString("PASSWORD");
            // 退出聊天用户
            ChatClient.getInstance().logout(true, null);
            // 环信信息登录
            ChatClient.getInstance().login(username, password, null);
            //后台登录-无界面UI登录
            AutomaticLoginHelper.getInstance().automaticLogin(username, password);
            return true;
        }
        return false;
    }

    /// <summary>
    /// 保存账号密码及登录有效期
    /// </summary>
    /// <param name="account"></param>
    /// <param name="password"></param>
    public static void doLoginTime_hnhaijisc(String account, String password) {
            SPStaticUtils.put("USERNAME", account.trim());
            SPStaticUtils.put("PASSWORD", password.trim());
            // The 29L makes the product a long: 29*24*60*60*1000 is 2,505,600,000 ms, which
            // exceeds Integer.MAX_VALUE (2,147,483,647) and would wrap negative in int arithmetic.
            SPStaticUtils.put("LOGINTIME", System.currentTimeMillis() + 29L * 24 * 60 * 60 * 1000); // 29天后过期
    }

    /// <summary>
    /// 时间限定（登录）-进行退出登录初始化
    /// </summary>
    public static void doOutLoginTimeInit() {
        Rest mRest = new Rest();
        // The server sign-out call is made before the local credentials are blanked.
        mRest.signOut();
            SPStaticUtils.put("USERNAME", "");
            SPStaticUtils.put("PASSWORD", "");
            SPStaticUtils.put("LOGINTIME", 0L); //过期时间设为0
    }

    ///////////////////////////////////////////////////////////////////////-----------------elbenex
    /// <summary>
    /// 保存账号密码及登录有效期
    /// </summary>
    /// <param name="account"></param>
    /// <param name="password"></param>
    public static void doLoginTime_elbenex(String account, String password) {
        SPStaticUtils.put("USERNAME_elbenex", account.trim());
        SPStaticUtils.put("PASSWORD_elbenex", password.trim());
        // 30*60*1000 = 1,800,000 ms fits in an int, so no long suffix is needed before it is added
        // to the clock.
        SPStaticUtils.put("LOGINTIME__elbenex", System.currentTimeMillis() + 30*60*1000); // 半小时-1800000
    }

    //限定登录时间内自动登录并进入首页
    public static boolean onAutomaticLogin_elbenex(Context context) {
        // 半小时-1800000
        long loginTime = SPStaticUtils.getLong("LOGINTIME__elbenex");
        long currTime = System.currentTimeMillis();
        if (currTime < loginTime) {
            String username = SPStaticUtils.getString("USERNAME_elbenex");
            String password = SPStaticUtils.getString("PASSWORD_elbenex");
            //后台登录-无界面UI登录
            AutomaticLoginHelper.getInstance().automaticLogin(username, password);
            // Unlike onAutomaticLogin, this variant skips the chat re-login and navigates to
            // FirstActivity itself after starting the background login.
            IntentUtil.goActivity(context, FirstActivity.class, null, true);
            return true;
        }
        return false;
    }
    /// <summary>
    /// 时间限定（登录）-进行退出登录初始化
    /// </summary>
    public static void doOutLoginTimeInit__elbenex() {
        // Also clears the isOldSignIn flag, which only this elbenex reset touches; unlike
        // doOutLoginTimeInit, no server sign-out is made here.
        SPStaticUtils.put("isOldSignIn", false);
        SPStaticUtils.put("USERNAME_elbenex", "");
        SPStaticUtils.put("PASSWORD_elbenex", "");
        SPStaticUtils.put("LOGINTIME__elbenex", 0L); //过期时间设为0
    }

}
