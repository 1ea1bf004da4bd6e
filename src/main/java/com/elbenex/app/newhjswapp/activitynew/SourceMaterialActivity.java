/*
 * Builds a screen titled 素材 with a custom header placed in a frame and two swipeable fragment
 * pages titled 上传素材 and 我的素材, switched through a SmartTabLayout. onCreate sets the layout, binds
 * the views with ButterKnife, inflates the header, then gives the pager its adapter before tying
 * the tab strip to the pager.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.fragmentnew.SourceMaterialAddFragment;
import com.elbenex.app.newhjswapp.fragmentnew.SourceMaterialListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 *  素材 Activity
 */
public class SourceMaterialActivity extends BaseActivity {
    @Bind(R.id.flTab)
    FrameLayout flTab;
    @Bind(R.id.vpViewpager)
    ViewPager vpViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_tab_main);
        // Binding has to follow setContentView, since flTab and vpViewpager are looked up in the
        // inflated layout; before this call both fields are null.
        ButterKnife.bind(this);

        enableBackPressed();

        setTitle("素材");

        LayoutInflater flater = LayoutInflater.from(this);
        // Passing flTab as parent with attach false lets the header take its layout params from
        // the frame, and addView then attaches it once.
        View headView = flater.inflate(R.layout.item_source_remai, flTab, false);
        flTab.addView(headView);

        // findViewById searches the whole window, including the header just added to flTab, so the
        // tab strip may come from either layout.
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.stbViewpagertab);
        FragmentPagerItems adapter = new FragmentPagerItems(this);
        adapter.add(FragmentPagerItem.of("上传素材", SourceMaterialAddFragment.class));
        adapter.add(FragmentPagerItem.of("我的素材", SourceMaterialListFragment.class));
        FragmentPagerItemAdapter adapterw = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                adapter);
        vpViewpager.setAdapter(adapterw);
        // setViewPager reads the page titles from the pager's adapter, so the adapter must already
        // be set.
        viewPagerTab.setViewPager(vpViewpager);
    }
}
