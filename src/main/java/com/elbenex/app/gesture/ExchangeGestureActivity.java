/*
 * Runs the gesture screen in change mode: old gesture verified, then new one drawn twice.
 */
package com.elbenex.app.gesture;

/**
 * 修改手势密码：先验证原手势，再设置新手势
 */
public class ExchangeGestureActivity extends CreateGestureActivity {

    @Override
    protected int mode() {
        return EXCHANGE;
    }
}
