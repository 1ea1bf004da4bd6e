/*
 * Binds flash-sale products through HomeDiscountListAdapter's shared row helper. Unlike that
 * adapter, it has no time slot.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.FlashSales;

import java.util.List;

/**
 * 秒杀专场的商品，行的样式同 HomeDiscountListAdapter。
 */
public class MiaoShaListAdapter extends BaseQuickAdapter<FlashSales, BaseViewHolder> {

    public MiaoShaListAdapter(List<FlashSales> list) {
        super(R.layout.item_flash_sale, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashSales item) {
        HomeDiscountListAdapter.bindFlashSale(mContext, helper, item);
        // The label is fixed after the shared binding, so every row shows the first buy label
        // whatever its timing.
        helper.setText(R.id.tvBuy, "马上抢");
    }
}
