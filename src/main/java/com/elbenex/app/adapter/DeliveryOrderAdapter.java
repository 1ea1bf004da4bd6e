/*
 * Shows delivery orders in a list built on the project's BaseAdapter, reusing rows through a
 * ViewHolder stored as each row's tag. getView inflates item_order_two only when no recycled row
 * is offered, and the holder binds its views with ButterKnife. It then fills product name,
 * consignee, phone, amount, thumbnail and a date prefix from the order at that position.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.DeliveryOrder;
import com.elbenex.app.listener.ViewDeliveryOrderListener;
import com.loopj.android.image.SmartImageView;

import java.util.List;

public class DeliveryOrderAdapter extends BaseAdapter<DeliveryOrder> {

    /**
     * Holds the listener given to the constructor.
     */
    ViewDeliveryOrderListener listener=null;

    public DeliveryOrderAdapter(Context context, List<DeliveryOrder> data,ViewDeliveryOrderListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a fresh row and holder are
        // made; otherwise the holder saved as the tag on an earlier pass is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_two, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DeliveryOrder item = getItem(position);
        viewHolder.product_name.setText(item.getProductName());
        viewHolder.Consignee.setText(item.getConsignee());
        // Takes the first ten characters of the creation time, so that string must be at least
        // ten characters long or substring throws.
        String date = item.getCreationTime().substring(0,10);
        // The view bound to CreationTime receives the phone number, while the date prefix goes to
        // the Status view below.
        viewHolder.CreationTime.setText(item.getPhone());
        // The amount is shown after a yuan sign in its plain string form, with no number
        // formatting.
        viewHolder.TotalAmount.setText("￥" + item.getProductAmount());
        // SmartImageView fetches and shows the thumbnail from this URL itself.
        viewHolder.productImage.setImageUrl(item.getThumbImage());

        // Status shows the ten-character prefix taken above, always in gray.
        viewHolder.Status.setText(date);
        viewHolder.Status.setTextColor(Color.GRAY);
        // Storing the holder as the tag is what lets the else branch above recover it when this
        // row is recycled.
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.Consignee)
        TextView Consignee;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        @Bind(R.id.productImage)
        SmartImageView productImage;
        @Bind(R.id.product_name)
        TextView product_name;
        @Bind(R.id.TotalAmount)
        TextView TotalAmount;
        @Bind(R.id.Status)
        TextView Status;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
