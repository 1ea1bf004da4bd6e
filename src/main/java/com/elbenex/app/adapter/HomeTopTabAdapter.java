/*
 * Renders a row of category tabs and draws each tab in the selected or unselected colours
 * according to a parallel list of flags indexed by position. The caller shares that flags list and
 * must keep it the same length as the category list, and must refresh the adapter after changing
 * it.
 */
package com.elbenex.app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;

import java.util.List;

public class HomeTopTabAdapter extends BaseQuickAdapter<ProductCategorys,BaseViewHolder> {

    private List<ProductCategorys> list;
    private List<Boolean> isClicks;

    public HomeTopTabAdapter(List<ProductCategorys> list,List<Boolean> isClicks) {
        super(R.layout.item_home_top_tab, list);
        this.list = list;
        this.isClicks=isClicks;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategorys item) {
        TextView text= helper.getView(R.id.ItemTabName);
        // Click events are registered on the name, the container and the background, so the
        // caller's child-click listener handles a tap anywhere on the tab.
        helper.setText(R.id.ItemTabName,item.getCategory()).
                addOnClickListener(R.id.ItemTabName).
                addOnClickListener(R.id.titleLayout)
                .addOnClickListener(R.id.ItemTabBg)
        ;
        TextView bg=helper.getView(R.id.ItemTabBg);
        // The flag is read by layout position, so a category list longer than the flags list
        // throws IndexOutOfBoundsException here.
        if (isClicks.get(helper.getLayoutPosition())){
            text.setTextColor(Color.parseColor("#e69310"));
            bg.setBackgroundColor(Color.parseColor("#e69310"));
        }else {
            text.setTextColor(Color.parseColor("#9f9f9f"));
            bg.setBackgroundColor(Color.parseColor("#f4f4f4"));
        }

    }
}
