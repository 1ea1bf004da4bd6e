/*
 * Binds each entry's title, its creation time formatted by DateHelper.DateFormatting, and a
 * Glide-loaded image into item_download_good_things, showing pictures_no when the image fails to
 * load. layoutAll is registered as a child click view, so opening the entry is left to the host's
 * item-child listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.GoodMuseums;

import java.util.List;

/**
 * 发现-好物馆：图片、标题、时间；点击整行打开它的网页。
 */
public class DownloadGoodThingsAdapter extends BaseQuickAdapter<GoodMuseums, BaseViewHolder> {

    public DownloadGoodThingsAdapter(List<GoodMuseums> list) {
        super(R.layout.item_download_good_things, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodMuseums item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvCreationTime, DateHelper.DateFormatting(item.getCreationTime()))
                .addOnClickListener(R.id.layoutAll);
        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivImage));
    }
}
