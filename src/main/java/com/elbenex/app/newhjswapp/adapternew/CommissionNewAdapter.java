/*
 * Binds each commission period into item_commission_new as "start ~ end" with a ¥-prefixed income
 * amount. layoutAll is registered as a child click view, so the host's item-child listener handles
 * row taps.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.DualCommissions;

import java.util.List;

/**
 * 历史奖金（分页加载）：结算区间和实发金额
 */
public class CommissionNewAdapter extends BaseQuickAdapter<DualCommissions, BaseViewHolder> {

    public CommissionNewAdapter(List<DualCommissions> list) {
        super(R.layout.item_commission_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DualCommissions item) {
        helper.setText(R.id.tvCommissionDate, item.getStartDate() + " ~ " + item.getEndDate())
                .setText(R.id.tvCommissionAmount, "¥ " + item.getIncomeAmount())
                .addOnClickListener(R.id.layoutAll);
    }
}
