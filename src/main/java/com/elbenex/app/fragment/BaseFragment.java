/*
 * Abstract base for the app's fragments. It caches a context in onCreate and sends the user to
 * LoginNewActivity when a Result reports an expired login cookie. It also offers helpers for the
 * private "AppConfig" preferences and for toasts through the MyToast singleton.
 */
package com.elbenex.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.listener.LoginWatchListener;
import com.elbenex.app.ui.MyToast;
import com.elbenex.app.ui.TypefaceUtil;

public abstract class BaseFragment extends Fragment implements LoginWatchListener {
    /**
     * Set in onCreate. Subclasses that declare their own context field hide this one.
     */
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

    }

    @Override
    public void gotoLoginPage(Result result) {
        // A null result, or one without an expired cookie, does nothing.
        if (result != null && result.isLogicCookieExpired()) {
            Activity act = getActivity();
            ActivityHelper.gotoActivity(act, LoginNewActivity.class);
            // The current activity is finished after the login screen starts, so pressing back
            // does not return to it.
            act.finish();
            TypefaceUtil.replaceFont(getActivity(), "fonts/msyh.ttf");

        }
    }

    public SharedPreferences getSharedPreferences(Context context) {
        // Every call opens the same private "AppConfig" file, so values are shared across
        // fragments.
        return context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }

    public void setToastTips(String des) {
        MyToast.getInstance().onTips(getActivity(), des);
    }

    public void setToastTips(Context context, String des) {
        MyToast.getInstance().onTips(context, des);
    }

    public void MyToast(String string) {
        MyToast.getInstance().onTips(getActivity(), string);
    }

}
