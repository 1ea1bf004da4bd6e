/*
 * Binds flash-sale products to item_flash_sale rows and picks the buy-button label from a fixed
 * array, using the time slot chosen at construction. The shared row binding lives in a static
 * helper, so MiaoShaListAdapter can reuse it with its own label.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.util.MyUtils;

import java.util.List;

/**
 * 限时疯抢的商品；按钮文字随时段：timeType 0（或 1 且 flashSaleType 1）正在疯抢，1 即将开抢，2 明日预告。
 */
public class HomeDiscountListAdapter extends BaseQuickAdapter<FlashSales, BaseViewHolder> {

    private static final String[] BUY_TEXT = {"马上抢", "即将开抢", "明日开抢"};

    /**
     * Index into BUY_TEXT, normalised once in the constructor and shared by every row.
     */
    private int timeType;

    public HomeDiscountListAdapter(List<FlashSales> list, int timeType, int flashSaleType) {
        super(R.layout.item_flash_sale, list);
        // Example: timeType 1 with flashSaleType 1 becomes 0, which is the first label. timeType 1
        // with flashSaleType 0 stays 1.
        this.timeType = timeType == 1 && flashSaleType == 1 ? 0 : timeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashSales item) {
        bindFlashSale(mContext, helper, item);
        // Out-of-range slots fall back to index 0, so timeType 5 or -1 shows the first label
        // instead of throwing.
        helper.setText(R.id.tvBuy, BUY_TEXT[timeType >= 0 && timeType < BUY_TEXT.length ? timeType : 0]);
    }

    /**
     * 秒杀行的公共部分，MiaoShaListAdapter 也用。
     */
    static void bindFlashSale(android.content.Context context, BaseViewHolder helper, FlashSales item) {
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvAmount, "¥ " + MyUtils.onRemoveDecimal(item.getDiscountPrice()))
                .setText(R.id.tvObsoleteAmount, "¥ " + MyUtils.onRemoveDecimal(item.getPrice()))
                .addOnClickListener(R.id.layoutAll);
        TextView tvObsoleteAmount = helper.getView(R.id.tvObsoleteAmount);
        tvObsoleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(item.getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivProductImg));
    }
}
