/*
 * Shows Renewal records in a list, one item_order_two row per record, with product name,
 * consignee, creation time, amount and status. getView inflates a row only when no reusable view
 * is offered, and binds a ViewHolder to it through ButterKnife. It keeps that holder in the view's
 * tag, so a reused view skips the lookups.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.listener.InvalidateRenewalListener;
import com.elbenex.app.listener.PayRenewalListener;
import com.elbenex.app.listener.ViewRenewalListener;
import com.loopj.android.image.SmartImageView;

import java.util.List;

public class RenewalAdapter extends BaseAdapter<Renewal> {

    ViewRenewalListener viewOrderListener = null;
    String              memberCode        = "";
    InvalidateRenewalListener invalidateOrderListener;
    PayRenewalListener        payOrderListener;


    public RenewalAdapter(Context context, List<Renewal> mList, ViewRenewalListener viewOrderListener, InvalidateRenewalListener invalidateOrderListener, PayRenewalListener payOrderListener, String memberCode) {
        super(context, mList);
        this.viewOrderListener = viewOrderListener;
        this.invalidateOrderListener = invalidateOrderListener;
        this.payOrderListener = payOrderListener;
        this.memberCode = memberCode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_two, parent, false);
            holder = new ViewHolder(convertView);

        } else {
            // A reused view must carry the holder set on it by an earlier call, which the setTag
            // below ensures.
            holder = (ViewHolder) convertView.getTag();
        }

        Renewal item = getItem(position);
        holder.product_name.setText(item.getProductName());
        holder.Consignee.setText(item.getConsignee());
        holder.CreationTime.setText(item.getCreationTime());
        holder.TotalAmount.setText("￥" + item.getTotalAmount());
        holder.Status.setText(item.getStatus());

        // Set on every call; for a reused view this stores the same holder again.
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.Consignee)      TextView     Consignee;

        @Bind(R.id.CreationTime)   TextView     CreationTime;

        @Bind(R.id.TotalAmount)    TextView     TotalAmount;
        @Bind(R.id.Status)         TextView     Status;

        @Bind(R.id.productImage)   SmartImageView productImage;

        @Bind(R.id.product_name)   TextView product_name;

        public ViewHolder(View view) {
            // Fills each @Bind field from the row view, and fails here if the layout lacks any of
            // the ids.
            ButterKnife.bind(this, view);
        }

    }

}
