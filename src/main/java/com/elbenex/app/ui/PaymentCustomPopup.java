/*
 * Shows a centred popup built from popup_payment_password. Cancel only closes it. Confirm reads
 * the trimmed password and hands it to the listener after the popup has finished closing.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.widget.EditText;

import com.elbenex.app.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * 输入支付（二级）密码的居中弹窗；点“确定”后关闭，并把输入的密码交给 OnInputConfirmListener。
 */
public class PaymentCustomPopup extends CenterPopupView {

    private OnInputConfirmListener listener;

    public PaymentCustomPopup(Context context) {
        super(context);
    }

    public PaymentCustomPopup setListener(OnInputConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_payment_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etPassword = findViewById(R.id.etPayPassword);
        findViewById(R.id.tvPayCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvPayConfirm).setOnClickListener(v -> {
            // The input is read before dismissing; trim removes spaces at both ends, so " 1234 "
            // is passed on as "1234".
            final String text = etPassword.getText().toString().trim();
            // dismissWith runs the callback once the popup has closed, so whatever the listener
            // does starts after the popup is gone.
            dismissWith(() -> {
                // With no listener set the input is dropped.
                if (listener != null) {
                    listener.onConfirm(text);
                }
            });
        });
    }
}
