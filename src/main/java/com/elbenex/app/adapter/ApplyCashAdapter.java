/*
 * Fills each item_apply_cash row with one withdrawal request: the bank with its account number,
 * the amount, the status and a formatted creation time.
 */
package com.elbenex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.ApplyCash;
import com.elbenex.app.helper.DateHelper;

import java.util.List;

/**
 * 提现申请列表
 */
public class ApplyCashAdapter extends BaseQuickAdapter<ApplyCash, BaseViewHolder> {

    public ApplyCashAdapter(List<ApplyCash> list) {
        super(R.layout.item_apply_cash,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ApplyCash item) {
        // The bank line reads like "Bank (6222)", and the amount line gets the yuan prefix, for
        // example "提现金额：¥100". The creation time goes through DateHelper with the arguments 2 and
        // 4.
        helper.setText(R.id.BankName,item.getBankName() + " (" + item.getBankAccountNumber() + ")")
              .setText(R.id.Amount,"提现金额：¥" + item.getAmount())
              .setText(R.id.Status,item.getStatus())
              .setText(R.id.CreationTime, DateHelper.DateTypeFormatting(item.getCreationTime(), 2, 4));
        // Registers the whole row layout as a child click target, so the list's item-child click
        // listener gets taps on it.
        helper.addOnClickListener(R.id.layoutApplyCash);
    }
}
