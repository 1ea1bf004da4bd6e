/*
 * Lists member-day gift packs in Android's built-in two-line item: the code goes on the first
 * line, and the date and quantity on the second.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.newhjswapp.beannew.MemberDays;

import java.util.List;

/**
 * 会员天天礼品包：编号、会员日和数量。
 */
public class MemberDaysAdapter extends BaseQuickAdapter<MemberDays, BaseViewHolder> {

    public MemberDaysAdapter(List<MemberDays> list) {
        super(android.R.layout.simple_list_item_2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDays item) {
        // Example: date D with qty 2 renders as D, then two spaces, then "× 2".
        helper.setText(android.R.id.text1, item.getMemberDayCode())
                .setText(android.R.id.text2, item.getMemberDate() + "  × " + item.getQty());
    }
}
