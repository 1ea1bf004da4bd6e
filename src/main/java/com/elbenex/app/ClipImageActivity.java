/*
 * Crops the image whose Uri arrives as the intent data and hands the cropped image's Uri back to
 * the caller. The crop is started in onCreate and its outcome is returned in onActivityResult.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;

import com.elbenex.app.helper.UCropHelper;
import com.yalantis.ucrop.UCrop;

/**
 * 裁剪图片：用 uCrop 裁剪 Intent data 中的图片（extra "type" 为 "1" 时按头像 1:1 裁剪），
 * 成功时以 RESULT_OK 返回，data 为裁剪后的图片 Uri
 */
public class ClipImageActivity extends BaseActivity {

    /**
     * The request code for the uCrop launch, checked again in onActivityResult.
     */
    private static final int CROP_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The crop is started only on first creation. After recreation the crop screen is already
        // running, and launching it again would open a second one.
        if (savedInstanceState == null) {
            new UCropHelper().startUCrop(this, getIntent().getData(), CROP_CODE,
                    "1".equals(getIntent().getStringExtra("type")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CROP_CODE) {
            // A cancelled crop, missing result data or a null output Uri all become
            // RESULT_CANCELED. The activity finishes in every case.
            if (resultCode == RESULT_OK && data != null && UCrop.getOutput(data) != null) {
                setResult(RESULT_OK, new Intent().setData(UCrop.getOutput(data)));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
