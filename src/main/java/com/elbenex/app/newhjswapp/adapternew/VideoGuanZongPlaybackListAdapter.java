/*
 * Fills the same item_video_guan_zong_list rows from TxLiveResponseList playback entries. The name
 * and cover come from each entry's basic info, and the state label is fixed to playback. Taps on
 * layoutAll reach the adapter's child-click listener.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.TxLiveResponseList;

import java.util.List;

/**
 * 视频者关注      列表回放
 */
public class VideoGuanZongPlaybackListAdapter extends BaseQuickAdapter<TxLiveResponseList, BaseViewHolder> {

    public VideoGuanZongPlaybackListAdapter(List<TxLiveResponseList> data) {
        super(R.layout.item_video_guan_zong_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxLiveResponseList item) {
        helper.setText(R.id.tvNickName, item.getBasicInfo().getName())
                .setText(R.id.tvState, "精彩回放")
                .addOnClickListener(R.id.layoutAll);
        // Only an exact empty string selects the bundled vide_bg image. A null cover URL takes the
        // else branch and is passed to Glide as it stands.
        if ("".equals(item.getBasicInfo().getCoverUrl())) {
            Glide.with(mContext).load(R.mipmap.vide_bg).centerCrop().into((ImageView) helper.getView(R.id.ivImg));
        }else {
            Glide.with(mContext).load(item.getBasicInfo().getCoverUrl()).centerCrop().into((ImageView) helper.getView(R.id.ivImg));
        }
    }
}
