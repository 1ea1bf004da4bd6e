/*
 * A classic ListView adapter over a caller-owned message list. It inflates Android's two-line item
 * and fills in the subject and the formatted creation time.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.Messages;

import java.util.List;

/**
 * 我的留言（ListView）：主题和留言时间；点击由页面的 OnItemClickListener 处理。
 */
public class MyMessageAdapter extends android.widget.BaseAdapter {

    /**
     * The list is held by reference, so after changing it the caller must call
     * notifyDataSetChanged. It must not be null, because getCount reads its size.
     */
    private List<Messages> list;
    private Context context;

    public MyMessageAdapter(List<Messages> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Messages getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only for a fresh row; recycled views are rebound in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Messages item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getSubject());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(DateHelper.DateFormatting(item.getCreationTime()));
        return convertView;
    }
}
