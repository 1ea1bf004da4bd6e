package com.elbenex.app.ui.mypwdinputlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从屏幕底部弹出的六位支付密码输入框（InputPwdView）；窗口动画由 getMyInputDialogBuilder() 设置。
 */
public class MyInputPwdUtil {

    /** 弹框的外观设置。 */
    public static class MyInputDialogBuilder {
        private int animStyle;

        public MyInputDialogBuilder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }
    }

    private final Activity activity;
    private final InputPwdView pwdView;
    private final MyInputDialogBuilder builder = new MyInputDialogBuilder();
    private Dialog dialog;

    public MyInputPwdUtil(Activity activity) {
        this.activity = activity;
        this.pwdView = new InputPwdView(activity);
    }

    public MyInputDialogBuilder getMyInputDialogBuilder() {
        return builder;
    }

    public void setListener(InputPwdView.InputPwdListener listener) {
        pwdView.setListener(listener);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(pwdView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (builder.animStyle != 0) {
                window.setWindowAnimations(builder.animStyle);
            }
        }
        pwdView.reset();
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
