/*
 * Builds each page of a banner for the banner library's HolderCreator. createView inflates
 * item_home_banner, takes an image URL from the page's data and loads it with Glide. Taps are
 * reported with the page position to an optional listener. The data may be an Advertisements
 * entry, whose ad image is used, or a plain URL string.
 */
package com.elbenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.to.aboomy.banner.HolderCreator;

public class HomeBannerAdapter implements HolderCreator {
    private Activity mActivity;
    private OnBannerClickListener mOnHomeBannerClickListener;
    private int resource = R.layout.item_home_banner;

    public HomeBannerAdapter(Activity mActivity, OnBannerClickListener mOnHomeBannerClickListener) {
        this.mActivity = mActivity;
        this.mOnHomeBannerClickListener = mOnHomeBannerClickListener;
    }


    @Override
    public View createView(Context context, int position, Object data) {
        // Inflating with a null parent means the root layout parameters of item_home_banner are
        // not applied until the banner adds the view.
        View rootView = mActivity.getLayoutInflater().inflate(resource, null);
        ImageView ivBanner = rootView.findViewById(R.id.ivBanner);
        String url="";
        // Anything that is not an Advertisements entry is cast to String, so other data types
        // throw ClassCastException here.
        if (data instanceof Advertisements){
            url=((Advertisements)data).getADImage();
        }else {
            url=(String)data;
        }
        // An empty URL hides the image view, though Glide is still asked to load it below.
        if (!"".equals(url)) {
            ivBanner.setVisibility(View.VISIBLE);
        }else {
            ivBanner.setVisibility(View.GONE);
        }
        Glide.with(context).load(url).into(ivBanner);
        // Taps are ignored when no listener was given.
        ivBanner.setOnClickListener(v -> {
            if (mOnHomeBannerClickListener!=null){
                mOnHomeBannerClickListener.onClick(v,position);
            }
        });
        return rootView;
    }

    public interface OnBannerClickListener {
        void onClick(View view, int position);
    }
}
