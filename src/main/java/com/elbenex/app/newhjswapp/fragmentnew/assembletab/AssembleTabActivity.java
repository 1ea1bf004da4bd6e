/*
 * Hosts a four-tab, swipeable list of group-buy orders. initTabFragment builds one
 * CategoryNew1Fragment per order status "0" to "3", and onCreate picks the starting tab from the
 * intent's order type. Filters returned by another screen go into public static fields and are
 * pushed to the fragment registered through setITopCategoryAllOrderList. Fragments also read those
 * statics on their own reloads. The statics outlive this activity, so onBackPressed resets them.
 */
package com.elbenex.app.newhjswapp.fragmentnew.assembletab;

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
import com.elbenex.app.newhjswapp.listener.ITopCategoryAllOrderList;

import java.util.ArrayList;
import java.util.List;

public class AssembleTabActivity extends BaseActivity{
    private ActivityTopLayoutBinding binding;
    private List<Fragment> mFragment;
    private List<String> mTitle;
    private FragmentPagerAdapter mAdapter;
    private int curTab = 0;
    /**
     * Read by every fragment: when true, onCreateView skips its first load and onResume runs a
     * header refresh instead. It is cleared on each page change and on back.
     */
    public static boolean IsRefresh=false;
    /**
     * Current filter shared with all fragments. Each field stays empty until onActivityResult
     * stores a result, and orderType then holds the number as text, such as "0".
     */
    public static String startDate="";public static String endDate="";public static String orderType="";

    public static void setITopCategoryAllOrderList(ITopCategoryAllOrderList mITopCategoryAllOrderList) {
        AssembleTabActivity.mITopCategoryAllOrderList = mITopCategoryAllOrderList;
    }

    /**
     * Holds only the last fragment registered. Each fragment registers on every setUserVisibleHint
     * call, visible or not, so this is whichever got the latest call.
     */
    public static ITopCategoryAllOrderList mITopCategoryAllOrderList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局内容
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_layout);
        ButterKnife.bind(this);
        initTabFragment();
        setTitle("我的拼团");
        enableBackPressed();
        // 根据传入的订单类型选中对应的标签
        int  mOrderType = getIntent().getIntExtra(MyFragment.ALLORDERTYPE,0);
        // A missing extra gives 0, leaving tab 0 selected, and values 1 to 3 pick the tab with
        // that index. Only four tabs (0 to 3) exist, so getTabAt(4) returns null and the check
        // leaves the selection unchanged.
        if (mOrderType == 1)
            binding.topTabLayout.getTabAt(1).select();
        else if (mOrderType == 2)
            binding.topTabLayout.getTabAt(2).select();
        else if (mOrderType == 3)
            binding.topTabLayout.getTabAt(3).select();
        else if (mOrderType == 4)
            if (binding.topTabLayout.getTabAt(4) != null) binding.topTabLayout.getTabAt(4).select();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 carries filters, and a null intent keeps the current
        // filter. A missing date becomes "", so absent dates with orderType 3 store "", "" and
        // "3".
        if (requestCode == 1&&resultCode==2) {
            if (data == null) {
                return;
            }
            String startDate= data.getStringExtra("startDate");
            String endDate  = data.getStringExtra("endDate");
            int orderType   = data.getIntExtra("orderType",0);
            if ( startDate == null) {
                startDate = "";
            }
            if (endDate == null) {
                endDate = "";
            }
            AssembleTabActivity.startDate = startDate;
            AssembleTabActivity.endDate   = endDate;
            AssembleTabActivity.orderType = orderType+"";
            // The listener gets the values just stored, so it reloads at once, while other
            // fragments read them from the statics later.
            if(mITopCategoryAllOrderList!=null)
                mITopCategoryAllOrderList.onTopCategoryAllOrderList(startDate,endDate,orderType);
        }
    }

    /**
     * 这是TAB选项的和要滑动的层
     */
    private void initTabFragment() {
        final Fragment fragment = CategoryNew1Fragment.newInstance("0");
        mFragment = new ArrayList<>();
        // Fragment i gets status i as text, so page 2 loads status "2".
        for (int i = 0; i < 4; i++) {
            mFragment.add(CategoryNew1Fragment.newInstance(i + ""));
        }
        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("拼团中");
        mTitle.add("拼团成功");
        mTitle.add("拼团失败");
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(0)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(1)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(2)));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(mTitle.get(3)));
        mAdapter = new TopNewAdapter(getSupportFragmentManager(), mFragment,mTitle);
        binding.topViewPager.setAdapter(mAdapter);
        // Links tab taps and page swipes in both directions, so the pager position decides the
        // highlighted tab.
        binding.topTabLayout.setupWithViewPager(binding.topViewPager);
        //tab自适应
        binding.topTabLayout.setSmoothScrollingEnabled(true);
        binding.topTabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.topViewPager.setCurrentItem(curTab);
        binding.topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A newly selected page never starts in refresh mode, so a fragment created for it
                // does its normal first load.
                IsRefresh=false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onBackPressed() {
        // handleBackPress returns true when a child fragment consumes the key, and the activity
        // then stays open. The reset below runs in both cases.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
        startDate = "";
        endDate   = "";
        orderType = "";
        IsRefresh=false;
    }
}
