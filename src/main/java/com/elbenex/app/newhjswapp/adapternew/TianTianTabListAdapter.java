/*
 * Lists group-buy records: creation time formatted by DateHelper with arguments 2 and 4, order
 * status, product name, a quantity, the amount after a yuan sign, and a Glide image. The whole row
 * is registered as a child click.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;

import java.util.List;

public class TianTianTabListAdapter extends BaseQuickAdapter<GroupBuyDetails, BaseViewHolder> {

    public TianTianTabListAdapter(List<GroupBuyDetails> list) {
        super(R.layout.item_tiantian, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyDetails item) {
        helper.setText(R.id.tvCreationTime, DateHelper.DateTypeFormatting(item.getCreationTime(), 2, 4))
                .setText(R.id.tvOrderStatus, item.getStatus())
                .setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvCount, "× 1")
                .setText(R.id.tvPrice, "¥ " + item.getProductAmount());

        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivProductImg));
        helper.addOnClickListener(R.id.layoutAll);
    }
}
