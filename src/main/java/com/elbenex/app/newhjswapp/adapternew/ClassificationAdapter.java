/*
 * Renders the top-level categories as tabs and highlights the row whose item position equals its
 * layout position.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;

import java.util.List;

/**
 * 分类页左侧的一级分类；getPosition 等于本行位置的那一项高亮。
 */
public class ClassificationAdapter extends BaseQuickAdapter<ProductCategorys, BaseViewHolder> {

    public ClassificationAdapter(List<ProductCategorys> list) {
        super(R.layout.item_home_top_tab, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategorys item) {
        // Selection is read from each bean's getPosition, not kept in the adapter. A bean whose
        // position is 2 is highlighted only when bound at row 2, which turns its text and bar
        // #e69310; the other rows get grey text on #f4f4f4.
        boolean selected = item.getPosition() == helper.getLayoutPosition();
        helper.setText(R.id.ItemTabName, item.getCategory())
                .setTextColor(R.id.ItemTabName, Color.parseColor(selected ? "#e69310" : "#9f9f9f"))
                .addOnClickListener(R.id.ItemTabName)
                .addOnClickListener(R.id.titleLayout)
                .addOnClickListener(R.id.ItemTabBg);
        helper.getView(R.id.ItemTabBg).setBackgroundColor(Color.parseColor(selected ? "#e69310" : "#f4f4f4"));
    }
}
