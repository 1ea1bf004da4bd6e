/*
 * Lists items with product name, the discount price shown struck through in tvOldAmount, and a
 * Glide image falling back to default_image. The whole row is registered as a child click.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.TuoKeBaos;

import java.util.List;

/**
 * 拓客宝列表
 */
public class TuokebaoAdapter extends BaseQuickAdapter<TuoKeBaos, BaseViewHolder> {

    public TuokebaoAdapter(List<TuoKeBaos> list) {
        super(R.layout.item_tuo_ke_bao, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuoKeBaos item) {
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvOldAmount, "¥" + item.getDiscountPrice())
                .addOnClickListener(R.id.layoutAll);

        Glide.with(mContext).load(item.getImage()).error(R.drawable.default_image).into((ImageView) helper.getView(R.id.ivProductImg));

        TextView tvOldAmount = helper.getView(R.id.tvOldAmount);
        // setFlags replaces the whole flag set, so anti-aliasing is ORed in with strike-through to
        // keep the text smooth.
        tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
    }

}
