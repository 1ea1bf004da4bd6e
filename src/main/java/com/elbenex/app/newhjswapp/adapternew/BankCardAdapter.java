/*
 * Binds each saved card's bank name, account name and account number into item_bank_card. It
 * registers tvDelete as a child click view, so the host handles deletion through its item-child
 * click listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.MyBankCard;

import java.util.List;

/**
 * 我的银行卡；“删除”交给页面的 OnItemChildClickListener。
 */
public class BankCardAdapter extends BaseQuickAdapter<MyBankCard, BaseViewHolder> {

    public BankCardAdapter(List<MyBankCard> list) {
        super(R.layout.item_bank_card, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankCard item) {
        helper.setText(R.id.tvBankName, item.getBankName())
                .setText(R.id.tvBankAccountName, item.getBankAccountName())
                .setText(R.id.tvBankAccountNumber, item.getBankAccountNumber())
                .addOnClickListener(R.id.tvDelete);
    }
}
