/*
 * Shows bonus history as two swipeable tabs, daily and monthly, each backed by its own list
 * fragment. onCreate inflates a tab strip into the frame layout and builds the two pages. It
 * attaches the pages to the ViewPager through an adapter, then links the strip to the pager.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.fragmentnew.HistoryBonusTabListFragment;
import com.elbenex.app.newhjswapp.fragmentnew.HistoryMounthBonusTabListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 历史结奖金
 */
public class HistoryBonusTabActivity extends BaseActivity {


    FrameLayout flTab;
    ViewPager vpViewpager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bonus_tab_main);
        ButterKnife.bind(this);
        enableBackPressed();
        setTitle(getString(R.string.member_center_8));
        String from = getIntent().getStringExtra("position");
        String title = getIntent().getStringExtra("title");
        // Inflated without attaching so that addView can place it. The SmartTabLayout inside it
        // can be found by findViewById only after this add.
        View tabLayout = LayoutInflater.from(this).inflate(R.layout.item_my_bargain_tab, flTab, false);
        flTab.addView(tabLayout);
        final SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.stbBargainViewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of("日结奖金", HistoryBonusTabListFragment.class));
        // Tab order follows add order: index 0 is daily and index 1 is monthly.
        pages.add(FragmentPagerItem.of("月结奖金", HistoryMounthBonusTabListFragment.class));
        FragmentPagerItemAdapter ad = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        vpViewpager.setAdapter(ad);
        // Called after setAdapter so the strip can read the page titles from the adapter.
        viewPagerTab.setViewPager(vpViewpager);
    }


}
