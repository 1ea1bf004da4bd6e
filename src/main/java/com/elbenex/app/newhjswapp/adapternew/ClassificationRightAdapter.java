/*
 * Binds product cells in item_threeproduct: the name, the discount price and the original price,
 * both passed through MyUtils.onRemoveDecimal, and a Glide-loaded image that falls back to
 * pictures_no.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;
import com.elbenex.app.util.MyUtils;

import java.util.List;

/**
 * 分类页右侧的商品（分页加载）；商品格子(item_threeproduct)也供更多商品列表用
 */
public class ClassificationRightAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    public ClassificationRightAdapter(List<Products> list) {
        super(R.layout.item_threeproduct, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvAmount, "¥ " + MyUtils.onRemoveDecimal(item.getDiscountPrice()))
                .setText(R.id.tvObsoleteAmount, "¥ " + MyUtils.onRemoveDecimal(item.getPrice()));
        TextView tvObsoleteAmount = helper.getView(R.id.tvObsoleteAmount);
        // Applied on every bind so each recycled cell shows the original price struck through.
        // setFlags replaces the paint's flags instead of adding to them.
        tvObsoleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivProductImg));
        // Both the whole cell and the image report taps to the host's item-child listener.
        helper.addOnClickListener(R.id.layoutAll)
                .addOnClickListener(R.id.ivProductImg);
    }
}
