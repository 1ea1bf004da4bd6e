/*
 * Wraps one scrolling child with a header bar above and a footer bar below, and drives
 * pull-to-refresh by scrolling the whole container. A drag starts only when the content can't
 * scroll further in that direction and a listener for that end is set; the bar then follows the
 * finger at half speed. Releasing past one bar height pins the bar open, enters a refreshing state
 * and calls the listener; a shorter pull springs back. No new pull can start until the caller
 * calls the matching complete method, which returns to IDLE.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbenex.app.R;

/**
 * 下拉刷新/上拉加载容器：内容（第一个子视图）到顶后下拉露出头部，到底后上拉露出尾部，
 * 松手超过头部高度即调用对应的监听，刷新结束由调用方用 onXxxRefreshComplete() 收起。
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    /**
     * IDLE waits for a drag, PULL_DOWN and PULL_UP follow the finger, and the two REFRESHING
     * states hold a bar open until the matching complete call.
     */
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, HEADER_REFRESHING = 3, FOOTER_REFRESHING = 4;

    private final TextView header;
    private final TextView footer;
    /**
     * 56 dp; both the height of each bar and the release threshold for both pulls.
     */
    private final int barHeight;
    /**
     * Smallest move treated as a drag, so taps and small jitters still reach the content.
     */
    private final int touchSlop;
    private View content;
    private int state = IDLE;
    private float lastY;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        barHeight = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(R.string.ptr_pull_down);
        footer = bar(R.string.ptr_pull_up);
    }

    private TextView bar(int text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the header is inserted at index 0, which would move the content to index
        // 1.
        content = getChildAt(0);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        // The negative top margin places the header above the top edge, so it shows only when the
        // container scrolls.
        lp.topMargin = -barHeight;
        addView(header, 0, lp);
        // INVISIBLE hides the footer but keeps its place in the layout; it is shown only while a
        // pull up is under way.
        footer.setVisibility(INVISIBLE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        header.setText(R.string.ptr_pull_down);
        reset();
    }

    public void onFooterRefreshComplete() {
        footer.setText(R.string.ptr_pull_up);
        reset();
    }

    private void reset() {
        state = IDLE;
        // Scrolls back so neither bar shows.
        setOffset(0);
        footer.setVisibility(INVISIBLE);
    }

    /** offset > 0：头部露出的高度；offset < 0：尾部露出的高度。整体滚动，不改布局。 */
    private void setOffset(int offset) {
        // scrollTo moves the content the opposite way, hence the sign flip: offset 100 scrolls to
        // y -100 and shows 100 px of the header.
        scrollTo(0, -offset);
    }

    private int getOffset() {
        return -getScrollY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The touch start is remembered so later moves can be measured from it.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && state == IDLE) {
            // The gesture is taken from the content only when a pull starts; otherwise the content
            // keeps handling the touch.
            return startPull(e.getY());
        }
        return false;
    }

    /** 内容已到顶（或到底）且移动超过 touchSlop 时开始下拉（或上拉）。 */
    private boolean startPull(float y) {
        float dy = y - lastY;
        if (content == null) {
            return false;
        } else if (dy > touchSlop && headerListener != null && !content.canScrollVertically(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && footerListener != null && !content.canScrollVertically(1)) {
            state = PULL_UP;
            footer.setVisibility(VISIBLE);
        } else {
            return false;
        }
        // Measuring later moves from here keeps the bar from jumping by the touchSlop distance.
        lastY = y;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    // Starts a pull from here when move events reach this view directly rather
                    // than through interception.
                    startPull(e.getY());
                    return true;
                }
                if (state != PULL_DOWN && state != PULL_UP) {
                    return true;
                }
                // 阻尼：头部/尾部只跟随手指一半的距离
                int offset = getOffset() + (int) ((e.getY() - lastY) / 2);
                lastY = e.getY();
                // Clamped so a pull down never shows the footer and a pull up never shows the
                // header. Example: header out by 80 px and the finger moves up 200 px: 80 + (-100)
                // = -20, clamped to 0.
                offset = state == PULL_DOWN ? Math.max(offset, 0) : Math.min(offset, 0);
                setOffset(offset);
                if (state == PULL_DOWN) {
                    // The label switches to release once the header is fully out: with a 168 px
                    // bar at density 3.0, offset 170 shows release and 160 shows pull-down.
                    header.setText(offset >= barHeight ? R.string.ptr_release : R.string.ptr_pull_down);
                } else {
                    footer.setText(-offset >= barHeight ? R.string.ptr_release : R.string.ptr_pull_up);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In the refreshing states lifting the finger changes nothing, so the bar stays
                // pinned.
                if (state == PULL_DOWN || state == PULL_UP) {
                    release();
                }
                return true;
        }
        return true;
    }

    private void release() {
        int offset = getOffset();
        // Example with a 168 px bar: released at 200 px, the header settles at 168 and the refresh
        // starts; released at 100 px, everything resets.
        if (state == PULL_DOWN && offset >= barHeight) {
            state = HEADER_REFRESHING;
            setOffset(barHeight);
            header.setText(R.string.ptr_refreshing);
            // headerListener is non-null here because startPull enters PULL_DOWN only when one is
            // set; the footer branch relies on the same rule.
            headerListener.onHeaderRefresh(this);
        } else if (state == PULL_UP && -offset >= barHeight) {
            state = FOOTER_REFRESHING;
            setOffset(-barHeight);
            footer.setText(R.string.ptr_loading);
            footerListener.onFooterRefresh(this);
        } else {
            reset();
        }
    }
}
