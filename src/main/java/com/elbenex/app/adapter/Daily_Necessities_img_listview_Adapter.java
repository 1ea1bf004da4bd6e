/*
 * Shows up to five products in a RecyclerView, each as an image loaded by Fresco from the
 * product's image string, with its name and tip text below. onCreateViewHolder inflates a
 * product_img_item row, and the holder looks up its three views once. onBindViewHolder fills those
 * views from the list entry at that position. Tapping the image opens ProductDetailsActivity with
 * the product code in the PRODUCT_CODE extra. The list is kept as the reference the caller passed,
 * so the count shown follows its current size, capped at five.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;

import java.util.List;

public class Daily_Necessities_img_listview_Adapter extends RecyclerView.Adapter<Daily_Necessities_img_listview_Adapter.ViewHolder> {

    private Context context;
    /**
     * Same list object the caller passed in; entries past index four are never bound because
     * getItemCount caps the count at five.
     */
    private List<Products> strings;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView product_image_view;
        TextView tv_productSimple,tv_productName;

        /**
         * Looks the views up once per row, so binding does not search the view tree each time a
         * row is reused.
         */
        ViewHolder(View itemView) {
            super(itemView);
            product_image_view = (SimpleDraweeView) itemView.findViewById(R.id.product_image_view);
            tv_productSimple = (TextView) itemView.findViewById(R.id.tv_productSimple);
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
        }
    }

    public Daily_Necessities_img_listview_Adapter(Context context, List<Products> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Uri uri=Uri.parse(strings.get(position).getImage());
        holder.product_image_view.setImageURI(uri);
        // FIT_XY stretches the image to fill the view in both directions, ignoring its aspect
        // ratio.
        holder.product_image_view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        holder.product_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ProductDetailsActivity.class);
                // The position is the one captured at bind time, but the list is read again on
                // tap, so the code sent is whatever sits at that index when the tap happens.
                intent.putExtra("PRODUCT_CODE",strings.get(position).getProductCode());
                context.startActivity(intent);
            }
        });
        holder.tv_productName.setText(strings.get(position).getProductName());
        holder.tv_productSimple.setText(strings.get(position).getTip());

    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        try{
            // Caps the count at five: a list of 8 gives 5, and a list of 3 gives 3. A null list
            // throws here and is caught, so the count stays 0 and nothing is shown.
            itemCount = strings.size()>5 ? 5:strings.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return itemCount;
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list order changes.
        return position;
    }
}
