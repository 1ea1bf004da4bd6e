/*
 * Lists source-material posts, each with title, formatted creation time and a nested horizontal
 * strip of its images. On every bind a fresh SourceMaterialListItemAdapter is built from the
 * item's image names, told whether the post has a video, and attached to the row's RecyclerView. A
 * child tap anywhere in the strip opens a screen. A post without video opens the detail screen
 * with the whole item. A post with video opens the video screen with a URL built from the host and
 * the video name, plus the title.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.activitynew.DownloadFindDetailActivity;
import com.elbenex.app.newhjswapp.beannew.SourceMaterial;

import java.util.Arrays;
import java.util.List;

public class SourceMaterialListAdapter extends BaseQuickAdapter<SourceMaterial, BaseViewHolder> {

    public SourceMaterialListAdapter(List<SourceMaterial> list) {
        super(R.layout.sourcemateriallist, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceMaterial item) {
        helper.setText(R.id.tvCotent, item.getTitle())
                .setText(R.id.tvCreationTime, DateHelper.DateTypeFormatting(item.getCreationTime(), 2, 1))
                .addOnClickListener(R.id.layoutAll)
                .addOnClickListener(R.id.ivVideo);

        RecyclerView rvRecyclerView = helper.getView(R.id.rvImgRecyclerView);
        // A new inner adapter per bind keeps the strip matched to this item after row recycling.
        // Arrays.asList wraps the image array as is, so a null array throws here.
        SourceMaterialListItemAdapter mSourceMaterialListItemAdapter = new SourceMaterialListItemAdapter(Arrays.asList(item.getImages()));
        // An empty video string means no video. getVideo must be non-null, since equals is called
        // on it here and again in the click handler.
        mSourceMaterialListItemAdapter.setVideo(!item.getVideo().equals(""));
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setAdapter(mSourceMaterialListItemAdapter);
        mSourceMaterialListItemAdapter.notifyDataSetChanged();
        mSourceMaterialListItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle=new Bundle();
            Class c;
            if(item.getVideo().equals("")){
                c = DownloadFindDetailActivity.class;
                bundle.putSerializable("SourceMaterial", item);
            }else {
                // For example, a video name "a.mp4" gives the host followed by
                // "/Images/Product/SourceMaterial/a.mp4" as the video path.
                c = VideoDetailsActivity.class;
                //路径
                bundle.putString("PicHref", ApiConfig.getHost() + "/Images/Product/SourceMaterial/" + item.getVideo());
                bundle.putString("VideoTitle",item.getTitle());
            }
            Intent intent = new Intent(mContext,c);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
