/*
 * Carousel pager adapter that makes one full-size image view per TopPICs entry and loads the
 * entry's image URL into it with Glide.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.bean.TopPICs;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Best_Detalls_SellersViewsAdapter extends StaticPagerAdapter {
    List<TopPICs>lists = new ArrayList<>();
    Context context;
    public Best_Detalls_SellersViewsAdapter(Context context, List<TopPICs> topPICsList) {
        this.context = context;
        this.lists = topPICsList;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Fresco is initialised before a SimpleDraweeView is constructed, and this runs again for
        // every page created.
        Fresco.initialize(context);
        SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
        Uri url = null;
        // Any failure, such as a bad position or a missing image, is printed. The page is then
        // returned as a blank view.
        try {
            url=Uri.parse(lists.get(position).getImage());
            Glide.with(context).load(lists.get(position).getImage()).fitCenter().into(imageView);
            // -1 is MATCH_PARENT, so the image fills the pager in both directions.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        }catch (Exception e){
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
