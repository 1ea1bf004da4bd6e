// Stand-in for AndroidUtilCode (com.blankj.utilcode): SPStaticUtils over the default SharedPreferences
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPStaticUtils {

    private SPStaticUtils() {
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static long getLong(String key) {
        return sp().getLong(key, -1L);
    }
}
