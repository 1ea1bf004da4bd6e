/*
 * Lists videos through BaseQuickAdapter, which inflates dailylist_video_item for each row and
 * calls convert with that row's Videos item. convert loads the cover with Picasso, falling back to
 * default_image if the load fails, and sets the title and tip text.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;
import com.elbenex.app.bean.Videos;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 专享视频Adapter
 */
public class VideolistNewAdapter extends BaseQuickAdapter<Videos,BaseViewHolder> implements View.OnClickListener {
    private Context context;
    private List<Videos> videos;

    public VideolistNewAdapter(Context context,List<Videos> videos){
        super(R.layout.dailylist_video_item,videos);
        this.context = context;
        this.videos=videos;
    }

    @Override
    protected void convert(BaseViewHolder helper, Videos item) {

            Picasso.with(context)
                    .load(item.getDefaultImg())
                    .error(R.drawable.default_image)
                    .into((SimpleDraweeView)helper.getView(R.id.videoItem));
            // setText returns the helper, so both text fields are filled in one chain.
            helper.setText(R.id.videoName,item.getVideoTitle()).setText(R.id.videoExplain,item.getTip());
    }
    @Override
    public int getItemCount() {
                    // Counts only the list given to the constructor, the same list handed to the
                    // base class; a null list throws here.
                    return videos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View v) {
    }
}
