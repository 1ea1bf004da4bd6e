/*
 * Shows wallet transfers through BaseQuickAdapter using item_wallet_exchange_two. Each row is
 * worded from the side of the member whose code is stored under MEMBER_CODE, found by comparing
 * that code with the transfer's sender.
 */
package com.elbenex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.WalletExchange;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;

import java.util.List;

/**
 * 钱包转账Adapter
 */

public class WalletExchangeAdapter extends BaseQuickAdapter<WalletExchange, BaseViewHolder> {

    public WalletExchangeAdapter(List<WalletExchange> data) {
        super(R.layout.item_wallet_exchange_two,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletExchange walletExchange) {
        String memberCode= SharedPreferencesHelper.read(mContext,"MEMBER_CODE","");
        // If the stored code matches the sender, the row names the receiver; otherwise it names
        // the sender. With stored code M1, a transfer from M1 to M2 shows M2 as the receiving
        // side.
        if(walletExchange.getFromMemberCode().equals(memberCode)) {
            helper.setText(R.id.WalletExchangeTypeName, walletExchange.getWalletExchangeTypeName());
            helper.setText(R.id.ToMemberName, "转入方：" + walletExchange.getToMemberCode());
        }else {
            helper.setText(R.id.WalletExchangeTypeName, walletExchange.getWalletExchangeTypeName());
            helper.setText(R.id.ToMemberName, "转出方：" + walletExchange.getFromMemberCode());
        }
        helper.setText(R.id.Amount,walletExchange.getAmount())
                .setText(R.id.CreationTime, DateHelper.DateTypeFormatting(walletExchange.getCreationTime(),2,4));

        // Registers the whole-row layout as a child click target, so taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.layoutAll);
    }
}
