/*
 * Shows a centred loading box built in code: a vertical layout holding a spinner and a white line
 * of text on a semi-transparent black background. A tap outside does not close it. setMessage
 * changes the text after construction.
 */
package com.elbenex.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbenex.app.R;

/**
 * 居中的加载对话框：进度圈加一行文字，点外面不会关闭。
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        // 0xCC is the alpha byte, so the black is 80% opaque (204 of 255).
        layout.setBackgroundColor(0xCC000000);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setText(R.string.views_loading);
        layout.addView(new ProgressBar(context));
        layout.addView(message);
        setContentView(layout);
        // The transparent window background leaves only the dark layout visible, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
