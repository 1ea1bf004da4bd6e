/*
 * Order list screen with five tabs: all, awaiting payment, awaiting shipment, awaiting receipt and
 * completed. Each tab is a category fragment paged in a ViewPager. onCreate builds the tabs and
 * pager through data binding, then selects the tab named by the integer "category" extra. Back
 * presses are offered to the fragments through BackHandlerHelper before the activity handles them.
 */
package com.elbenex.app;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.github.ikidou.fragmentBackHandler.BackHandlerHelper;
import com.elbenex.app.newhjswapp.adapternew.TopNewAdapter;
import com.elbenex.app.databinding.ActivityTopLayoutBinding;
import com.elbenex.app.fragment.category.Category1Fragment;
import com.elbenex.app.fragment.category.Category2Fragment;
import com.elbenex.app.fragment.category.Category3Fragment;
import com.elbenex.app.fragment.category.Category4Fragment;
import com.elbenex.app.fragment.category.Category5Fragment;

import java.util.ArrayList;
import java.util.List;

public class TopLayoutActivity extends BaseActivity {

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragment;
    private List<String> mTitle;
    /**
     * Never changed in the shown code, so the pager always starts on page 0.
     */
    private int curTab= 0;

    private ActivityTopLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil both sets the content view and returns the binding, whose topTabLayout
        // and topViewPager are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_layout);

        ButterKnife.bind(this);

        initTabFragment();

        setTitle("我的订单");

        enableBackPressed();

        /* 需要显示第几页 */
        Intent moreIntent = getIntent();
        // The default of 0 keeps the first tab. Values 1 to 4 pick the matching tab, and any other
        // value such as 5 or -1 also leaves the first tab.
        int iOrderType = moreIntent.getIntExtra("category", 0);

        // Must come after initTabFragment, because the tabs exist only once it has run. Since the
        // tab layout is set up with the pager, selecting a tab also moves the pager.
        if (iOrderType == 1)
            binding.topTabLayout.getTabAt(1).select();
        else if (iOrderType == 2)
            binding.topTabLayout.getTabAt(2).select();
        else if (iOrderType == 3)
            binding.topTabLayout.getTabAt(3).select();
        else if (iOrderType == 4)
            binding.topTabLayout.getTabAt(4).select();
    }

    private void initTabFragment(){
        Category1Fragment categoryFragment1 = new Category1Fragment();
        Category2Fragment categoryFragment2 = new Category2Fragment();
        Category3Fragment categoryFragment3 = new Category3Fragment();
        Category4Fragment categoryFragment4 = new Category4Fragment();
        Category5Fragment categoryFragment5 = new Category5Fragment();

        // The five fragments and the five titles are built in matching order and handed together
        // to TopNewAdapter.
        mFragment = new ArrayList<>();
        mFragment.add(categoryFragment1);
        mFragment.add(categoryFragment2);
        mFragment.add(categoryFragment3);
        mFragment.add(categoryFragment4);
        mFragment.add(categoryFragment5);

        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("已完成");

        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(0)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(1)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(2)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(3)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(4)));
        mAdapter = new TopNewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        binding.topViewPager.setAdapter(mAdapter);
        // setupWithViewPager repopulates the tab layout from the pager's adapter, so the tabs
        // shown are the adapter's pages.
        binding.topTabLayout.setupWithViewPager(binding.topViewPager);
        binding.topTabLayout.setSmoothScrollingEnabled(true);
        // The literal 0 equals TabLayout.MODE_SCROLLABLE.
        binding.topTabLayout.setTabMode(0); // 可滚动模式

        binding.topViewPager.setCurrentItem(curTab);

        binding.topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Restarts this screen with a new intent and closes the current one. The new intent has no
     * "category" extra, so the restarted screen opens on the first tab.
     */
    public void refresh(int curPage) {
        Intent mIntent = new Intent(TopLayoutActivity.this, TopLayoutActivity.class);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // handleBackPress returns true when a fragment consumed the press; only otherwise does the
        // activity's default back handling run.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

}
