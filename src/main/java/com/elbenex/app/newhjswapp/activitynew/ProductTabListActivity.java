/*
 * Shows a titled screen of three swipeable tabs, one per entry in the serialized MadJobs list
 * passed in the launching intent. Each tab is a HomeDiscountFragment whose arguments carry its
 * list entry plus a fixed timeType and flashSaleType pair chosen by index. The pager adapter is
 * built from those pages, and then the SmartTabLayout is linked to the pager so its tab strip
 * follows the pages.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.MadJobs;
import com.elbenex.app.newhjswapp.fragmentnew.HomeDiscountFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

public class ProductTabListActivity extends BaseActivity {

    FrameLayout flTab;
    ViewPager vpViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_tab_main);
        // Must come after setContentView, because the generated binder looks up flTab and
        // vpViewpager in the inflated layout.
        ButterKnife.bind(this);
        enableBackPressed();
        List<MadJobs> list = (List<MadJobs>) getIntent().getSerializableExtra("MadJobs");
        getIntent().getStringExtra("position");
        setTitle(getIntent().getStringExtra("title"));
        flTab.addView(LayoutInflater.from(this).inflate(R.layout.item_remai, flTab, false));
        SmartTabLayout stbViewpagertab = (SmartTabLayout) findViewById(R.id.stbViewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Per-tab time type and flash sale type for the three fixed tabs
        Integer[] integers = {1, 1, 2};
        Integer[] integers1 = {1, 2, 2};
        // The loop always runs three times, so the intent list needs at least three entries; for
        // example, index 2 gives timeType 2 and flashSaleType 2.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            MadJobs bean = list.get(i);
            bundle.putSerializable("MadJobs", bean);
            bundle.putInt("timeType", integers[i]);
            bundle.putInt("flashSaleType", integers1[i]);
            pages.add(FragmentPagerItem.of(bean.getName(), HomeDiscountFragment.class, bundle));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        vpViewpager.setAdapter(adapter);
        stbViewpagertab.setViewPager(vpViewpager);
    }
}
