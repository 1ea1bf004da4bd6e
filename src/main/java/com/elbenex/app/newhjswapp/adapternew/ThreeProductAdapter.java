/*
 * Shows product cards with a name, a price with decimals removed by MyUtils.onRemoveDecimal, a
 * struck-through old-amount view and a Glide image fitted to its view with a fallback drawable.
 * The whole card is registered as a child click.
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

public class ThreeProductAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    public ThreeProductAdapter(List<Products> list) {
        super(R.layout.item_threeproduct, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvAmount, MyUtils.onRemoveDecimal(item.getPrice()));
        // No text is set on this view here, so it shows whatever the layout holds. setFlags
        // replaces the whole paint flag set, which drops any other flags such as anti-aliasing.
        TextView tvObsoleteAmount = helper.getView(R.id.tvObsoleteAmount);
        tvObsoleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.pictures_no)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.ivProductImg));

        helper.addOnClickListener(R.id.layoutAll);
    }
}
