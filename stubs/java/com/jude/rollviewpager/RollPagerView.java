// Stand-in for RollViewPager (com.jude.rollviewpager): RollPagerView, a ViewPager that plays its pages in turn with a hint view
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private View hintView;
    private int delay = 3000;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, delay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView instanceof HintView) {
                    ((HintView) hintView).setCurrent(position);
                }
            }
        });
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        restartPlay();
    }

    /** Length of the page-change animation, set on the ViewPager's scroller. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) null) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // the ViewPager keeps its own duration
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        initHint();
        restartPlay();
    }

    /**
     * A null hint throws at setPadding here, whereas the library takes null as no indicator.
     */
    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) hint;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        hintView.setPadding(pad, pad, pad, pad);
        addView(hintView, params);
        initHint();
    }

    private void initHint() {
        if (hintView instanceof HintView && viewPager.getAdapter() != null) {
            ((HintView) hintView).initView(viewPager.getAdapter().getCount(), Gravity.CENTER);
            ((HintView) hintView).setCurrent(viewPager.getCurrentItem());
        }
    }

    private void restartPlay() {
        removeCallbacks(play);
        if (delay > 0 && viewPager.getAdapter() != null) {
            postDelayed(play, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(play);
        super.onDetachedFromWindow();
    }
}
