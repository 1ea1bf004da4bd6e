package com.elbenex.app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 直播画面上的评论列表：不响应手指滚动，触摸交给下面的视图；新消息由适配器刷新后显示。
 */
public class RecyclerViewNoScrollView extends RecyclerView {

    public RecyclerViewNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
