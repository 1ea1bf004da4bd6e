package com.elbenex.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbenex.app.R;

/**
 * 列表底部的“加载更多”提示：默认显示进度圈和“正在加载”，loadNothing() 后显示“没有更多数据了”。
 */
public class SimpleLoadMoreView extends LinearLayout {

    private final ProgressBar progress;
    private final TextView text;

    public SimpleLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setText(R.string.load_more_loading);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void loadNothing() {
        progress.setVisibility(View.GONE);
        text.setText(R.string.load_more_nothing);
    }
}
