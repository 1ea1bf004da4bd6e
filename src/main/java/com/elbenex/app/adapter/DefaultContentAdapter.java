/*
 * Backs a list or grid with one image cell per Product in the given list, kept by reference, so
 * later changes to it show after notifyDataSetChanged. getView inflates item_default_content only
 * when no recycled view is passed in. It then has Glide load the product's image into
 * ivContentImage, with pictures_no shown if loading fails.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenex.app.R;
import com.elbenex.app.bean.Product;

import java.util.List;

/**
 * 首页分类下的商品图片列表；点击由页面的 OnItemClickListener 处理。
 */
public class DefaultContentAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<Product> list;

    public DefaultContentAdapter(Context context, List<Product> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Product getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_content, parent, false);
        }
        Glide.with(context).load(getItem(position).getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) convertView.findViewById(R.id.ivContentImage));
        return convertView;
    }
}
