/*
 * Hosts DownloadFindFragment in a titled screen with a back button.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.fragmentnew.DownloadFindFragment;

/**
 * 发现：承载 DownloadFindFragment（好物馆 / 种草圈）
 */
public class DownloadFindActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_find);
        setTitle("发现");
        enableBackPressed();
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screens_content, DownloadFindFragment.newInstance()).commit();
        }
    }
}
