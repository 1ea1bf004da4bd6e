/*
 * Binds source-material cards with a video marker and only the first image, fetched from the API
 * host's product source-material image folder.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.newhjswapp.beannew.SourceMaterial;

import java.util.List;

/**
 * 发现-种草圈：每条素材显示第一张图，带视频的加播放标记；图片地址拼法同 SourceMaterialListItemAdapter。
 */
public class DownloadGrassCircleAdapter extends BaseQuickAdapter<SourceMaterial, BaseViewHolder> {

    public DownloadGrassCircleAdapter(List<SourceMaterial> list) {
        super(R.layout.sourcemateriallistitem, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceMaterial item) {
        helper.addOnClickListener(R.id.layoutAll)
                .addOnClickListener(R.id.ivImg);
        // setGone's flag means "visible" here, so the marker shows for any video value other than
        // the empty string, null included.
        helper.setGone(R.id.ivVideo, !"".equals(item.getVideo()));
        String[] images = item.getImages();
        // When there are no images, no load is started and ivImg is left as it was.
        if (images != null && images.length > 0) {
            Glide.with(mContext).load(ApiConfig.getHost() + "/Images/Product/SourceMaterial/" + images[0])
                    .into((ImageView) helper.getView(R.id.ivImg));
        }
    }
}
