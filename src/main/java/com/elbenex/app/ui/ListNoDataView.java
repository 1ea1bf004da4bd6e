/*
 * Builds a centred TextView showing the list_no_data string and sets it as a BaseQuickAdapter's
 * empty view.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;

/**
 * 给列表适配器装上“暂无数据”的空视图，适配器没有数据时显示。
 */
public class ListNoDataView {

    private static final ListNoDataView INSTANCE = new ListNoDataView();

    public static ListNoDataView getInstance() {
        return INSTANCE;
    }

    public void setEmptyView(Context context, BaseQuickAdapter adapter) {
        // A new view is built on every call, so each adapter gets its own.
        TextView empty = new TextView(context);
        empty.setText(R.string.list_no_data);
        empty.setGravity(Gravity.CENTER);
        // 48 dp of padding above and below, e.g. 144 px at density 3.0.
        int pad = (int) (48 * context.getResources().getDisplayMetrics().density);
        empty.setPadding(0, pad, 0, pad);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setEmptyView(empty);
    }
}
