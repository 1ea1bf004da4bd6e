/*
 * Shows at most six products as rows. Each row has a thumbnail loaded by Glide, a "¥"-prefixed
 * price, the product name and a sold-out badge that appears when available stock falls below its
 * warning level. Row clicks go through each ViewHolder to the OnItemClickListener held by the
 * adapter. Each holder copies that listener when it is created, so setOnItemClickListener must run
 * before the RecyclerView creates its rows.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;

import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.ViewHolder> {

    private Context context;
    private List<Products> products;
    // 添加自定义点击事件
    private OnItemClickListener mClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Holders created before this call keep the listener that was set when they were built; only
     * holders inflated afterwards receive the new one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public ProductDetailsAdapter(Context context, List<Products> products) {
        super();
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_necessities_item, parent, false);
        return new ViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Glide ties the request to the adapter's context and decodes at 300×300 pixels, and
        // fitCenter scales the image inside that box.
        Glide.with(context).load(products.get(position).getThumbImage()).fitCenter().override(300, 300).into(holder.product_image_view);

        // Both stock figures arrive as strings and are parsed here, so a value that is not a whole
        // number throws NumberFormatException while the row binds.
        int num =  Integer.parseInt(products.get(position).getAvailableQty());
        int num2 =  Integer.parseInt(products.get(position).getAvailableQtyWarning());

        // With 3 available and a warning level of 5 the badge shows; with 5 and 5 it is hidden,
        // because the test is strictly less than.
        if (num < num2){
            holder.ImgSellOut.setVisibility(View.VISIBLE);
        }else {
            holder.ImgSellOut.setVisibility(View.GONE);
        }

        // The add-to-cart icon from the shared row layout is hidden in every row this adapter
        // binds.
        holder.ImgAddShop.setVisibility(View.GONE);

        holder.dailylistBrief.setText("¥ " + products.get(position).getPrice());
        holder.dailylistName.setText(products.get(position).getProductName());
    }

    public List<Products> getStrings() {
        return products;
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows: a list of 10 products shows 6 rows, while a list of 4 shows all
        // 4.
        if (products.size()>6){
            return 6;
        }else {
            return products.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 添加自定义点击事件的逻辑
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView product_image_view;
        TextView dailylistBrief;
        TextView dailylistName;
        ImageView ImgAddShop;
        ImageView ImgSellOut;
        private OnItemClickListener mListener;//声明自定义的监听器

        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            // The holder is the click listener for the whole row view, not only for its image.
            itemView.setOnClickListener(this);

            product_image_view = (SimpleDraweeView) itemView.findViewById(R.id.product_image_view);
            dailylistBrief = (TextView) itemView.findViewById(R.id.dailylistBrief);
            dailylistName = (TextView) itemView.findViewById(R.id.dailylistName);
            ImgAddShop = (ImageView) itemView.findViewById(R.id.ImgAddShop);//加入购物车
            ImgSellOut = (ImageView) itemView.findViewById(R.id.ImgSellOut);//卖完了
        }

        //将当前的点击事件，转交给自定义的点击事件处理
        @Override
        public void onClick(View v) {
            // Passes the clicked view and the holder's position to whatever listener was captured
            // when the holder was built.
            mListener.onItemClick(v, getPosition());
        }
    }
}
