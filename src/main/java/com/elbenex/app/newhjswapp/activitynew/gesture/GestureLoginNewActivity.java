/*
 * Reuses the GestureLoginActivity flow unchanged, except that mall() returns true to select the
 * mall gesture password.
 */
package com.elbenex.app.newhjswapp.activitynew.gesture;

import com.elbenex.app.gesture.GestureLoginActivity;

/**
 * 商城的 GestureLoginActivity，使用商城的手势密码
 */
public class GestureLoginNewActivity extends GestureLoginActivity {

    @Override
    protected boolean mall() {
        return true;
    }
}
