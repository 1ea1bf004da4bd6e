/*
 * Binds live-stream product rows with the name, a ¥-prefixed live-stream price and a Glide-loaded
 * image. layoutAll is registered as a child click target, so taps on the whole row reach the
 * adapter's item-child click listener rather than a handler here.
 */
package com.elbenex.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.LiveStreamProducts;

import java.util.List;

public class SelectBottomProductListAdapter extends BaseQuickAdapter<LiveStreamProducts,BaseViewHolder> {

    public SelectBottomProductListAdapter(List<LiveStreamProducts> data) {
        super(R.layout.item_zhi_bo_product, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveStreamProducts liveStreamProducts) {

        baseViewHolder.setText(R.id.tvProductName,liveStreamProducts.getProductName())
        .setText(R.id.tvDiscountPrice,"¥"+liveStreamProducts.getLiveStreamPrice())
        .addOnClickListener(R.id.layoutAll);

        Glide.with(mContext).load(liveStreamProducts.getImage()).into((ImageView) baseViewHolder.getView(R.id.ivProductImg));
    }
}
