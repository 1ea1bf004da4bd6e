/*
 * Shows up to five products as image cards with a name and a tip, loading each image through Glide
 * with disk caching. Tapping an image opens the product details screen and passes the product code
 * under the PRODUCT_CODE extra. The adapter holds the list by reference, so changes made by the
 * caller show only after a notify call.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;

import java.util.List;

public class Home_BestSellers_Adapter extends RecyclerView.Adapter<Home_BestSellers_Adapter.ViewHolder> {

    private Context context;
    private List<Products> strings;

    public Home_BestSellers_Adapter(Context context, List<Products> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Glide loads into the SimpleDraweeView as a plain ImageView, and fitCenter scales the
        // image to fit inside the view without cropping.
        Glide.with(context)
                .load(strings.get(position).getImage())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.product_image_view);

        holder.product_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Reads the product at the position captured when the row was bound, not the
                // holder's current position.
                intent.putExtra("PRODUCT_CODE", strings.get(position).getProductCode());
                context.startActivity(intent);
            }
        });

        holder.product_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_CODE", strings.get(position).getProductCode());
                context.startActivity(intent);
            }
        });

        holder.tv_productName.setText(strings.get(position).getProductName());
        holder.tv_productSimple.setText(strings.get(position).getTip());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while the list order does not change.
        return position;
    }

    @Override
    public int getItemCount() {

        int load;


        try {
            // Caps the count at five. A list of 8 gives 5, and a list of 3 gives 3.
            if(strings.size() > 5){
                load = 5;
            }else{
                load = strings.size();
            }

        } catch (Exception e) {
            // A null list makes size() throw, which lands here and yields zero items.
            e.printStackTrace();
            load = 0;

        }


        return load;
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView product_image_view;
        TextView tv_productSimple,tv_productName;
        ViewHolder(View itemView) {
            super(itemView);
            product_image_view= (SimpleDraweeView) itemView.findViewById(R.id.product_image_view);
            tv_productSimple=(TextView)itemView.findViewById(R.id.tv_productSimple);
            tv_productName=(TextView)itemView.findViewById(R.id.tv_productName);


        }
    }
}
