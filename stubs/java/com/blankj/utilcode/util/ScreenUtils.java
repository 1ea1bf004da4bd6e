// Stand-in for AndroidUtilCode (com.blankj.utilcode): ScreenUtils
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static Point size() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static int getScreenWidth() {
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }
}
