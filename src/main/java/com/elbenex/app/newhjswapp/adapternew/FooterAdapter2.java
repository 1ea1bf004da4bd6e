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

/**
 * 商城底部菜单：首页、分类、发现、购物车、我的（位置即 FirstNewActivity 的 fragment tag），购物车显示件数
 */
public class FooterAdapter2 extends BaseAdapter<FooterItem> {

    private static final int[] IMG_NORMAL = {R.drawable.onon1, R.drawable.onon2, R.drawable.onon2, R.drawable.onon3, R.drawable.onon4};
    private static final int[] IMG_SELECTED = {R.drawable.on1, R.drawable.on2, R.drawable.on2, R.drawable.on3, R.drawable.on4};
    private static final String[] TEXT = {"首页", "分类", "发现", "购物车", "我的"};
    private static final int TIP_POSITION = 3;

    private final FooterItem[] items = new FooterItem[TEXT.length];
    private int selection = 0;

    public FooterAdapter2(Context context) {
        super(context);
        for (int i = 0; i < TEXT.length; i++) {
            items[i] = new FooterItem(IMG_NORMAL[i], IMG_SELECTED[i], R.color.pay_ziti, android.R.color.holo_orange_dark, TEXT[i]);
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public FooterItem getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void select(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    public void showTipCount(int count) {
        items[TIP_POSITION].setShowTip(count > 0);
        items[TIP_POSITION].setTipCount(count);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_footer2, parent, false);
        }
        FooterItem item = items[position];
        boolean selected = position == selection;
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(selected ? item.getImgSelected() : item.getImgNormal());
        TextView text = convertView.findViewById(R.id.text);
        text.setText(item.getText());
        text.setTextColor(ContextCompat.getColor(getContext(), selected ? item.getColorSelected() : item.getColorNormal()));
        convertView.findViewById(R.id.layout).setVisibility(item.isShowTip() ? View.VISIBLE : View.GONE);
        int count = item.getTipCount();
        ((TextView) convertView.findViewById(R.id.cart_tip)).setText(count > 0 && count < 100 ? String.valueOf(count) : "");
        return convertView;
    }
}
