/*
 * Binds icon entries to a grid cell whose layout defaults to item_icon_text. For each item it
 * chooses between a bundled drawable and a remotely loaded image.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.SmallIcon;

import java.util.List;

/**
 * 首页小图标入口：图标（本地资源或网络图片）和名称；item 布局可由调用方给出，须含 ivIcon、tvName（整格可点时另含 layoutAll）。
 */
public class HomeSmallIconAdapter extends BaseQuickAdapter<SmallIcon, BaseViewHolder> {

    public HomeSmallIconAdapter(Context context, List<SmallIcon> list) {
        this(context, R.layout.item_icon_text, list);
    }

    public HomeSmallIconAdapter(Context context, int layoutResId, List<SmallIcon> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallIcon item) {
        // Both the whole cell and the icon report taps to the host as child clicks.
        helper.setText(R.id.tvName, item.getName())
                .addOnClickListener(R.id.layoutAll)
                .addOnClickListener(R.id.ivIcon);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // A non-zero local resource id wins. Only when it is 0 is getImg() loaded through Glide,
        // with pictures_no shown if the load fails.
        if (item.getImgIn() != 0) {
            ivIcon.setImageResource(item.getImgIn());
        } else {
            Glide.with(mContext).load(item.getImg()).error(R.drawable.pictures_no).into(ivIcon);
        }
    }
}
