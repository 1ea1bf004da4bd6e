// Stand-in for AndroidUtilCode (com.blankj.utilcode): Utils, the application holder
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app != null) {
            sApp = app;
        }
    }

    /** The application given to init, else the running one (read from ActivityThread as the library does). */
    public static Application getApp() {
        if (sApp == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                sApp = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new NullPointerException("Utils.init(Application) was not called");
            }
        }
        return sApp;
    }
}
