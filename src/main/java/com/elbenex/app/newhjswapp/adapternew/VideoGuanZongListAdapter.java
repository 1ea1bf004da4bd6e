/*
 * Fills item_video_guan_zong_list rows from live-room RoomInfo entries. The roomID goes into the
 * nickname text, the state label is fixed, and every row gets the same bundled vide_bg image,
 * center-cropped through Glide. Taps on layoutAll reach the adapter's child-click listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;

import java.util.List;

/**
 * 视频者关注
 */
public class VideoGuanZongListAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {

    public VideoGuanZongListAdapter(List<RoomInfo> data) {
        super(R.layout.item_video_guan_zong_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfo item) {
        helper.setText(R.id.tvNickName, item.roomID)
                .setText(R.id.tvState, "直播中")
                .addOnClickListener(R.id.layoutAll);
        Glide.with(mContext).load(R.mipmap.vide_bg).centerCrop().into((ImageView) helper.getView(R.id.ivImg));

    }
}
