/*
 * Shows one image per row for a material list where each item is either an add entry or a picture
 * to show. Add entries load their add image, others load their show image, and taps on the image
 * go to the adapter's child-click listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.SourceMaterialAdd;

import java.util.List;

public class SourceMaterialAddAdapter extends BaseQuickAdapter<SourceMaterialAdd, BaseViewHolder> {

    public SourceMaterialAddAdapter(List<SourceMaterialAdd> list) {
        super(R.layout.item_sourcematerial, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceMaterialAdd item) {
        // The one ImageView serves both kinds, and every bind loads one of the two images, so a
        // recycled row never keeps the previous item's picture.
        if (item.isAdd()){
            Glide.with(mContext).load(item.getAddImg()).into((ImageView) helper.getView(R.id.ivImg));
        }else {
            Glide.with(mContext).load(item.getShowImg()).into((ImageView) helper.getView(R.id.ivImg));
        }
        helper.addOnClickListener(R.id.ivImg);
    }
}
