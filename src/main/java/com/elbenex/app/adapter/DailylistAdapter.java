/*
 * Binds each product to a dailylist_img_item row through BaseQuickAdapter. convert sets the tip
 * and name texts and loads the image with Glide, showing default_image if loading fails. The item
 * count comes straight from the list given to the constructor, which is also handed to the base
 * class.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;

import java.util.List;

public class DailylistAdapter extends BaseQuickAdapter<Products,BaseViewHolder> {


    private Context context;
    private List<Products>mProductsList;
    public DailylistAdapter(Context context,List<Products> products) {
        super(R.layout.dailylist_img_item,products);
        this.context = context;
        mProductsList=products;
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        // setText returns the helper, which is what lets the two text assignments chain.
        helper.setText(R.id.dailylistBrief,item.getTip())
                .setText(R.id.dailylistName,item.getProductName());
        Glide.with(context)
                .load(item.getImage())
                .error(R.drawable.default_image)
                .into((ImageView) helper.getView(R.id.product_image_view));
    }

    @Override
    public int getItemCount() {
        // Reads the size of the same list passed to super, so the count follows any change made to
        // that list.
        return mProductsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
