/*
 * Wraps AlertDialog.Builder in static helpers that show a titled notice or a two-button
 * confirmation and then, on the positive button, optionally navigate or close the calling screen;
 * the instance form shows a dialog around a caller-supplied view.
 */
package com.elbenex.app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;

/**
 * 提示框、确认框
 */
public class DialogHelper {
    /**
     * Owner activity used by showDialog as the dialog's context.
     */
    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /** 显示自定义内容的对话框 */
    public Dialog showDialog(View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
        // Returned so the caller can dismiss it.
        return dialog;
    }

    public static void alert(Context context, String message) {
        alert(context, message, null);
    }

    public static void alert(Context context, String message, DialogInterface.OnClickListener listener) {
        // A null listener leaves the button only dismissing the dialog.
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", listener).show();
    }

    /** 登录超时: 确定后转到登录页 */
    public static void alertOutTimeLogin(final Context context, String message, Result result) {
        alert(context, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // SP_REQUEST equal to the seller request set opens LoginNewActivity; any other
                // value opens the mall LoginActivity.
                Class<?> login = SystemParameter.SP_REQUEST.equals(SystemParameter.SP_REQUEST_SELLER)
                        ? LoginNewActivity.class : LoginActivity.class;
                context.startActivity(new Intent(context, login));
            }
        });
    }

    public static void alertFinishtoResult(Context context, String message) {
        alertFinishtoResult(context, message, null);
    }

    /** 确定后以RESULT_OK关闭当前页面 */
    public static void alertFinishtoResult(final Context context, String message, final DialogInterface.OnClickListener listener) {
        alert(context, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The caller's listener runs before the screen closes, so it can still use the
                // activity.
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                // Only an Activity context is closed, with RESULT_OK and an empty intent;
                // otherwise the button just dismisses.
                if (context instanceof Activity) {
                    ((Activity) context).setResult(Activity.RESULT_OK, new Intent());
                    ((Activity) context).finish();
                }
            }
        });
    }

    /** 提示后跳转到target(可为null); finish为1时关闭当前页面 */
    public static void alerJump(final Activity activity, Result result, final Class<?> target, final int finish, String message) {
        // A non-null message overrides the server message in result.
        alert(activity, message != null ? message : result.getMessage(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With target null nothing opens; finish values other than 1 keep the current
                // page.
                if (target != null) {
                    activity.startActivity(new Intent(activity, target));
                }
                if (finish == 1) {
                    activity.finish();
                }
            }
        });
    }

    public static void confirm(Context context, String title, String message, DialogInterface.OnClickListener ok) {
        confirm(context, title, message, ok, null);
    }

    public static void confirm(Context context, String title, String message,
                               DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // Defaults the buttons to 确定 and 取消 and passes icon 0.
        confirm(context, "确定", "取消", 0, title, message, ok, cancel);
    }

    /**
     * The full form; either listener may be null, in which case that button only dismisses.
     */
    public static void confirm(Context context, String okText, String cancelText, int icon, String title, String message,
                               DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(okText, ok).setNegativeButton(cancelText, cancel).show();
    }
}
