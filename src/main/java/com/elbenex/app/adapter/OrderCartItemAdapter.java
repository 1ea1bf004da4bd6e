/*
 * Shows cart items, one row each, with a selection checkbox and +/- buttons that change the
 * product count. Each count change updates the CartItem in place and reports the product to the
 * hosting context when it implements CartProductOperationListener. It then stores the new count in
 * ProductDBHelper under the product code, asks totalPriceSumListener to recompute the sum and
 * redraws. selectAll sets every item's selection at once. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.Products;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.CartTotalPriceSumListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.sql.ProductDBHelper;
import com.loopj.android.image.SmartImageView;

import java.util.List;

/**
 * 商品列表
 */
public class OrderCartItemAdapter extends BaseAdapter<CartItem> {

    /**
     * Taken from the context only when it implements CartProductOperationListener; while it is
     * null, the +/- buttons change nothing.
     */
    CartProductOperationListener listener;
    /**
     * Called after every selection or count change, so it must not be null.
     */
    CartTotalPriceSumListener totalPriceSumListener;

    public OrderCartItemAdapter(Context context, List<CartItem> list, CartTotalPriceSumListener totalPriceSumListener) {
        super(context, list);
        if(context instanceof CartProductOperationListener){
            listener = (CartProductOperationListener) context;
        }
        this.totalPriceSumListener = totalPriceSumListener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the CartItem's own id rather than the position.
        return getItem(position).getId();
    }

    /**
     * Marks every item selected or unselected, then redraws so each row's checkbox picks up the
     * new flag. The total listener is not called here.
     */
    public void selectAll(boolean b) {
        List<CartItem> items =  getList();
        for (CartItem cartItem : items){
            cartItem.setSelected(b);
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_cart_item, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is tagged as soon as the row is created, so a later recycled view can
            // fetch it.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CartItem item = getItem(position);
        final Products products = item.getProducts();
        // A cart item with no product leaves a recycled row showing its old content.
        if(products != null){
            // detach the recycled row's listener so it doesn't fire for the previous item
            holder.selected.setOnCheckedChangeListener(null);
            // The checked state comes from the item. The new listener writes user toggles back to
            // that same item before the sum is recomputed.
            holder.selected.setChecked(item.isSelected());
            holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setSelected(isChecked);
                    totalPriceSumListener.updateCartSumPrice();
                }
            });
            holder.productName.setText(item.getProducts().getProductName());
            // Code, PV and price are shown behind fixed labels; a price of 99 becomes "价格: ￥99".
            holder.productNo.setText(String.format("编号: %s", item.getProducts().getProductCode()));
            holder.productPV.setText(String.format("PV：￥%s", item.getProducts().getPV()));
            holder.productPrice.setText(String.format("价格: ￥%s", item.getProducts().getPrice()));
            holder.productCount.setText(String.valueOf(item.getProductCount()));
            holder.increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCartProductsChanged(Direction.ADD, products.getProductId());
                        // The count is raised before the database write so the write stores the
                        // new value; for example, 2 becomes 3 in both places.
                        item.setProductCount(item.getProductCount() + 1);
                        ProductDBHelper.getInstance().UpdateProductCount(products.getProductCode(), item.getProductCount());
                        totalPriceSumListener.updateCartSumPrice();
                        notifyDataSetChanged();
                    }
                }
            });
            holder.decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count never drops below 1. From 1, the computed 0 returns early; from 3,
                    // the item and the database both get 2.
                    int count = item.getProductCount() - 1;
                    if(count < 1){
                        return;
                    }
                    if(listener != null){
                        listener.onCartProductsChanged(Direction.REMOVE, products.getProductId());
                        item.setProductCount(count);
                        ProductDBHelper.getInstance().UpdateProductCount(products.getProductCode(), count);
                        totalPriceSumListener.updateCartSumPrice();
                        notifyDataSetChanged();
                    }
                }
            });
            // The thumbnail is loaded only when its URL is longer than 4 characters. Otherwise
            // setImageUrl is skipped and a recycled row keeps its earlier picture.
            if (item.getProducts() != null && item.getProducts().getThumbImage() != null && item.getProducts().getThumbImage().length() > 4) {
                holder.productImage.setImageUrl(item.getProducts().getThumbImage());
            }
            convertView.setTag(holder);
        }
        return convertView;
    }

    static class ViewHolder {

        CheckBox selected;

        SmartImageView productImage;

        TextView productCount;

        TextView productName;

        TextView productNo;

        TextView productPrice;

        TextView productPV;

        TextView increase;

        TextView decrease;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
