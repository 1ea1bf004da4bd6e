/*
 * Hosts an all-orders screen with five tabs, from 全部 to 已完成, each backed by a CategoryNew1Fragment
 * created with its index as a string and paged by a ViewPager tied to a TabLayout. The launching
 * intent's category extra picks the starting tab. Date and order-type filters returned from
 * another screen are stored in public static fields and passed to whichever listener registered
 * through the static setter. These fields are shared across classes and outlive the activity;
 * switching pages clears IsRefresh, and back press resets all four.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.github.ikidou.fragmentBackHandler.BackHandlerHelper;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.adapternew.TopNewAdapter;
import com.elbenex.app.databinding.ActivityTopLayoutBinding;
import com.elbenex.app.newhjswapp.fragmentnew.MyFragment;
import com.elbenex.app.newhjswapp.fragmentnew.allorderlist.CategoryNew1Fragment;
import com.elbenex.app.newhjswapp.listener.ITopCategoryAllOrderList;

import java.util.ArrayList;
import java.util.List;

public class TopLayoutMallActivity extends BaseActivity {
    /**
     * Static, so the value is visible to other classes and survives this instance; onBackPressed
     * resets it to an empty string.
     */
    public static String startDate = "";//搜索起始时间
    public static String endDate = "";//搜索截止时间
    public static String orderType = "";//订单类型
    public static boolean IsRefresh = false;//是否搜索

    private ActivityTopLayoutBinding binding;

    private List<String> mTitle;// 标签
    private List<Fragment> mFragment;//碎片集合
    private FragmentPagerAdapter mAdapter;

    private int curTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout, sets it as content and returns the binding whose
        // topTabLayout and topViewPager are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_layout);
        ButterKnife.bind(this);

        // Tabs must exist before the category check below calls getTabAt.
        initTabFragment();//初始化碎片

        setTitle("全部订单");
        enableBackPressed();

        // Type 1 to 5 selects that tab index if it exists; 0 or any other value leaves tab 0, "all", selected.
        // Only tabs 0 to 4 are added, so type 5 finds no tab and getTabAt(5) returns null.
        int type = getIntent().getIntExtra("category", 0);

        if (type == 1) {
            binding.topTabLayout.getTabAt(1).select();
        } else if (type == 2) {
            binding.topTabLayout.getTabAt(2).select();
        } else if (type == 3) {
            binding.topTabLayout.getTabAt(3).select();
        }else if(type ==4){
            binding.topTabLayout.getTabAt(4).select();
        }else if(type ==5){
            TabLayout.Tab tab = binding.topTabLayout.getTabAt(5);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled; null date extras become empty strings
        // and a missing orderType becomes 0. Example: startDate set, no endDate, orderType 3 gives
        // endDate "" and orderType "3", and 3 as an int is passed to the listener.
        if (1 == requestCode && 2 == resultCode) {
            if (null != data) {
                String start = data.getStringExtra("startDate");
                String end = data.getStringExtra("endDate");
                int state = data.getIntExtra("orderType", 0);
                startDate = start != null ? start : "";
                endDate = end != null ? end : "";
                orderType = state + "";
                // The listener is a static field set from elsewhere; when none is registered the
                // values are only stored.
                if (null != mITopCategoryAllOrderList) {
                    mITopCategoryAllOrderList.onTopCategoryAllOrderList(startDate, endDate, state);
                }
            }
        }
    }

    /**
     * 初始化碎片
     */
    private void initTabFragment() {
        CategoryNew1Fragment.newInstance("0");
        mFragment = new ArrayList<>();
        // Fragment i gets argument String.valueOf(i), so arguments 0 to 4 line up in order with
        // the five titles.
        for (int i = 0; i < 5; i++) {
            mFragment.add(CategoryNew1Fragment.newInstance(String.valueOf(i)));
        }
        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("已发货");
        mTitle.add("已完成");
        //添加标签
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(0)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(1)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(2)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(3)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(4)));

        // TopNewAdapter is given the fragment and title lists in matching order.
        mAdapter = new TopNewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        binding.topViewPager.setAdapter(mAdapter);

        // setupWithViewPager repopulates the TabLayout from the pager adapter, replacing the tabs
        // added above, so the tab count follows the adapter's page count.
        binding.topTabLayout.setupWithViewPager(binding.topViewPager);
        binding.topTabLayout.setSmoothScrollingEnabled(true);
        // 设置TabLayout标签的显示方式
        binding.topTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // curTab is 0, so the pager opens on the first tab unless the intent's category selects
        // another.
        binding.topViewPager.setCurrentItem(curTab);

        binding.topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page change clears the shared search flag.
                IsRefresh = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gives child fragments the first chance to consume back, and the
        // activity handles it only if none does. The static filters are reset either way, so a
        // back press consumed by a fragment also clears them.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
        startDate = "";
        endDate = "";
        orderType = "";
        IsRefresh = false;
    }

    /**
     * Static reference shared across instances; each setter call replaces it and nothing here
     * clears it.
     */
    public static ITopCategoryAllOrderList mITopCategoryAllOrderList;

    public static void setITopCategoryAllOrderList(ITopCategoryAllOrderList ITopCategoryAllOrderList) {
        mITopCategoryAllOrderList = ITopCategoryAllOrderList;
    }

}
