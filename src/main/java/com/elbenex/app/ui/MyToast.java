/*
 * Keeps one shared Toast, so each new message cancels the previous one that may still be on
 * screen.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示: 新提示替换尚未消失的旧提示
 */
public class MyToast {
    private static final MyToast instance = new MyToast();
    private Toast toast;

    public static MyToast getInstance() {
        return instance;
    }

    public void onTips(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
