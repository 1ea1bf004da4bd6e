/*
 * Binds each TuoKeBaoDetails entry into an item_tuo_ke_bao_my row of a BaseQuickAdapter list. The
 * row shows the product name and a ¥-prefixed discount price drawn struck through, and Glide loads
 * the product image with a default fallback. The layoutAll container is hidden when IsUsed reads
 * as true, and its clicks go to the adapter's child-click listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.TuoKeBaoDetails;

import java.util.List;

/**
 * 我的拓客宝
 */
public class TuokebaoMyAdapter extends BaseQuickAdapter<TuoKeBaoDetails, BaseViewHolder> {


    public TuokebaoMyAdapter(List<TuoKeBaoDetails> data) {
        super(R.layout.item_tuo_ke_bao_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuoKeBaoDetails item) {

        // setGone shows the view when its flag is true. A null IsUsed, an empty one or any text
        // other than "true" in any letter case therefore keeps the container visible.
        helper.setGone(R.id.layoutAll, !Boolean.parseBoolean(item.getIsUsed()));
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvOldAmount, "¥" + item.getDiscountPrice())
                .addOnClickListener(R.id.layoutAll);

        Glide.with(mContext)
                .load(item.getImage())
                .error(R.drawable.default_image)
                .into((ImageView) helper.getView(R.id.ivProductImg));

        TextView tvOldAmount = helper.getView(R.id.tvOldAmount);
        // setFlags replaces the whole flag set, so any flags the paint had before are dropped.
        tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //Paint.ANTI_ALIAS_FLAG 抗锯齿
    }
}
