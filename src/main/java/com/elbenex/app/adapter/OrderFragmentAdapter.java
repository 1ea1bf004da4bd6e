/*
 * Lists OrderList entries using its own list and context fields. getCount and getItemId come
 * straight from that list's size and the position. getView reuses rows through a tagged ViewHolder
 * and wires two taps: the logistics button opens LogisticsActivity, and tapping the row opens
 * OrderDetailsNewActivity for that order.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.OrderDetailsNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.OrderList;

import java.util.List;

/**
 * 订单列表
 */
public class OrderFragmentAdapter extends BaseAdapter {
    private List<OrderList> list;
    private Context context;
    /**
     * Overwritten with the order at the position on each getView call, so it holds whichever order
     * was bound last.
     */
    OrderList newOrderList;


    public OrderFragmentAdapter(Context context, List<OrderList> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderlist, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        newOrderList = list.get(position);

        convertView.setTag(holder);
        //物流按钮
        holder.logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the logistics screen with no extras, so nothing about the tapped order is
                // passed along.
                Intent intent = new Intent(context, LogisticsActivity.class);

                context.startActivity(intent);
            }
        });
        //订单列表
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsNewActivity.class);
                // The order is looked up when the tap happens, not when the row was bound. If the
                // list changed in between, the tap uses whatever order now sits at that index.
                intent.putExtra("orderCode", list.get(position).getOrderCode());
                intent.putExtra("orderType", list.get(position).getOrderType());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ProductImage;
        TextView ProductName;
        TextView Specifications;
        TextView Price;
        TextView Count;
        TextView ProductCount;
        TextView orderAmount;
        Button logistics;
        Button topay;
        Button invaild;
        Button editAdress;
        Button waitpay;
        LinearLayout layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
