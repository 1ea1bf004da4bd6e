/*
 * A plain RecyclerView adapter that shows one remote image per item, taken from a caller-owned
 * list of image addresses.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenex.app.R;

import java.util.List;

/**
 * 活动专区顶部轮播的图片，每项是一个图片地址。
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, so changes take effect only after a notify call. It must not
     * be null, because getItemCount reads its size.
     */
    private List<String> data;

    public ShopAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide replaces any image left from an earlier binding of this recycled holder, and shows
        // pictures_no if the load fails.
        Glide.with(context).load(data.get(position)).error(R.drawable.pictures_no).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(android.view.View itemView) {
            super(itemView);
            // The image view is looked up once per holder and then reused across bindings.
            image = (ImageView) itemView.findViewById(R.id.ivShopImage);
        }
    }
}
