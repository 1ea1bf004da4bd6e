/*
 * Shows a list of orders, one row per Order, and reuses row views through a ViewHolder kept in
 * each view's tag. getView fills the product name, consignee, thumbnail, creation time, amount and
 * status from the order at the given position. invalidOrder changes one order's validity flag and
 * asks the list to redraw. The three listeners and the member code are kept from the constructor.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.Order;
import com.elbenex.app.listener.InvalidateOrderListener;
import com.elbenex.app.listener.PayOrderListener;
import com.elbenex.app.listener.ViewOrderListener;
import com.loopj.android.image.SmartImageView;

import java.util.List;

public class OrderAdapter extends BaseAdapter<Order> {

    ViewOrderListener viewOrderListener = null;
    String memberCode = "";
    int selected = -1;
    InvalidateOrderListener invalidateOrderListener;
    PayOrderListener payOrderListener;

    public OrderAdapter(Context context,
                        List<Order> list,
                        ViewOrderListener viewOrderListener,
                        InvalidateOrderListener invalidateOrderListener,
                        PayOrderListener payOrderListener,
                        String memberCode) {
        super(context, list);
        this.viewOrderListener = viewOrderListener;
        this.invalidateOrderListener = invalidateOrderListener;
        this.payOrderListener = payOrderListener;
        this.memberCode = memberCode;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a fresh one is inflated and the
        // new holder binds its views. Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_two, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Order order = getItem(position);
        holder.product_name.setText(order.getProductName());
        holder.Consignee.setText(order.getConsignee()); //姓名：
        holder.productImage.setImageUrl(order.getThumbImage());
        holder.CreationTime.setText(order.getCreationTime()); //下单日期：
        // The amount is appended after a yen sign, so 128.5 shows as ￥128.5.
        holder.TotalAmount.setText("￥" + order.getTotalAmount());
        holder.Status.setText(order.getStatus());
        // The holder is stored on every call; a recycled view simply gets the same holder it
        // already carried.
        convertView.setTag(holder);
        return convertView;
    }



    static class ViewHolder {
        TextView Consignee;

        TextView CreationTime;

        TextView TotalAmount;

        TextView Status;

        SmartImageView productImage;

        TextView product_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Writes the flag as the string "true" or "false" on the order at position, then redraws the
     * list. position must be within the list for getItem.
     */
    public void invalidOrder(int position, boolean valid){
        Order order = getItem(position);
        order.setIsValid(String.valueOf(valid));
        notifyDataSetInvalidated();
    }


}
