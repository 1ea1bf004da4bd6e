/*
 * Builds the home page's top tab row and swaps the fragment shown below it in home_frameLayout.
 * When the view is created it starts fetching the product categories and shows the best-sellers
 * fragment. When the categories arrive it builds tabs in this order: "热卖", the fetched categories,
 * then "视频". Tapping a tab moves the highlight through the isClicks flags shared with the adapter
 * and replaces the child fragment: best sellers for the first tab, the video fragment for the
 * last, and a category list for any tab in between. setTopSelectColor lets Best_SellersFragment
 * move the highlight without changing the fragment.
 */
package com.elbenex.app.fragment.newhometop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.SearchActivity;
import com.elbenex.app.adapter.HomeTopTabAdapter;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseLoadingFragment;
import com.elbenex.app.fragment.Best_SellersFragment;
import com.elbenex.app.fragment.VideoFragment;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.listener.IHomeTopSelect;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class NewDefaultFragment extends BaseLoadingFragment implements IHomeTopSelect {
    private static final String TAG = "NewDefaultFragment";
    Context context;
    LruResultCacheHelper lruResultCacheHelper = null;
    /**
     * There is one flag per tab, at the same index as mProductCategorysList; exactly one flag is
     * true, and it marks the highlighted tab.
     */
    private List<Boolean> isClicks;
    HomeTopTabAdapter homeTopTabAdapter;
    /**
     * Index of the selected tab; each instance starts on tab 0.
     */
    private int mTabListPosition;
    List<ProductCategorys> mProductCategorysList;
    LinearLayout search_layout;
    RecyclerView TabList;
    FrameLayout homeFrameLayout;
    String flag = null;
    String yes = "#e69310";
    String no = "#86222222";

    private ProgressDialog progressDialog;

    public static NewDefaultFragment newInstance() {
        NewDefaultFragment fragment = new NewDefaultFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_default, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);//点击屏幕无法取消加载框
        lruResultCacheHelper = new LruResultCacheHelper();
        // The fetch is started before the two lists below are created; this works because
        // onPostExecute is posted to the UI thread and so runs only after onCreateView has
        // returned.
        loadProductName();
        mProductCategorysList = new ArrayList<ProductCategorys>();
        isClicks = new ArrayList<>();
        // Registers this fragment with Best_SellersFragment as the receiver of setTopSelectColor
        // calls.
        Best_SellersFragment.setIHomeTopSelect(this);
        // The first content shown is best sellers, which matches tab 0 being the default
        // selection.
        changFragment(new Best_SellersFragment(), "Best_SellersFragment");
        return view;
    }

    private void InitRv() {
        for (int i = 0; i < mProductCategorysList.size(); i++) {
            // Tab 0 starts highlighted, which agrees with mTabListPosition starting at 0.
            if (i == 0)
                isClicks.add(true);
            else
                isClicks.add(false);
        }
        TabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        homeTopTabAdapter = new HomeTopTabAdapter(mProductCategorysList, isClicks);
        TabList.setAdapter(homeTopTabAdapter);
        homeTopTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The flags are reset before the early return below, so when the current tab is
                // tapped again the flags stay as they were.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);


                // Tapping the tab that is already selected does nothing: the fragment is not
                // replaced and the list is not redrawn.
                if (mTabListPosition == position) {
                    return;
                }
                mTabListPosition = position;
                adapter.notifyDataSetChanged();
                // For example, with 5 fetched categories there are 7 tabs: tab 0 shows best
                // sellers, tab 6 shows video, and tabs 1 to 5 show a list for that category's id.
                if (position == 0) {
                    changFragment(new Best_SellersFragment(), "Best_SellersFragment");
                } else if (position == mProductCategorysList.size() - 1) {
                    changFragment(new VideoFragment(), "VideoFragment");
                } else {
                    // Each tap creates a new list fragment, so switching back to a category starts
                    // again from page 1.
                    changFragment(Home_Top_H_ListFragment.newInstance(mProductCategorysList.get(position).getProductCategoryId()), "Home_Top_H_ListFragment");
                }
            }
        });
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void loadProductName() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService ws = new ProductWebService();
                return ws.doQueryProductCategorys("0");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // The full result is cached under the fixed key "CATEGORYS" before the
                        // tabs are built.
                        lruResultCacheHelper.addResultToCache("CATEGORYS", result);
                        List<ProductCategorys> category = result.getResponseObjectList(ProductCategorys.class, "content.ProductCategorys");
                        // Tabs are built only when at least one category comes back; otherwise no
                        // tab row is set up.
                        if (category.size() > 0 && category != null) {
                            // These two entries have empty ids and are placed at both ends, so the
                            // fetched categories sit at indices 1 to n, and the click handler
                            // picks the fragment by position rather than by id.
                            mProductCategorysList.add(new ProductCategorys("", "热卖"));
                            for (ProductCategorys category2 : category) {
                                mProductCategorysList.add(category2);
                            }
                            mProductCategorysList.add(new ProductCategorys("", "视频"));
                            InitRv();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 动态切换Fragment
     */
    private void changFragment(Fragment key, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager(); // 用于控制Fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction(); // 开启事务管理器

        // Replacing drops whatever fragment was in the container before, so switching tabs does
        // not stack fragments.
        transaction.replace(R.id.home_frameLayout, key, tag);// 替换“home_frameLayout”中显示的Fragment
        transaction.commit(); // 事务提交
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setTopSelectColor(int position) {

        // A position with no tab is ignored; for example, before the categories load, isClicks is
        // empty and every call returns here.
        if (isClicks.size() <= position)
            return;
        for (int i = 0; i < isClicks.size(); i++) {
            isClicks.set(i, false);
        }
        isClicks.set(position, true);
        // The flags are already set by this point; only the redraw is skipped when the position
        // has not changed.
        if (mTabListPosition == position) {
            return;
        }
        mTabListPosition = position;
        homeTopTabAdapter.notifyDataSetChanged();
    }


}
