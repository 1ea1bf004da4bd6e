// Stand-in for AndroidUtilCode (com.blankj.utilcode): AppUtils
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
