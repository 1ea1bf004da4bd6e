/*
 * Reuses the CreateGestureActivity flow unchanged, except that mall() returns true to select the
 * mall gesture password.
 */
package com.elbenex.app.newhjswapp.activitynew.gesture;

import com.elbenex.app.gesture.CreateGestureActivity;

/**
 * 商城的 CreateGestureActivity，使用商城的手势密码
 */
public class CreateGestureNewActivity extends CreateGestureActivity {

    @Override
    protected boolean mall() {
        return true;
    }
}
