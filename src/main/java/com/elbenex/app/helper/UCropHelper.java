/*
 * Launches the uCrop screen for an image URI with a fixed aspect ratio. The shorter overloads only
 * choose the ratio and all funnel into the five-argument method. That method writes the result to
 * one fixed file in the cache directory and starts cropping under the caller's request code.
 */
package com.elbenex.app.helper;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.elbenex.app.R;
import com.elbenex.app.util.CacheUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class UCropHelper {

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "myCroppedImage.jpg";

    public void startUCrop(Activity context, Uri uri, int code) {
        startUCrop(context, uri, code, 1f, 1f);
    }

    public void startUCrop(Activity context, Uri uri, int code, boolean isHeadImg) {
        // Head images crop square (1:1); other images crop 2:1, with the width twice the height.
        if (isHeadImg) {  //头像
            startUCrop(context, uri, code, 1f, 1f);
        } else {
            startUCrop(context, uri, code, 2f, 1f);
        }
    }

    public void startUCrop(Activity context, Uri uri, int code, float x, float y) {
        // Because the file name is fixed, each crop overwrites the previous output file.
        Uri destinationUri = Uri.fromFile(new File(CacheUtil.getCacheDirectory(context, null), SAMPLE_CROPPED_IMAGE_NAME));
        UCrop uCrop = UCrop.of(uri, destinationUri);

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(context, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(context, R.color.colorPrimary));

        uCrop.withOptions(options);

        // 设置裁剪比例
        uCrop.withAspectRatio(x, y);
        // The result comes back through the activity's onActivityResult with this request code.
        uCrop.start(context, code);
    }
}
