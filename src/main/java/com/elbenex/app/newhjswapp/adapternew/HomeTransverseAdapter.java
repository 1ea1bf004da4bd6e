/*
 * Binds products to item_home_botton_product cells for the home page's horizontal strip. The type
 * string given at construction decides, for every row, whether the old price is shown.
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
 * 首页横向商品条：type "1" 限时优惠（显示划线原价），"2" 人气推荐（只显示售价）。
 */
public class HomeTransverseAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    /**
     * Compared only against "1"; any other value, including null, hides the old price.
     */
    private String type;

    public HomeTransverseAdapter(String type, List<Products> list) {
        super(R.layout.item_home_botton_product, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        // setGone shows the view when the flag is true and removes it otherwise. So the old price
        // appears only for type "1", and the tip is always removed.
        helper.setText(R.id.tvName, item.getProductName())
                .setText(R.id.tvPrice, "¥ " + MyUtils.onRemoveDecimal(item.getDiscountPrice()))
                .setText(R.id.tvOldPrice, "¥ " + MyUtils.onRemoveDecimal(item.getPrice()))
                .setGone(R.id.tvOldPrice, "1".equals(type))
                .setGone(R.id.tvTip, false);
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(item.getImage()).error(R.drawable.pictures_no).into((ImageView) helper.getView(R.id.ivIcon));
        helper.addOnClickListener(R.id.ivIcon);
    }
}
