/*
 * Lists products as a thumbnail and a name, using Fresco's SimpleDraweeView for the image. Tapping
 * a thumbnail opens ProductDetailsActivity and passes that product's code. Every product in the
 * list gets a row, with no cap.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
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

public class Product_Img_Adapter extends RecyclerView.Adapter<Product_Img_Adapter.ViewHolder> {


    private Context context;
    private List<Products> products;

    public Product_Img_Adapter(Context context, List<Products> products) {
        super();
        this.context = context;
        this.products = products;
    }

    @Override
    public Product_Img_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_re_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.product_image_view.setImageURI(products.get(position).getThumbImage());
        // The scale type goes on the drawee hierarchy, so Fresco fits the whole image inside the
        // view's bounds.
        holder.product_image_view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        // A new listener is attached on every bind and captures that bind's position; the product
        // list is read only when the tap happens.
        holder.product_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到商品详情页面
                Intent intentProductDetails = new Intent(context, ProductDetailsActivity.class);
                // The detail screen receives the product code under the key "PRODUCT_CODE".
                intentProductDetails.putExtra("PRODUCT_CODE", products.get(position).getProductCode());
                context.startActivity(intentProductDetails);
            }
        });

        holder.tv_productName.setText(products.get(position).getProductName());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView product_image_view;
        TextView tv_productName;

        ViewHolder(View itemView) {
            super(itemView);

            product_image_view = (SimpleDraweeView) itemView.findViewById(R.id.product_image_view);
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
        }
    }

}
