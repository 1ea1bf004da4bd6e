/*
 * Binds order products to item_order_product rows with the image, name, specification, unit price
 * and count. No clicks are registered.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.Products;

import java.util.List;

/**
 * 拼团下单页的商品：图片、名称、规格、单价和数量。
 */
public class PayOrderFromAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    public PayOrderFromAdapter(List<Products> list) {
        super(R.layout.item_order_product, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        // Unlike the grid adapters, the price is not passed through MyUtils.onRemoveDecimal. The
        // RMB string resource is prefixed to the raw discount price exactly as given.
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvSpecification, item.getSpecification())
                .setText(R.id.tvPrice, mContext.getString(R.string.RMB) + item.getDiscountPrice())
                .setText(R.id.tvCount, "× " + item.getProductCount());
        // pictures_no replaces any image that fails to load.
        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivProductImg));
    }
}
