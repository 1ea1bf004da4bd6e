/*
 * Drives a four-tab bottom bar in which each FooterItem pairs a normal and a selected icon and
 * text colour with a label. getView draws the tab at the current selection index with its selected
 * icon and colour. select changes the selection and redraws, while setSelection only changes
 * state. showTipCount sets the count badge on the tab at index 2: the badge is shown only for
 * counts above zero, and its text is left blank at 100 or more. The tab list is built in the
 * constructor, and the count is fixed at the length of the icon arrays.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.FooterItem;
import com.elbenex.app.listener.CartItemCountChangedListener;

import java.util.ArrayList;
import java.util.List;

public class FooterAdapter2 extends BaseAdapter<FooterItem> {


    /**
     * COLOR_NORMAL and COLOR_SELECTED are colour resource ids that getView turns into actual
     * colours through ContextCompat.getColor.
     */
    public static final int COLOR_NORMAL = R.color.pay_ziti;
    public static final int COLOR_SELECTED = android.R.color.holo_orange_dark;
    /**
     * The icon arrays, the labels and the items list share indexes, so tab i uses IMG_NORMAL[i],
     * IMG_SELECTED[i] and TEXT[i]; all of them must keep the same length.
     */
    public static final int IMG_NORMAL[] = new int[]{R.drawable.onon1, R.drawable.onon2, R.drawable.onon3, R.drawable.onon4};
    public static final int IMG_SELECTED[] = new int[]{R.drawable.on1, R.drawable.on2, R.drawable.on3, R.drawable.on4};
    public static final String TEXT[] = new String[]{"首页", "分类", "购物车", "我的"};
    /**
     * Equals four, and getCount returns this value, so adding a tab means growing every parallel
     * array and the items list together.
     */
    public static final int MAX_SIZE = IMG_SELECTED.length;
    /**
     * Held for callers through getNotify and setNotify.
     */
    CartItemCountChangedListener notify;

    public CartItemCountChangedListener getNotify() {
        return notify;
    }

    public void setNotify(CartItemCountChangedListener notify) {
        this.notify = notify;
    }

    /**
     * Index of the tab that carries the count badge, which is the third tab.
     */
    private static final int TIP_POSITION = 2;

    /**
     * Index that getView draws as selected; it starts at the first tab.
     */
    private int selection = 0;

    public FooterAdapter2(Context context) {
        super(context);
        // Field initializers run before the constructor body wherever the field is declared, so
        // items is already null here, the check passes and the four tabs are always created.
        items = null;
        if (items == null) {
            items = new ArrayList<>();
            items.add(new FooterItem(IMG_NORMAL[0], IMG_SELECTED[0], COLOR_NORMAL, COLOR_SELECTED, TEXT[0]));
            items.add(new FooterItem(IMG_NORMAL[1], IMG_SELECTED[1], COLOR_NORMAL, COLOR_SELECTED, TEXT[1]));
            items.add(new FooterItem(IMG_NORMAL[2], IMG_SELECTED[2], COLOR_NORMAL, COLOR_SELECTED, TEXT[2]));
            items.add(new FooterItem(IMG_NORMAL[3], IMG_SELECTED[3], COLOR_NORMAL, COLOR_SELECTED, TEXT[3]));
        }
    }

    /**
     * Declared after the constructor, but its initializer runs before the constructor body, so the
     * list built there is not overwritten.
     */
    List<FooterItem> items = null;

    @Override
    public int getCount() {
        return MAX_SIZE;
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
     * Clears every item's selected flag before setting one, so exactly one item is flagged. A
     * position outside 0 to 3 throws from items.get after the flags are already cleared, with
     * selection already changed.
     */
    public void setSelection(final int position) {
        selection = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        items.get(position).setSelected(true);
    }

    /**
     * setSelection alone changes only state; notifyDataSetChanged makes the list redraw so the new
     * icon and colour appear.
     */
    public void select(final int position) {
        setSelection(position);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_footer2, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FooterItem item = getItem(position);
        if (item != null) {
            viewHolder.text.setText(item.getText());
            // Which tab is drawn selected depends on the selection index, not on the items'
            // selected flags.
            if (position == selection) {
                viewHolder.image.setImageResource(item.getImgSelected());
                viewHolder.text.setTextColor(ContextCompat.getColor(getContext(), item.getColorSelected()));
            } else {
                viewHolder.image.setImageResource(item.getImgNormal());
                viewHolder.text.setTextColor(ContextCompat.getColor(getContext(), item.getColorNormal()));
            }

            if (item.isShowTip()) {
                viewHolder.layout.setVisibility(View.VISIBLE);
                // Only counts from 1 to 99 are printed: 5 shows "5", while 120 leaves the badge
                // visible with empty text. A count of 0 never reaches here because showTipCount
                // turns the tip off.
                if ((item.getTipCount() < 100) && (item.getTipCount() > 0)) {
                    viewHolder.tip.setText(String.valueOf(item.getTipCount()));
                } else {
                    viewHolder.tip.setText("");
                }
            } else viewHolder.layout.setVisibility(View.GONE);
        }
        convertView.setTag(viewHolder);
        return convertView;
    }
    /**
     * Walks the list until index TIP_POSITION, so only that tab changes. Any count above zero
     * turns the badge on, zero or a negative count turns it off, and the count is stored either
     * way before a single redraw. With three or fewer items the loop never reaches that index and
     * nothing is redrawn.
     */
    public void showTipCount(int count) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                FooterItem item = items.get(i);
                if (i == TIP_POSITION) {
                    if (count > 0) {
                        item.setShowTip(true);
                    } else {
                        item.setShowTip(false);
                    }
                    item.setTipCount(count);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    /**
     * Static nested class, so a holder does not keep a reference to the adapter.
     */
    static class ViewHolder {
        @Bind(R.id.layout)
        LinearLayout layout;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.cart_tip)
        TextView tip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
