/*
 * Universal Image Loader callback that, once a load completes, runs the base listener's handling
 * and then puts the loaded bitmap into the given MineFragment's profile image view.
 */
package com.elbenex.app.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ProfileImageLoadingListener extends SimpleImageLoadingListener {
    final MineFragment fragment;

    ProfileImageLoadingListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        fragment.profileImageView.setImageBitmap(loadedImage);
    }
}
