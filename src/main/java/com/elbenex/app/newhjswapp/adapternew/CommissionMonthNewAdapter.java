/*
 * Binds each monthly commission range into item_commission_new as "start ~ end" with a ¥-prefixed
 * income amount. It registers layoutAll so a tap on a row reaches the host's item-child click
 * listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.RangeCommissions;

import java.util.List;

/**
 * 月度奖金（分页加载）：结算区间和实发金额
 */
public class CommissionMonthNewAdapter extends BaseQuickAdapter<RangeCommissions, BaseViewHolder> {

    public CommissionMonthNewAdapter(List<RangeCommissions> list) {
        super(R.layout.item_commission_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RangeCommissions item) {
        helper.setText(R.id.tvCommissionDate, item.getStartDate() + " ~ " + item.getEndDate())
                .setText(R.id.tvCommissionAmount, "¥ " + item.getIncomeAmount())
                .addOnClickListener(R.id.layoutAll);
    }
}
