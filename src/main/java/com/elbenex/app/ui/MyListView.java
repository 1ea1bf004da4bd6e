/*
 * Measures like ListViewForListView, showing all rows, and adds no behaviour of its own.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 订单明细里嵌在 ScrollView 中的列表，展开显示全部条目。
 */
public class MyListView extends ListViewForListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
