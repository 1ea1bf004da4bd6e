/*
 * Supplies security-question rows for a spinner, each built from item_spinner. A null entry in the
 * list is allowed and renders the placeholder prompt instead of a question.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.R;
import com.elbenex.app.bean.PwdQA;

import java.util.List;

/**
 * 密保问题下拉框；列表里的 null 项显示为“请选择密保问题”。
 */
public class QAAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<PwdQA> list;

    public QAAdapter(Context context, List<PwdQA> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PwdQA getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Casting the whole row to TextView means item_spinner must have a TextView as its root.
        // Any other root throws ClassCastException here.
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false));
        PwdQA item = getItem(position);
        text.setText(item == null ? "请选择密保问题" : item.getText());
        return text;
    }
}
