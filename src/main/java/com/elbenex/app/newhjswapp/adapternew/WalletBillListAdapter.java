/*
 * Renders WalletBills entries into item_wallet_bill_list_two rows. Each row shows the bill type
 * with its wallet type in parentheses, a creation time reformatted by DateHelper, and the amount
 * colored by its sign. Clicks on layoutWallet go to the adapter's child-click listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.WalletBills;

import java.util.List;

public class WalletBillListAdapter extends BaseQuickAdapter<WalletBills, BaseViewHolder> {

    public WalletBillListAdapter(List<WalletBills> data) {
        super(R.layout.item_wallet_bill_list_two, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletBills item) {
        holder.setText(R.id.WalletTypeName, item.getBillTypeName() + " ( " + item.getWalletTypeName() + " ) ")
                .setText(R.id.CreationTime, DateHelper.DateTypeFormatting(item.getCreationTime(), 2, 4));
        // Zero and positive amounts turn blue and negative ones red, while the text itself is
        // shown unchanged; for example "-12.50" shows red. A null Amount or non-numeric text makes
        // parseDouble throw.
        if (Double.parseDouble(item.getAmount()) >= 0) {
            holder.setTextColor(R.id.Amount, Color.BLUE);
            holder.setText(R.id.Amount, item.getAmount());
        } else {
            holder.setTextColor(R.id.Amount, Color.RED);
            holder.setText(R.id.Amount, item.getAmount());
        }
        holder.addOnClickListener(R.id.layoutWallet);
    }
}
