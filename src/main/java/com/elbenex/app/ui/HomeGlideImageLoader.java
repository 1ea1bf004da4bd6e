/*
 * Loads each home banner image with Glide, crops it to the view's centre, then rounds its corners
 * by 10 dp; a failed load shows the pictures_no drawable.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elbenex.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页广告轮播：Glide 加载后居中裁剪并加圆角，加载失败显示默认图。
 */
public class HomeGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, 10))
                .error(R.drawable.pictures_no)
                .into(imageView);
    }
}
