/*
 * Pages advance through a single Runnable that reposts itself on the view's own message queue.
 * restart always removes any pending copy before posting, so attaching, releasing a touch or
 * calling it again never stacks timers. The timer is removed on detach and on finger down. It
 * resumes a full delay after release or cancel.
 */
package com.elbenex.app.autoswitchview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的 ViewPager：挂到窗口上后每隔 SWITCH_DELAY 毫秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停。页面由 AutoSwitchAdapter（一个 PagerAdapter）提供。
 */
public class AutoSwitchView extends ViewPager {

    private static final long SWITCH_DELAY = 3000;

    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // With 3 pages and current item 2, (2 + 1) % 3 gives 0, so the pager wraps back to
                // the first page. With one page or no adapter, nothing moves, but the timer keeps
                // reposting.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, SWITCH_DELAY);
        }
    };

    public AutoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(switcher);
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(e);
    }

    private void restart() {
        removeCallbacks(switcher);
        postDelayed(switcher, SWITCH_DELAY);
    }
}
