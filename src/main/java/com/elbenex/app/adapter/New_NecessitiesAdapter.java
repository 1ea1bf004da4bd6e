/*
 * Binds a list of products to cards that show a thumbnail, a price prefixed with the ¥ sign and a
 * product name. Thumbnails are set as a URI on a SimpleDraweeView, so Fresco loads them, and the
 * inflater is created once from the constructor's context.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;

import java.util.List;

public class New_NecessitiesAdapter extends RecyclerView.Adapter<New_NecessitiesAdapter.ViewHolder> {

    private Context context;
    private List<Products> strings;
    private LayoutInflater mInflater;

    public New_NecessitiesAdapter(Context context, List<Products> strings) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.strings = strings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(mInflater.inflate(R.layout.new_necessities_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Products products = strings.get(position);
        holder.product_image_view.setImageURI(products.getThumbImage());
        // The price is joined as text, so 9.9 shows as ¥9.9 and a null price shows as ¥null.
        holder.dailylistBrief.setText("¥"+products.getPrice());
        holder.dailylistName.setText(products.getProductName());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while the list order is fixed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list throws here. The list is read by reference, so callers must notify after
        // changing it.
        return strings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView product_image_view;
        TextView dailylistBrief;
        TextView dailylistName;

        ViewHolder(View itemView) {
            super(itemView);
            product_image_view = (SimpleDraweeView) itemView.findViewById(R.id.product_image_view);
            dailylistBrief = (TextView) itemView.findViewById(R.id.dailylistBrief);
            dailylistName = (TextView) itemView.findViewById(R.id.dailylistName);
        }
    }
}
