package com.elbenex.app.ui.mypwdinputlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbenex.app.R;

/**
 * 六位数字支付密码输入：上面六个格子显示已输入的位数，下面是数字键盘；输满六位即交给 finishPwd。
 */
public class InputPwdView extends LinearLayout {

    public interface InputPwdListener {
        void hide();

        void finishPwd(String pwd);

        void forgetPwd();
    }

    private static final int LENGTH = 6;
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "←"};

    private final StringBuilder pwd = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private InputPwdListener listener;

    public InputPwdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int dp = (int) getResources().getDisplayMetrics().density;

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        TextView title = new TextView(context);
        title.setText(R.string.pay_password_title);
        title.setGravity(Gravity.CENTER);
        TextView forget = new TextView(context);
        forget.setText(R.string.pwd_forget);
        top.addView(close);
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(forget);
        addView(top);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setPadding(16 * dp, 8 * dp, 16 * dp, 16 * dp);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp, Color.GRAY);
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setBackground(border);
            boxRow.addView(boxes[i], new LayoutParams(0, 44 * dp, 1));
        }
        addView(boxRow);

        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            final String key = KEYS[i];
            TextView tv = new TextView(context);
            tv.setText(key);
            tv.setTextSize(22);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(key.isEmpty() ? 0xFFDDDDDD : Color.WHITE);
            LayoutParams lp = new LayoutParams(0, 52 * dp, 1);
            lp.setMargins(0, 0, dp, dp);
            row.addView(tv, lp);
            if (!key.isEmpty()) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
        }

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.hide();
                }
            }
        });
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    /** 清空已输入的密码。 */
    public void reset() {
        pwd.setLength(0);
        refresh();
    }

    private void onKey(String key) {
        if ("←".equals(key)) {
            if (pwd.length() > 0) {
                pwd.deleteCharAt(pwd.length() - 1);
            }
        } else if (pwd.length() < LENGTH) {
            pwd.append(key);
        } else {
            return;
        }
        refresh();
        if (pwd.length() == LENGTH && listener != null) {
            listener.finishPwd(pwd.toString());
        }
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < pwd.length() ? "●" : "");
        }
    }
}
