/*
 * Shows the SourceMaterial passed in the intent: its title, its creation time and one full-width
 * image per name in getImages().
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.SourceMaterial;

/**
 * 素材详情：显示 extra "SourceMaterial" 的标题、发布时间和全部图片
 */
public class DownloadFindDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_find_detail);
        setTitle("素材详情");
        enableBackPressed();
        // The time goes from format 2 to format 1, both slash patterns, so dash or 'T' separators
        // are normalised and unparseable text shows as is.
        SourceMaterial item = (SourceMaterial) getIntent().getSerializableExtra("SourceMaterial");
        ((TextView) findViewById(R.id.screens_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.screens_time)).setText(DateHelper.DateTypeFormatting(item.getCreationTime(), 2, 1));
        LinearLayout layout = (LinearLayout) findViewById(R.id.screens_images);
        // Without images the text fields are already filled and the list stays empty.
        if (item.getImages() == null) {
            return;
        }
        for (String image : item.getImages()) {
            ImageView imageView = new ImageView(this);
            // Width matches the parent and height wraps, so adjustViewBounds keeps the image's
            // aspect ratio.
            imageView.setAdjustViewBounds(true);
            layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Each URL is the current API host, a fixed SourceMaterial folder path and the image
            // name.
            Glide.with(this).load(ApiConfig.getHost() + "/Images/Product/SourceMaterial/" + image).into(imageView);
        }
    }
}
