/*
 * Reuses the ExchangeGestureActivity flow unchanged, except that mall() returns true to select the
 * mall gesture password.
 */
package com.elbenex.app.newhjswapp.activitynew.gesture;

import com.elbenex.app.gesture.ExchangeGestureActivity;

/**
 * 商城的 ExchangeGestureActivity，使用商城的手势密码
 */
public class ExchangeGestureNewActivity extends ExchangeGestureActivity {

    @Override
    protected boolean mall() {
        return true;
    }
}
