/*
 * Names the columns of a saved login (username, password and remember flag), plus the _ID and
 * _COUNT names inherited from BaseColumns.
 */
package com.elbenex.app.bean;

import android.provider.BaseColumns;

/**
 * 类名称:LoginDBUser
 * 类描述: 内部类实现BaseColumns
 */

public final class LoginDBUser {

    public static final class LoginUser implements BaseColumns {
        public final static String USERNAME = "username";//用户名
        public final static String PASSWORD = "password";//用户密码
        public final static String ISSAVED = "issaved";//是否记住密码
    }
}
