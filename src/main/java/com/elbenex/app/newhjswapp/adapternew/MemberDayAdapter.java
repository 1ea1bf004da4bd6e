/*
 * Shows each member day's date string as a label in item_top_title. No child clicks are
 * registered, so only the adapter's whole-item click listener can react to taps.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.MemberDay;

import java.util.List;

/**
 * 我的礼品页的会员日（横向的日期标签）。
 */
public class MemberDayAdapter extends BaseQuickAdapter<MemberDay, BaseViewHolder> {

    public MemberDayAdapter(List<MemberDay> list) {
        super(R.layout.item_top_title, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDay item) {
        helper.setText(R.id.tvTitle, item.getMemberdate());
    }
}
