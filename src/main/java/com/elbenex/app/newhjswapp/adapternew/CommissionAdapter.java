/*
 * Adapts a list of commissions for a ListView. It inflates item_commission_new only when no
 * recycled row is passed in, then fills the row with the "start ~ end" period and the ¥-prefixed
 * income amount.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.DualCommissions;

import java.util.List;

/**
 * 奖金列表（ListView）：结算区间和实发金额；点击由页面的 OnItemClickListener 处理。
 */
public class CommissionAdapter extends android.widget.BaseAdapter {

    private List<DualCommissions> list;
    private Context context;

    public CommissionAdapter(List<DualCommissions> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DualCommissions getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled without a view holder, so both text fields are rewritten on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commission_new, parent, false);
        }
        DualCommissions item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvCommissionDate)).setText(item.getStartDate() + " ~ " + item.getEndDate());
        ((TextView) convertView.findViewById(R.id.tvCommissionAmount)).setText("¥ " + item.getIncomeAmount());
        return convertView;
    }
}
