// Stand-in for EasyRefreshLayout (com.ajguan.library): pull down to refresh, pull up at the end to load more
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private static final int IDLE = 0, PULL_DOWN = 1, REFRESHING = 2, PULL_UP = 3, LOADING = 4;

    private final List<EasyEvent> events = new ArrayList<>();
    private final TextView hint;
    private final int touchSlop;
    private final int trigger;
    private View content;
    private int state = IDLE;
    private float downY;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        // A single centred TextView holds both the pull-down and the pull-up text, moved to the
        // top or the bottom edge. The library uses a separate refresh header view and load-more
        // view of its own instead.
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setVisibility(GONE);
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void refreshComplete() {
        if (state == REFRESHING || state == PULL_DOWN) {
            reset();
        }
    }

    public void closeLoadView() {
        if (state == LOADING || state == PULL_UP) {
            reset();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, trigger));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY());
    }

    /** Starts pulling when the drag passes the slop with the content already at that end. */
    private boolean startPull(float y) {
        if (content == null || state != IDLE) {
            return state == PULL_DOWN || state == PULL_UP;
        }
        float dy = y - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && !content.canScrollVertically(1) && !events.isEmpty()) {
            state = PULL_UP;
        }
        return state != IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startPull(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - downY) / 2;
                offset = state == PULL_DOWN ? Math.max(offset, 0) : Math.min(offset, 0);
                content.setTranslationY(offset);
                showHint(state == PULL_DOWN
                        ? (offset >= trigger ? "释放立即刷新" : "下拉刷新")
                        : (-offset >= trigger ? "释放加载更多" : "上拉加载更多"));
                return true;
            case MotionEvent.ACTION_UP:
                if (state == PULL_DOWN || state == PULL_UP) {
                    if (Math.abs(ev.getY() - downY) / 2 >= trigger) {
                        if (state == PULL_DOWN) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    } else {
                        reset();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        content.setTranslationY(trigger);
        showHint("正在刷新...");
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private void startLoadMore() {
        state = LOADING;
        content.setTranslationY(-trigger);
        showHint("正在加载...");
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    private void showHint(String text) {
        hint.setText(text);
        ((LayoutParams) hint.getLayoutParams()).gravity = state == PULL_DOWN || state == REFRESHING ? Gravity.TOP : Gravity.BOTTOM;
        hint.setVisibility(VISIBLE);
        hint.requestLayout();
    }

    private void reset() {
        state = IDLE;
        hint.setVisibility(GONE);
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }
}
