/*
 * Binds member-exclusive Products to item_threeproduct cells with the same fields and click
 * targets as HomeTransverseNewAdapter, but for the Products type. NewMemberWelfareZoneAdapter
 * inherits this binding unchanged.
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
 * 活动专区：会员独享商品；商品格子(item_threeproduct)也供新人福利专区用
 */
public class MemberActivityZoneAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    public MemberActivityZoneAdapter(List<Products> list) {
        super(R.layout.item_threeproduct, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        // The discount price is the displayed price and price is the struck-through original; both
        // are trimmed by MyUtils.onRemoveDecimal.
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvAmount, "¥ " + MyUtils.onRemoveDecimal(item.getDiscountPrice()))
                .setText(R.id.tvObsoleteAmount, "¥ " + MyUtils.onRemoveDecimal(item.getPrice()));
        TextView tvObsoleteAmount = helper.getView(R.id.tvObsoleteAmount);
        tvObsoleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivProductImg));
        // Registering layoutAll and ivProductImg sends taps on either view to the host's
        // OnItemChildClickListener, together with this row's position.
        helper.addOnClickListener(R.id.layoutAll)
                .addOnClickListener(R.id.ivProductImg);
    }
}
