/*
 * Fixed string keys held as public static final constants, with no behavior of their own.
 */
package com.elbenex.app.util.constant;

public class Constant {
    //获取用户信息
    public static final String USER = "GetUser";
    //手势密码
    public static final String GESTURE_PASSWORD = "GesturePassword";

    public static final String GESTURE_PASSWORD_MALL= "GesturePasswordMall";
}
