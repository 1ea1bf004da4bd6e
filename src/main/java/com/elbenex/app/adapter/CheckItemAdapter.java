/*
 * Single-choice list adapter over CheckItem. Each row uses the platform's single-choice layout to
 * show the item's value, with its check mark taken from the item's own checked flag.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.elbenex.app.bean.CheckItem;

import java.util.List;

/**
 * 单选列表：每行显示选项的值，勾选状态取自选项本身。
 */
public class CheckItemAdapter extends android.widget.BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes to it appear after the adapter is
     * notified.
     */
    private Context context;
    private List<CheckItem> list;

    public CheckItemAdapter(Context context, List<CheckItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CheckItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and only inflated when none is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckItem item = getItem(position);
        CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        text.setText(item.getValue());
        // Checked state comes from the model on every bind, so a recycled row cannot keep a stale
        // check mark.
        text.setChecked(item.isChecked());
        return convertView;
    }
}
