/*
 * Binds each string to the tvTitle of an item_top_title row and registers tvTitle as a child click
 * view, so taps reach the host's item-child click listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;

import java.util.List;

/**
 * 活动专区的专场标签
 */
public class ActivityZoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ActivityZoneAdapter(List<String> list) {
        super(R.layout.item_top_title, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle, item);
        helper.addOnClickListener(R.id.tvTitle);
    }
}
