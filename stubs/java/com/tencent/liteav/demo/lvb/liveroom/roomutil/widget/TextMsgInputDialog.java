// Stand-in for the Tencent MLVB live-room demo module (com.tencent.liteav.demo.lvb.liveroom): roomutil.widget.TextMsgInputDialog, a one-line message input
package com.tencent.liteav.demo.lvb.liveroom.roomutil.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextMsgInputDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private OnTextSendListener mOnTextSendListener;

    public TextMsgInputDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        row.setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        input.setSingleLine(true);
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String msg = input.getText().toString().trim();
            if (msg.isEmpty()) {
                return;
            }
            if (mOnTextSendListener != null) {
                // Always reports false for tanmuOpen, as this stub has no barrage switch, unlike
                // the demo dialog, which reports its toggle.
                mOnTextSendListener.onTextSend(msg, false);
            }
            input.setText("");
            dismiss();
        });
        row.addView(send);
        setContentView(row);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }
}
