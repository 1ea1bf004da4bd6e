/*
 * Fills the home menu grid from two parallel static arrays paired by index: ICONS gives each
 * cell's drawable and NAMES its label. getCount follows ICONS, so both arrays must keep the same
 * length and order. If NAMES were shorter, getItem or getView would throw for the extra positions.
 * getItem returns the label, not a model object.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbenex.app.R;

/**
 * 首页九宫格菜单。每项的 id 就是它的图标资源 id，FirstActivity.onNavigationItemClick 按它跳转。
 */
public class HomeMenuAdapter extends android.widget.BaseAdapter {

    private static final int[] ICONS = {R.drawable.icon_1, R.drawable.icon_2, R.drawable.icon_3, R.drawable.icon_4,
            R.drawable.icon_5, R.drawable.icon_6, R.drawable.icon_7, R.drawable.icon_8};
    private static final String[] NAMES = {"订单", "续保", "送货", "钱包", "我的佣金", "我的分销", "公告", "个人信息"};

    private Context context;

    public HomeMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public String getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return ICONS[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a fresh cell is inflated here. A recycled cell is reset below with the icon and
            // label of its new position, so both setters must run on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.ivMenuIcon)).setImageResource(ICONS[position]);
        ((TextView) convertView.findViewById(R.id.tvMenuName)).setText(NAMES[position]);
        return convertView;
    }
}
