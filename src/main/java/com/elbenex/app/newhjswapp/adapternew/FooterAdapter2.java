/*
 * Backs the five-tab bottom menu from fixed parallel arrays. The constructor builds one FooterItem
 * per label with normal and selected icons and the shared colours of
 * com.elbenex.app.adapter.FooterAdapter2. The adapter keeps one selected index and stores the cart
 * badge state in the item at TIP_POSITION. select and showTipCount change that state and call
 * notifyDataSetChanged, and getView redraws each cell from it.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbenex.app.R;
import com.elbenex.app.adapter.BaseAdapter;
import com.elbenex.app.bean.FooterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城底部菜单：首页、分类、发现、购物车、我的（与 FirstNewActivity 的 5 个标签同序），购物车显示商品数。
 */
public class FooterAdapter2 extends BaseAdapter<FooterItem> {
    /**
     * The three arrays are read at the same index, so their orders must match. TEXT.length bounds
     * the constructor loop, so each icon array needs at least that many entries.
     */
    private static final int[] IMG_NORMAL = {R.drawable.onon1, R.drawable.onon2, R.drawable.onon5, R.drawable.onon3, R.drawable.onon4};
    private static final int[] IMG_SELECTED = {R.drawable.on1, R.drawable.on2, R.drawable.on5, R.drawable.on3, R.drawable.on4};
    private static final String[] TEXT = {"首页", "分类", "发现", "购物车", "我的"};
    /**
     * The index of the "购物车" entry in TEXT.
     */
    private static final int TIP_POSITION = 3;

    private final List<FooterItem> items = new ArrayList<>();
    private int selection = 0;

    public FooterAdapter2(Context context) {
        super(context);
        for (int i = 0; i < TEXT.length; i++) {
            items.add(new FooterItem(IMG_NORMAL[i], IMG_SELECTED[i], com.elbenex.app.adapter.FooterAdapter2.COLOR_NORMAL,
                    com.elbenex.app.adapter.FooterAdapter2.COLOR_SELECTED, TEXT[i]));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FooterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position is not range-checked, so a value outside 0–4 leaves every cell unselected.
     */
    public void select(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    public void showTipCount(int count) {
        FooterItem item = items.get(TIP_POSITION);
        // A count of zero or below hides the badge.
        item.setShowTip(count > 0);
        item.setTipCount(count);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_footer2, parent, false);
        }
        FooterItem item = getItem(position);
        boolean selected = position == selection;
        TextView text = (TextView) convertView.findViewById(R.id.text);
        text.setText(item.getText());
        text.setTextColor(ContextCompat.getColor(getContext(), selected ? item.getColorSelected() : item.getColorNormal()));
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(selected ? item.getImgSelected() : item.getImgNormal());
        convertView.findViewById(R.id.layout).setVisibility(item.isShowTip() ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.cart_tip)).setText(item.getTipCount() > 0 && item.getTipCount() < 100 ? String.valueOf(item.getTipCount()) : "");
        return convertView;
    }
}
