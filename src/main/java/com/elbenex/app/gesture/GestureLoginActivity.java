/*
 * Runs the gesture screen in login mode, signing in with the saved credentials.
 */
package com.elbenex.app.gesture;

/**
 * 手势登录：手势正确后用保存的会员编号和密码登录；未设置手势时转到密码登录
 */
public class GestureLoginActivity extends CreateGestureActivity {

    @Override
    protected int mode() {
        return LOGIN;
    }
}
