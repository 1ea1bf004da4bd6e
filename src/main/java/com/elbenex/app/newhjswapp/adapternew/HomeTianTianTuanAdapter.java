/*
 * Binds group-buy products to item_home_botton_product cells. Each cell shows the group price, the
 * struck-through original price, the required member count and the image, and only the image
 * reports clicks.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;
import com.elbenex.app.util.MyUtils;

import java.util.List;

/**
 * 首页天天团：横向的拼团商品，显示拼团价、原价和几人团。
 */
public class HomeTianTianTuanAdapter extends BaseQuickAdapter<GroupBuyProducts, BaseViewHolder> {

    public HomeTianTianTuanAdapter(List<GroupBuyProducts> list) {
        super(R.layout.item_home_botton_product, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyProducts item) {
        // The tip is the needed quantity followed by a fixed suffix; for example, needQty 3 shows
        // "3人团".
        helper.setText(R.id.tvName, item.getProductName())
                .setText(R.id.tvPrice, "¥ " + MyUtils.onRemoveDecimal(item.getGroupBuyPrice()))
                .setText(R.id.tvOldPrice, "¥ " + MyUtils.onRemoveDecimal(item.getPrice()))
                .setText(R.id.tvTip, item.getNeedQty() + "人团");
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        // setFlags replaces the paint flags with strike-through. It is set again on every bind
        // because rows are recycled.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Glide falls back to pictures_no when the image cannot load.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.pictures_no).into((ImageView) helper.getView(R.id.ivIcon));
        helper.addOnClickListener(R.id.ivIcon);
    }
}
