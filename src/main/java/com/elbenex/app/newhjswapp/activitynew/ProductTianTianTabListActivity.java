/*
 * Shows a titled tab screen with one page per TianTianTuanBean in the serialized list from the
 * launching intent, each page a ProductTianTianTabListFragment that receives its bean as an
 * argument. After the adapter and SmartTabLayout are wired to the pager, the page at the intent's
 * position is selected.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.TianTianTuanBean;
import com.elbenex.app.newhjswapp.fragmentnew.ProductTianTianTabListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

public class ProductTianTianTabListActivity extends BaseActivity {
    FrameLayout flTab;
    ViewPager vpViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_tab_main);
        ButterKnife.bind(this);
        enableBackPressed();
        List<TianTianTuanBean> list = (List<TianTianTuanBean>) getIntent().getSerializableExtra("TIANTIANTUANBEAN");
        // Defaults to the first tab when the intent carries no position.
        int position = getIntent().getIntExtra("position", 0);
        setTitle(getIntent().getStringExtra("title"));
        flTab.addView(LayoutInflater.from(this).inflate(R.layout.item_tiantian_tuan, flTab, false));
        SmartTabLayout stbViewpagertab = (SmartTabLayout) findViewById(R.id.stbViewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // The number of tabs follows the list size, so an empty list yields no tabs, and each
        // bean's title becomes its tab label.
        for (TianTianTuanBean bean : list) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("TIANTIANTUANBEAN", bean);
            pages.add(FragmentPagerItem.of(bean.getTitle(), ProductTianTianTabListFragment.class,
                    bundle));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        vpViewpager.setAdapter(adapter);
        stbViewpagertab.setViewPager(vpViewpager);
        // Runs after setAdapter so the pager has pages to select; ViewPager clamps an out-of-range
        // position into the valid page range.
        vpViewpager.setCurrentItem(position);
    }

}
