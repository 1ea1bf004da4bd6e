/*
 * Backs province, city or county pick lists with one adapter. The type fixed at construction
 * chooses which field of each Countys item is shown in a single-line platform row.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.bean.Countys;

import java.util.List;

/**
 * 省、市、县列表：type 为 1 显示省，2 显示市，3 显示县。
 */
public class CountysAdapter extends android.widget.BaseAdapter {

    private List<Countys> list;
    private Context context;
    /**
     * 1 shows the province, 2 shows the city, and any other value shows the county.
     */
    private int type;

    public CountysAdapter(List<Countys> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter created before the data arrives shows no
        // rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Countys getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Countys item = getItem(position);
        String name;
        // Any type other than 1 or 2, for example 0 or 4, falls through to the county name.
        switch (type) {
            case 1:
                name = item.getProvince();
                break;
            case 2:
                name = item.getCity();
                break;
            default:
                name = item.getCounty();
                break;
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(name);
        return convertView;
    }
}
