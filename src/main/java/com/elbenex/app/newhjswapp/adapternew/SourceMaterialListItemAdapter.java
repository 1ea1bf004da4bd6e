/*
 * Shows the image strip inside one source-material row, loading each image name from the host's
 * SourceMaterial image folder. When the owning post has a video, set through setVideo before the
 * strip is shown, only the first position displays the video marker. Every position reports
 * layoutAll taps as child clicks.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;

import java.util.List;

public class SourceMaterialListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isVideo = false;
    public SourceMaterialListItemAdapter(List<String> list) {
        super(R.layout.sourcemateriallistitem, list);
    }

    /**
     * Returns this so it can be chained; convert reads the flag on every bind.
     */
    public SourceMaterialListItemAdapter setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.layoutAll);
        // setGone's flag means visible. With isVideo true and three images, only position 0 shows
        // the marker, and the else branch clears it on recycled rows.
        if(helper.getLayoutPosition() == 0 && isVideo){
            helper.setGone(R.id.ivVideo,true);
        }else {
            helper.setGone(R.id.ivVideo,false);
        }
        Glide.with(mContext).load(ApiConfig.getHost() + "/Images/Product/SourceMaterial/" + item).into((ImageView) helper.getView(R.id.ivImg));
    }
}
