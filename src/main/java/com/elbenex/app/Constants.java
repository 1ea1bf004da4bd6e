package com.elbenex.app;

/**
 * 微信相关常量
 */
public class Constants {
    /** 微信开放平台AppID, 由StartupActivity按包名设置 */
    public static String APP_NEW_ID = "YOUR_WECHAT_APP_ID";
    /** 小程序原始id */
    public static final String WXMini_ID = "YOUR_WECHAT_MINI_PROGRAM_ID";
}
