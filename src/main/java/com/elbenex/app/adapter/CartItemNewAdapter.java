/*
 * A RecyclerView cart adapter built on BaseQuickAdapter. convert fills each row with the product
 * fields, a selection checkbox and plus/minus buttons. Quantity changes go to the hosting
 * CartProductOperationListener and update the local count. Selection and quantity changes both
 * trigger the total-price listener, and the last row touched is remembered for ChangeNum.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.Products;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.CartTotalPriceSumListener;
import com.elbenex.app.listener.Direction;
import com.loopj.android.image.SmartImageView;

import java.util.List;

/**
 * 购物车列表（RecyclerView 版），行的内容和加减规则同 OrderCartItemAdapter。
 */
public class CartItemNewAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {

    /**
     * 只有 context 实现了该接口时才有，否则加减按钮不起作用。
     */
    private CartProductOperationListener listener;
    /**
     * Called after every selection or quantity change so the host can recompute the total. It is
     * used without a null check.
     */
    private CartTotalPriceSumListener totalPriceSumListener;
    /**
     * The row most recently acted on through its increase, decrease or count view. It stays null
     * until one of those is clicked.
     */
    private CartItem changedItem;

    public CartItemNewAdapter(Context context, List<CartItem> list, CartTotalPriceSumListener totalPriceSumListener) {
        super(R.layout.item_simple_cart_item, list);
        if (context instanceof CartProductOperationListener) {
            listener = (CartProductOperationListener) context;
        }
        this.totalPriceSumListener = totalPriceSumListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItem item) {
        final Products products = item.getProducts();
        // Rows whose CartItem has no product are left unbound.
        if (products == null) {
            return;
        }
        CheckBox selected = helper.getView(R.id.selected);
        // The old listener is cleared first. Otherwise setChecked on a recycled checkbox would
        // fire the previous row's listener and change that item.
        selected.setOnCheckedChangeListener(null);
        selected.setChecked(item.isSelected());
        selected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            totalPriceSumListener.updateCartSumPrice();
        });
        helper.setText(R.id.text, products.getProductName())
                .setText(R.id.text1, String.format("编号: %s", products.getProductCode()))
                .setText(R.id.product_pv, String.format("PV：￥%s", products.getPV()))
                .setText(R.id.text2, String.format("价格: ￥%s", products.getPrice()))
                .setText(R.id.count, String.valueOf(item.getProductCount()));
        // The clicked row is recorded even without a listener. The count changes only when a
        // listener exists, and it changes after the listener is told about the addition.
        helper.setOnClickListener(R.id.increase, v -> {
            changedItem = item;
            if (listener != null) {
                listener.onCartProductsChanged(Direction.ADD, products.getProductId());
                item.setProductCount(item.getProductCount() + 1);
                totalPriceSumListener.updateCartSumPrice();
                notifyDataSetChanged();
            }
        });
        helper.setOnClickListener(R.id.decrease, v -> {
            changedItem = item;
            // The quantity never drops below 1. At a count of 1 the new value would be 0, so the
            // click returns early, though the row is still recorded.
            int count = item.getProductCount() - 1;
            if (count < 1) {
                return;
            }
            if (listener != null) {
                listener.onCartProductsChanged(Direction.REMOVE, products.getProductId());
                item.setProductCount(count);
                totalPriceSumListener.updateCartSumPrice();
                notifyDataSetChanged();
            }
        });
        // Tapping the count only marks the row. It changes nothing.
        helper.setOnClickListener(R.id.count, v -> changedItem = item);
        // A thumbnail is loaded only when the image string is longer than four characters.
        // Otherwise the image view keeps whatever it showed before.
        if (products.getThumbImage() != null && products.getThumbImage().length() > 4) {
            ((SmartImageView) helper.getView(R.id.image)).setImageUrl(products.getThumbImage());
        }
    }

    /**
     * 最近一次改数量的购物车行。
     */
    public CartItem ChangeNum() {
        return changedItem;
    }
}
