/*
 * Carousel pager adapter that makes one rounded Fresco image per TopPICs entry from its picture
 * URL. Each page is stretched to fill the pager. Tapping a page whose product code is non-empty
 * opens AcitivityCarouselDetails, with the code in the "PicHref" extra.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.AcitivityCarouselDetails;
import com.elbenex.app.bean.TopPICs;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

public class Best_SellersViewsAdapter extends StaticPagerAdapter {
    List<TopPICs>lists =null;
    Context context;
    public Best_SellersViewsAdapter(Context context, List<TopPICs> topPICsList) {
        this.context = context;
        this.lists = topPICsList;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // Fresco has to be initialised before the SimpleDraweeView below is built. It runs once
        // per page.
        Fresco.initialize(context);
        SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
        Uri uri = null;
        try {
            uri=Uri.parse(lists.get(position).getPic());
            // FIT_XY stretches the image to the view's bounds.
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
            // Replaces the 5-pixel radius set just above with 30 pixels on all four corners.
            roundingParams.setCornersRadii(30, 30, 30, 30);
            imageView.getHierarchy().setRoundingParams(roundingParams);
            imageView.setImageURI(uri);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
            if(!lists.get(position).getProductCode().equals("") || lists.get(position).getProductCode() != null)
            {
                // The listener reads the product code again at tap time, and only a non-empty code
                // starts the details screen.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!lists.get(position).getProductCode().equals("") && lists.get(position).getProductCode() != null) {
                          // startActivity from a non-Activity context needs
                          // FLAG_ACTIVITY_NEW_TASK, which is not set here, so the adapter expects
                          // an Activity context.
                          Intent intent = new Intent(context, AcitivityCarouselDetails.class);
                            intent.putExtra("PicHref", lists.get(position).getProductCode());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }catch (Exception e){
            // An exception during setup is printed and leaves the page without an image or a click
            // listener.
            e.printStackTrace();
        }
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return lists !=null?lists.size():0;
    }


}
