/*
 * Binds the best-seller ranking to item_re_mai_bangdang rows, working out each rank from the row's
 * position.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.util.MyUtils;

import java.util.List;

/**
 * 热卖榜单：名次、图片、名称和价格；整行和加购图标都交给页面的 OnItemChildClickListener。
 */
public class ReMaiBangdangListAdapter extends BaseQuickAdapter<Advertisements, BaseViewHolder> {

    public ReMaiBangdangListAdapter(List<Advertisements> list) {
        super(R.layout.item_re_mai_bangdang, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Advertisements item) {
        // The rank is 1-based and skips headers. With one header view, the first data row sits at
        // layout position 1, so its rank is 1 - 1 + 1 = 1. It is recomputed on each bind, so ranks
        // follow the current order. Taps on the row and on ivAddShop both arrive as child clicks.
        helper.setText(R.id.tvRank, String.valueOf(helper.getLayoutPosition() - getHeaderLayoutCount() + 1))
                .setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvAmount, "¥ " + MyUtils.onRemoveDecimal(item.getDiscountPrice()))
                .addOnClickListener(R.id.layoutAll)
                .addOnClickListener(R.id.ivAddShop);
        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivProductImg));
    }
}
