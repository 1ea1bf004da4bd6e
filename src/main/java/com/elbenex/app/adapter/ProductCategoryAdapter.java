/*
 * Lists category names for the left column and marks one row as selected by comparing each
 * position with the static ShopFragment.mPosition. The selection lives outside the adapter, so a
 * caller must change mPosition and then call notifyDataSetChanged to move the highlight.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.fragment.ShopFragment;

/**
 * 分类页左侧的类别列表；ShopFragment.mPosition 那一行高亮。
 */
public class ProductCategoryAdapter extends android.widget.BaseAdapter {

    private Context context;
    private String[] names;

    public ProductCategoryAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public String getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(names[position]);
        // Both colours are set on every call, selected or not, because a recycled row may still
        // carry the highlight of an earlier position.
        boolean selected = position == ShopFragment.mPosition;
        text.setTextColor(Color.parseColor(selected ? "#e69310" : "#9f9f9f"));
        convertView.setBackgroundColor(Color.parseColor(selected ? "#ffffff" : "#f4f4f4"));
        return convertView;
    }
}
