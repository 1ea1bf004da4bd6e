/*
 * Makes a ListView measure tall enough for all its rows, so it can sit inside a scrolling parent
 * without scrolling on its own.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：按全部条目的高度测量，不再自己滚动。
 */
public class ListViewForListView extends ListView {

    public ListViewForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge limit lets ListView add up every row's height. The value is shifted
        // right by two because the top two bits of a MeasureSpec hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
