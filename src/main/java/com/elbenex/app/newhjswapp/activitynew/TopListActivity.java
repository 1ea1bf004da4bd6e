/*
 * Shows the activity_top_list layout under the title 热门榜单 with back navigation enabled, and loads
 * no data itself.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;

/**
 * 热门榜单
 */
public class TopListActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_list);
        this.setTitle("热门榜单");
        enableBackPressed();

    }
}
