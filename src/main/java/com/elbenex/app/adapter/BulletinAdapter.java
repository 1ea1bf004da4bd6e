/*
 * Announcement list adapter that shows each item's creation time, formatted by DateHelper, and its
 * subject in an item_bulletin row. The list passed in is kept in a field as well as handed to
 * BaseQuickAdapter. Count and item lookups read that field.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.helper.DateHelper;

import java.util.List;

/**
 * 公告
 */
public class BulletinAdapter extends BaseQuickAdapter<Bulletin,BaseViewHolder> {

    private Context context;
    private List<Bulletin> list;

    public BulletinAdapter(List<Bulletin> list, Context context) {
        super(R.layout.item_bulletin, list);
        // getItemCount and getItem below read this stored reference. A null list would therefore
        // throw on the first count.
        this.list = list;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bulletin item) {
        helper.setText(R.id.CreationTime,DateHelper.DateFormatting(item.getCreationTime()))
                .setText(R.id.Subject,item.getSubject());
    }

    @Override
    public int getItemCount() {
        // The count is just the stored list's size.
        return list.size();
    }

    @Override
    public Bulletin getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever items move or are removed.
        return position;
    }

    /**
     * Holder whose two TextViews are filled by the generated Butter Knife binder when it is
     * constructed from a row view.
     */
    static class ViewHolder {
        TextView CreationTime;
        TextView Subject;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
