/*
 * Adapts a list of items of type T to rows that all use one layout. getView gets or creates a
 * ViewHolder for the row, passes it with the item at that position to the subclass's convert, and
 * returns the holder's root view. The list is kept by reference, so each call reads whatever the
 * list holds at that moment.
 */
package com.elbenex.app.pictureUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：每项用同一个 item 布局，子类在 convert 里经 ViewHolder 绑定数据。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id stays with its position, not with an item, when
        // the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row whose holder is reused; a null one leads to a
        // newly inflated row.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item);
}
