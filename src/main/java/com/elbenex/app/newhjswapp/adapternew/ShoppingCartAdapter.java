/*
 * Binds cart products to rows with name, specification, discount price after the RMB string
 * resource, quantity and a selection checkbox, plus a Glide image with a fallback drawable. The
 * checkbox, the whole row, the decrease and increase controls and the count field all report child
 * clicks. Selection and quantity changes are therefore handled by whoever listens on this adapter.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.Products;

import java.util.List;

/**
 * 购物车列表
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    /**
     * Declared here, so it hides the base adapter's field of the same name; this copy, set from
     * the constructor, is the one used for the string resource and Glide.
     */
    Context mContext;
    List<Products> mProductsList;

    public ShoppingCartAdapter(Context context, List<Products> list) {
        super(R.layout.item_shopping_cart, list);
        mContext=context;
        mProductsList=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Products item) {
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvSpecifications, item.getSpecification())
                .setText(R.id.tvProductPrice, mContext.getString(R.string.RMB)+item.getDiscountPrice())
                .setText(R.id.editCount,""+item.getProductCount());

        // The selection flag is stored as text. parseBoolean gives true only for "true" in any
        // case, so null or any other text leaves the box unchecked.
        helper.setChecked(R.id.cbSelected,Boolean.parseBoolean(item.getSelected()));

        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivProductImg));

        helper.addOnClickListener(R.id.cbSelected).
                addOnClickListener(R.id.layoutAllCart).
                addOnClickListener(R.id.tvDecrease).
                addOnClickListener(R.id.editCount).
                addOnClickListener(R.id.tvIncrease);
    }

}
