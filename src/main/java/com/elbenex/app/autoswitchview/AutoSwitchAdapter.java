/*
 * Builds one centre-cropped ImageView per LoopModel for a ViewPager and loads the picture with
 * Glide, falling back to pictures_no. Only when PicHref is non-null and non-empty does a tap start
 * ProductDetailsActivity with PicHref as the PRODUCT_CODE extra. getItemPosition always answers
 * POSITION_NONE, so notifyDataSetChanged makes the pager recreate its pages.
 */
package com.elbenex.app.autoswitchview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;

import java.util.List;

/**
 * AutoSwitchView 的页面：每页一张轮播图（LoopModel.getPic）；PicHref 存着商品编号时，点击打开该商品。
 */
public class AutoSwitchAdapter extends PagerAdapter {

    private Context context;
    private List<LoopModel> list;

    public AutoSwitchAdapter(Context context, List<LoopModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, because instantiateItem returns the same ImageView
        // it added to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final LoopModel model = list.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(model.getPic()).error(R.drawable.pictures_no).into(image);
        if (model.getPicHref() != null && model.getPicHref().length() > 0) {
            image.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_CODE", model.getPicHref());
                context.startActivity(intent);
            });
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This balances the addView in instantiateItem; without it, pages the pager discards would
        // stay attached.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
