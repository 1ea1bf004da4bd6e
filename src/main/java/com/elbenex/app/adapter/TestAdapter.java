/*
 * Lists Test entries as single-line rows showing each target Activity class's simple name in the
 * platform simple_list_item_1 layout. getItem returns the Test typed as Object, so a click handler
 * must cast it to reach getActivityClass.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.bean.Test;

import java.util.List;

/**
 * 测试入口列表：每行显示一个 Activity 的类名。
 */
public class TestAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<Test> list;

    public TestAdapter(Context context, List<Test> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getActivityClass().getSimpleName());
        return convertView;
    }
}
