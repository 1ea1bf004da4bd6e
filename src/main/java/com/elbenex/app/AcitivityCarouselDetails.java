/*
 * Forwards a carousel tap to the right screen and then closes itself. It reads the "PicHref" and
 * "flag" extras, picks the video, web or product details screen, and passes the href on under that
 * screen's own extra key.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;

/**
 * 轮播详情：extra "flag" 为 "1" 时 "PicHref" 是视频，为 "2" 时是网页，无 flag 时是商品编号
 */
public class AcitivityCarouselDetails extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String href = getIntent().getStringExtra("PicHref");
        String flag = getIntent().getStringExtra("flag");
        Intent intent;
        // A missing or unknown flag, such as null or "3", falls through to the product branch,
        // where the href is used as a product code.
        if ("1".equals(flag)) {
            intent = new Intent(this, VideoDetailsActivity.class);
            intent.putExtra("PicHref", href);
        } else if ("2".equals(flag)) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", href);
            intent.putExtra("Flag", "HOME");
        } else {
            intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra(FirstActivity.PRODUCT_CODE, href);
        }
        startActivity(intent);
        // Finishing removes this pass-through screen, so back from the target returns to the
        // screen that opened it.
        finish();
    }
}
