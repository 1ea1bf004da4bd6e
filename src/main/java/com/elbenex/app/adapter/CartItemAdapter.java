/*
 * A cart list adapter that builds its rows through OrderCartItemAdapter and also remembers which
 * cart row the user last touched to change a quantity.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elbenex.app.R;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.listener.CartTotalPriceSumListener;

import java.util.List;

/**
 * 购物车列表：OrderCartItemAdapter 的行，另记下最近一次改数量的那一行（ChangeNum）。
 */
public class CartItemAdapter extends OrderCartItemAdapter {

    /**
     * Null until the increase, decrease or count view of some row is touched.
     */
    private CartItem changedItem;

    public CartItemAdapter(Context context, List<CartItem> list, CartTotalPriceSumListener totalPriceSumListener) {
        super(context, list, totalPriceSumListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The row's item is captured here, so each rebuilt row's listener points at the item
        // currently shown, even on recycled views.
        final CartItem item = getItem(position);
        // 触摸加、减或数量时记下这一行，不拦截原有的点击
        View.OnTouchListener mark = (v, event) -> {
            changedItem = item;
            return false;
        };
        view.findViewById(R.id.increase).setOnTouchListener(mark);
        view.findViewById(R.id.decrease).setOnTouchListener(mark);
        view.findViewById(R.id.count).setOnTouchListener(mark);
        return view;
    }

    /**
     * 最近一次改数量的购物车行。
     */
    public CartItem ChangeNum() {
        return changedItem;
    }
}
