package com.elbenex.app.util;

import android.app.Activity;
import android.os.SystemClock;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字格式、复制、防重复点击
 */
public class MyUtils {
    private static long lastClickTime;

    /** 去掉小数末尾的0, 如 "12.50" -> "12.5", "12.00" -> "12"; 非数字原样返回 */
    public static String onRemoveDecimal(String number) {
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }

    /** 保留两位小数 */
    public static String onDecimalFormat(double number) {
        return new DecimalFormat("0.00").format(number);
    }

    public static void doCopy(Activity activity, String text) {
        CopyTextHelper.onCopy(activity, text);
    }

    /** 距上次点击不足500毫秒时为true */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
