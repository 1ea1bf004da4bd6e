/*
 * Shows product cards with name, discount price and a struck-through regular price, both prefixed
 * with a yuan sign and with decimals removed by MyUtils. Each card also has a Glide icon with a
 * fallback. Only the icon is registered as a child click.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.util.MyUtils;

import java.util.List;

/**
 * 首页
 */
public class TopTransverseNewAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    public TopTransverseNewAdapter(List<Products> list) {
        super(R.layout.item_home_botton_product, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        helper.setText(R.id.tvName,item.getProductName())
                .setText(R.id.tvPrice,"¥ "+ MyUtils.onRemoveDecimal(item.getDiscountPrice()))
                .setText(R.id.tvOldPrice,"¥ "+ MyUtils.onRemoveDecimal(item.getPrice()));
        helper.setText(R.id.tvTip,"立即购买");
        // The tip text is set and then hidden right away, since false here means the view is gone.
        helper.setGone(R.id.tvTip,false);
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        // setFlags replaces the paint's whole flag set with strike-through alone.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(item.getImage()).error(R.drawable.pictures_no).into((ImageView) helper.getView(R.id.ivIcon));
        helper.addOnClickListener(R.id.ivIcon);
    }
}
