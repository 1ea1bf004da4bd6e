/*
 * Lists per-member records: head image with a fallback drawable, member name, member code, phone,
 * quantity, order status, the claim time formatted by DateHelper with arguments 2 and 4, and the
 * order code with labels. The copy control is registered as a child click so the owner performs
 * the copy.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.TuoKeBaoDetails;

import java.util.List;

/**
 * 拓客宝列表
 */
public class TuokebaoDetailAdapter extends BaseQuickAdapter<TuoKeBaoDetails, BaseViewHolder> {

    public TuokebaoDetailAdapter(List<TuoKeBaoDetails> list) {
        super(R.layout.item_tuoke_bao_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuoKeBaoDetails item) {

        Glide.with(mContext).load(item.getHeadImgUrl()).error(R.drawable.head_bg).into((ImageView) helper.getView(R.id.ivHeadImg));
        helper.setText(R.id.tvFullName, item.getMemberName())
                .setText(R.id.tvMemberCode, item.getMemberCode())
                .setText(R.id.tvPhone,"手机号："+ item.getMobilePhone())
                .setText(R.id.tvCount,item.getQty())
                .setText(R.id.tvOrderStatus,item.getOrderStatus())
                .setText(R.id.tvCreationTime,"领取时间："+DateHelper.DateTypeFormatting(item.getOrderCreationTime(),2,4))
                .setText(R.id.tvOrderCode,"订单编号："+item.getOrderCode())
                .addOnClickListener(R.id.tvCopy);

        // The copy button shows only when there is an order code; a null code hides it.
        helper.setGone(R.id.tvCopy,item.getOrderCode() == null || item.getOrderCode().equals("") ? false : true);

    }

}
