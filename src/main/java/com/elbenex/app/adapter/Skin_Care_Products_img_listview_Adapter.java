/*
 * Shows a product strip in a RecyclerView, capped at five rows, each filled from a Products entry
 * with its image loaded by URL, its name and its tip. onCreateViewHolder inflates product_img_item
 * and the nested ViewHolder looks up its three views once per inflated row; onBindViewHolder then
 * fills them for a position and makes the image open ProductDetailsActivity with that product's
 * code. The list passed in is kept by reference and read again on every bind and every click.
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

public class Skin_Care_Products_img_listview_Adapter extends RecyclerView.Adapter<Skin_Care_Products_img_listview_Adapter.ViewHolder> {
    private Context context;
    private List<Products> products;

    public  Skin_Care_Products_img_listview_Adapter(Context context, List<Products> products)
    {this.context=context;
        this.products=products;}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder=new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_img_item,parent,false));
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Uri uri = Uri.parse(products.get(position).getImage());
        holder.product_image_view.setImageURI(uri);
        //拉伸填满控件
        holder.product_image_view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // The click reads products.get(position) when tapped, not at bind time, so the list must
        // still hold that index then; the product code travels under the extra key PRODUCT_CODE.
        holder.product_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_CODE",products.get(position).getProductCode());
                context.startActivity(intent);
            }
        });
        holder.product_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_CODE",products.get(position).getProductCode());
                context.startActivity(intent);
            }
        });
        holder.tv_productName.setText(products.get(position).getProductName());
        holder.tv_productSimple.setText(products.get(position).getTip());
    }

    @Override
    public int getItemCount() {
        int count;
        try {
            // Caps the row count at five: eight products show five rows, three products show
            // three. A null list makes size() throw, which the catch turns into zero rows.
            count= products.size()>5?5:products.size();
        } catch (Exception e) {
            e.printStackTrace();
            count= 0;
        }
        return count;
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item that moves to another position gets a different
        // id.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView product_image_view;
        TextView tv_productSimple;
        TextView tv_productName;
        ViewHolder(View itemView) {
            super(itemView);
            product_image_view=(SimpleDraweeView) itemView.findViewById(R.id.product_image_view);
            tv_productSimple=(TextView) itemView.findViewById(R.id.tv_productSimple);
            tv_productName=(TextView)itemView.findViewById(R.id.tv_productName);
        }
    }
}
