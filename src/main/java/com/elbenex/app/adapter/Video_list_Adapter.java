/*
 * Shows up to five videos in a RecyclerView as cover images only, each row inflated from
 * video_re_item. Each bind loads the video's default image into a stretched drawee with rounded
 * corners and makes it open VideoDetailsActivity with that video's details. The list passed in is
 * kept by reference and read at both bind and click time.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.bean.Videos;

import java.util.List;

/**
 * 视频
 */

public class Video_list_Adapter extends RecyclerView.Adapter<Video_list_Adapter.ViewHolder> {
    private Context context;
    private List<Videos> videos;


    public  Video_list_Adapter(Context context, List<Videos> videos)
    {this.context=context;
        this.videos=videos;}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder=new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_re_item,parent,false));
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
                Fresco.initialize(context);
                Uri uri = Uri.parse(videos.get(position).getDefaultImg());
                //拉伸填满控件
                holder.NewVideo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);

                //四角圆角半径30
                RoundingParams params = RoundingParams.fromCornersRadius(5f);
                // Sets each corner to 30, replacing the 5 given to fromCornersRadius just above;
                // scale type and rounding go on the hierarchy, then setting the URI starts the
                // load.
                params.setCornersRadii(30, 30, 30, 30);
                holder.NewVideo.getHierarchy().setRoundingParams(params);
                holder.NewVideo.setImageURI(uri);

                holder.NewVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, VideoDetailsActivity.class);
                        // PicHref carries the video's url rather than its cover image, VideoTitle
                        // and Tip carry its text, and flag is the string "1". The video is looked
                        // up by the bound position when tapped, so that index must still exist in
                        // the list.
                        intent.putExtra("PicHref",videos.get(position).getUrl());
                        intent.putExtra("VideoTitle",videos.get(position).getVideoTitle());
                        intent.putExtra("Tip",videos.get(position).getTip());
                        intent.putExtra("flag","1");
                        context.startActivity(intent);
                    }
                });
           }

    @Override
    public int getItemCount() {
        int count;
        try {
            // Same cap as the product strip: at most five rows, and zero if reading the list
            // throws, for example when it is null.
            count= videos.size()>5?5:videos.size();
        } catch (Exception e) {
            e.printStackTrace();
            count= 0;
        }
        return count;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView NewVideo;
        ViewHolder(View itemView) {
            super(itemView);
            NewVideo=(SimpleDraweeView) itemView.findViewById(R.id.NewVideo);
        }
    }
}
