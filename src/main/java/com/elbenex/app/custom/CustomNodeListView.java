/*
 * Adds no behaviour of its own. The two-argument constructor lets layouts inflate it from XML.
 */
package com.elbenex.app.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.elbenex.app.ui.ListViewForListView;

/**
 * 物流节点列表，嵌在物流页的 ScrollView 中，展开显示全部节点。
 */
public class CustomNodeListView extends ListViewForListView {

    public CustomNodeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
