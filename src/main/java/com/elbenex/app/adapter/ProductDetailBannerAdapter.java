/*
 * Builds the pages of a product detail banner through the banner library's HolderCreator callback,
 * inflating one view per page with data holding the image URL. Page 0 can show a play button that
 * swaps in a video player for videoUrl. Taps on the image go to the supplied click listener with
 * the page position.
 */
package com.elbenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenex.app.R;
import com.elbenex.app.listener.IMyJzvdStdListener;
import com.elbenex.app.ui.MyJzvdStd;
import com.to.aboomy.banner.HolderCreator;

public class ProductDetailBannerAdapter implements HolderCreator {

    private HomeBannerAdapter.OnBannerClickListener mOnHomeBannerClickListener;
    private Activity mActivity;
    private IMyJzvdStdListener mIMyJzvdStdListener;
    private int resource = R.layout.item_product_detail_banner;
    private String videoUrl;

    public ProductDetailBannerAdapter(Activity activity, String videoUrl, HomeBannerAdapter.OnBannerClickListener l, IMyJzvdStdListener listener) {
        mActivity = activity;
        mOnHomeBannerClickListener = l;
        mIMyJzvdStdListener = listener;
        this.videoUrl = videoUrl;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        // Inflated without a parent, so the layout parameters of the item layout's root are not
        // applied.
        View view = mActivity.getLayoutInflater().inflate(resource, null);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        MyJzvdStd jzvdStd = view.findViewById(R.id.jzvdStd);
        ImageView ivPlay = view.findViewById(R.id.ivPlay);

        // data must be a String; any other type fails this cast.
        String imgUrl = (String) data;
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping play hides the button, shows the player, sets it up with videoUrl, loads
                // a picture from the same URL into its small back image and starts playback.
                ivPlay.setVisibility(View.GONE);
                jzvdStd.setVisibility(View.VISIBLE);
                jzvdStd.setUp(videoUrl, "", 0);
                Glide.with(mActivity).load(videoUrl).into(jzvdStd.tinyBackImageView);
                jzvdStd.startVideo();
            }
        });
        // Only the exact empty string hides the image; null still counts as non-empty here.
        if (!"".equals(imgUrl)) {
            ivBanner.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgUrl).into(ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }

        // The play button appears only on page 0, and only when videoUrl is not the empty string.
        if (!"".equals(videoUrl) && position == 0) {
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }

        if (mIMyJzvdStdListener != null) {
            jzvdStd.setIMyJzvdStdListener(mIMyJzvdStdListener);
        }
        ivBanner.setOnClickListener(v -> {
            if (mOnHomeBannerClickListener != null) {
                mOnHomeBannerClickListener.onClick(v, position);
            }
        });
        return view;
    }

    /**
     * Receives the clicked view and the banner page position.
     */
    public interface OnBannerClickListener {
        void onClick(View view, int position);
    }


}
