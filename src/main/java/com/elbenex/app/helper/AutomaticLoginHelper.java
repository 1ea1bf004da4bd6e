/*
 * Signs in again in the background with a given username and password, then reacts to the result
 * on the UI thread. On success it resets the shared failure counter
 * SystemParameter.SP_USERNAME_PWD, loads the member profile into MemberInfo and loads
 * customer-service data. On failure it increments that counter; once the counter passes 3, the
 * stored login is cleared, a login screen is opened and the server message is shown. The counter
 * is static and is reset only by a success, so failures add up across calls until one succeeds.
 */
package com.elbenex.app.helper;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.elbenex.app.App;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.ui.MyToast;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.HuanXinWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;

/**
 * Lazily created singleton that signs in again with stored credentials.
 */
public class AutomaticLoginHelper {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AutomaticLoginHelper sAutomaticLoginHelper;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static AutomaticLoginHelper getInstance() {
        if (sAutomaticLoginHelper == null)
            synchronized (AutomaticLoginHelper.class) {
                if (sAutomaticLoginHelper == null)
                    sAutomaticLoginHelper = new AutomaticLoginHelper();
            }
        return sAutomaticLoginHelper;
    }

    /**
     * 自动登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public void automaticLogin(String username, String password) {
        new AsyncTask<String, Void, Result[]>() {
            @Override
            protected Result[] doInBackground(String... strings) {
                // The single result is wrapped in an array to match the Result[] type;
                // onPostExecute reads index 0.
                return new Result[]{new AuthenticationWebService().doAuthenticate(username, password)};
            }

            @Override
            protected void onPostExecute(Result[] results) {
                super.onPostExecute(results);
                Result result = results[0];
                if (result.isSuccess()) {
                    //登录成功: 重置失败计数并加载用户数据
                    SystemParameter.SP_USERNAME_PWD = 0;
                    // loadMember starts its own background task, so the profile is stored some
                    // time after this method returns.
                    loadMember();
                    HuanXinWebService.loadKuFuData();
                } else {
                    // The pre-increment counts this failure before it is logged and compared, so
                    // the fourth consecutive failure, counter 4, is the first to exceed 3.
                    Log.i("TAG", "onPostExecute: >>>>>>" + ++SystemParameter.SP_USERNAME_PWD);
                    if (SystemParameter.SP_USERNAME_PWD > 3) {
                        //注销清空用户登录信息,跳转由用户主动登录操作
                        LoginTimeAdministration.doOutLoginTimeInit();
                        // An SP_REQUEST of "2" selects LoginNewActivity, and any other value
                        // selects LoginActivity; SP_REQUEST must be non-null because equals is
                        // called on it.
                        Class<?> clazz = SystemParameter.SP_REQUEST.equals("2") ? LoginNewActivity.class : LoginActivity.class;
                        Log.i("TAG", "automaticLogin: >>>>>>>>" + clazz.getName());
                        Intent intent = new Intent(App.getAppContext(), clazz);
                        // NEW_TASK is needed to start an activity from the application context
                        // rather than from an Activity; CLEAR_TOP removes activities above an
                        // existing instance of the target.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getAppContext().startActivity(intent);
                        // The server's failure message is shown as the reason the user must sign
                        // in.
                        MyToast.getInstance().onTips(App.getAppContext(), result.getMessage());
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 用户数据加载
     */
    private void loadMember() {
        // Requests the current member's profile without a member code and stores the first entry
        // through MemberInfo.setMemberInfo.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new MemberProfileWebService().doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> memberProfileList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    // A null or empty list makes get(0) throw; the exception is only printed and
                    // MemberInfo is not updated.
                    try {
                        MemberProfile member = memberProfileList.get(0);
                        MemberInfo.setMemberInfo(member);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
