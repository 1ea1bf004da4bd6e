/*
 * Feeds a ListView with group-buy orders, reusing the item_tiantian row layout. getView inflates a
 * row only when no recycled one is passed in, then fills the date, status, name, price and image.
 * It also sets a click listener that opens MyOrderDetailGroupBuyActivity with the order code and
 * the group-buy id.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.activitynew.MyOrderDetailGroupBuyActivity;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;

import java.util.List;

/**
 * 拼团订单列表（ListView）；行的内容同 TianTianTabListAdapter，点击打开该拼团订单的详情。
 */
public class AllOrderNewAdapter extends android.widget.BaseAdapter {

    private List<GroupBuyDetails> list;
    private Context context;

    public AllOrderNewAdapter(List<GroupBuyDetails> list, Context context, String orderStatus) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GroupBuyDetails getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused without a view holder, so every field is set again on each call
        // to overwrite the previous row's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tiantian, parent, false);
        }
        // The date is formatted by DateHelper.DateTypeFormatting with arguments 2 and 4, and the
        // quantity is always shown as "× 1".
        GroupBuyDetails item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvCreationTime)).setText(DateHelper.DateTypeFormatting(item.getCreationTime(), 2, 4));
        ((TextView) convertView.findViewById(R.id.tvOrderStatus)).setText(item.getStatus());
        ((TextView) convertView.findViewById(R.id.tvProductName)).setText(item.getProductName());
        ((TextView) convertView.findViewById(R.id.tvCount)).setText("× 1");
        ((TextView) convertView.findViewById(R.id.tvPrice)).setText("¥ " + item.getProductAmount());
        Glide.with(context).load(item.getImage()).into((ImageView) convertView.findViewById(R.id.ivProductImg));
        // A new listener replaces the recycled row's listener and captures this position's item,
        // so a tap opens the order shown in the row.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyOrderDetailGroupBuyActivity.class);
            intent.putExtra("orderCode", item.getOrderCode());
            intent.putExtra("orderid", item.getGroupBuyId());
            context.startActivity(intent);
        });
        return convertView;
    }
}
