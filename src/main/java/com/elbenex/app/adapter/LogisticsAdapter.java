/*
 * Shows tracking entries as two-line rows in the platform simple_list_item_2 layout: text1 holds
 * the station text and text2 the time. Rows follow the given list's order exactly, so the caller
 * decides whether the newest or oldest step comes first.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.bean.LogisticsInfo;

import java.util.List;

/**
 * 物流跟踪列表：每行显示站点信息和时间。
 */
public class LogisticsAdapter extends android.widget.BaseAdapter {

    private List<LogisticsInfo> list;
    private Context context;

    /**
     * Takes the list first and the context second, the reverse of the other adapters here.
     */
    public LogisticsAdapter(List<LogisticsInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LogisticsInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        LogisticsInfo item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getAcceptStation());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getAcceptTime());
        return convertView;
    }
}
