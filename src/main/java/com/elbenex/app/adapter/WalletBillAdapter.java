/*
 * Supplies wallet bill rows to a list view, building or reusing a row and filling it from the
 * WalletBill at the requested index. getContext and getItem come from the BaseAdapter superclass,
 * which receives the list given to the constructor.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.WalletBill;

import java.util.List;

/**
 * 钱包账单Adapter
 */

public class WalletBillAdapter extends BaseAdapter<WalletBill> {
    public WalletBillAdapter(Context context, List<WalletBill> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a new row: inflate it and bind a fresh holder. Otherwise reuse the
        // holder stored in the row's tag, which this method sets on every call before returning.
        if(view==null)
        {
            view=LayoutInflater.from(this.getContext()).inflate(R.layout.item_wallet_bill_two, viewGroup,false);
            holder=new ViewHolder(view);

        }else {
            holder=(ViewHolder)view.getTag();
        }
        WalletBill walletBill=this.getItem(i);
        // Wallet name and bill type name are joined with no separator between them.
        holder.WalletName.setText(walletBill.getWalletName()+walletBill.getBillTypeName());
        holder.CreationTime.setText(walletBill.getCreationTime());
        holder.Amount.setText(walletBill.getAmount());
        holder.CurrentBalance.setText(String.format("余额：￥%s", walletBill.getCurrentBalance()));
        view.setTag(holder);
        return view;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder {
        TextView Amount;
        TextView CreationTime;
        TextView CurrentBalance;
        TextView WalletName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
