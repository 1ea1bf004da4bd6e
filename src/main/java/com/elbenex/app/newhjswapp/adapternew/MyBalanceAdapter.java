/*
 * Binds each wallet balance to item_my_balance, showing the amount and the wallet type name.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.WalletBalances;
import com.elbenex.app.util.MyUtils;

import java.util.List;

/**
 * 我的页面的钱包余额：金额和钱包名称；点击看该钱包的明细。
 */
public class MyBalanceAdapter extends BaseQuickAdapter<WalletBalances, BaseViewHolder> {

    public MyBalanceAdapter(List<WalletBalances> list) {
        super(R.layout.item_my_balance, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBalances item) {
        // The amount goes through MyUtils.onRemoveDecimal with no currency sign. layoutAll is
        // registered, so a tap reaches the host as a child click carrying this row's position.
        helper.setText(R.id.tvAmount, MyUtils.onRemoveDecimal(item.getAmount()))
                .setText(R.id.tvWalletTypeName, item.getWalletTypeName())
                .addOnClickListener(R.id.layoutAll);
    }
}
