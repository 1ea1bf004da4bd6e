/*
 * Shows one product category as a two-column grid that pages through server results. onCreate
 * reads the category id, hot type and title from the launching intent and binds the views. init
 * then builds the grid and its adapter and fetches page 1. Pull-to-refresh resets currentPageIndex
 * to 1, load-more increments it, and both then call loadData. loadData fetches that page in the
 * background and, when the page has items, either replaces the list (page 1) or appends to it.
 * Tapping an item child opens the product details screen with that product's code.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.MoreProductListAdapter;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * More page
 */
public class MoreProductListActivity extends BaseActivity {

    //分页参数
    int currentPageIndex = 1;
    //分类标题
    String mTitle = "";
    /**
     * Set to empty when the intent carries no category id; the value is sent unchanged as the
     * category filter of every query.
     */
    String mProductCategoryId = "";
    String mHotType = "0";

    /**
     * Backing list for the grid, created in easylayoutInit and handed to the adapter; loadData
     * clears it for page 1 and appends to it for later pages.
     */
    List<Products> mProductlists;
    MoreProductListAdapter mMoreProductListAdapter;

    //RecyclerView、EasyRefreshLayout
    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;

    //无数据提示
    LinearLayout viewListNoData;

    Context context;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_product_list);
        enableBackPressed();
        // Views must be bound before init, because easylayoutInit uses Dailylist and easylayout at
        // once; context is assigned before init for the same reason.
        ButterKnife.bind(this);
        setLayoutLoadingClick();
        context = this;
        mTitle = getIntent().getStringExtra("title");
        mProductCategoryId = getIntent().getStringExtra("productcategoryid");
        mHotType = getIntent().getStringExtra("hotType");
        if (mProductCategoryId == null) mProductCategoryId = "";
        if (mHotType == null) mHotType = "0";//默认非热品
        setTitle(mTitle);
        this.init();
    }

    public void init() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        easylayoutInit();
        this.loadData();
    }

    private void easylayoutInit() {
        mProductlists = new ArrayList<>();
        Dailylist.setHasFixedSize(true);
        // Two columns, so items fill the grid row by row; positions 0 and 1 share the first row.
        Dailylist.setLayoutManager(new GridLayoutManager(context, 2));
        Dailylist.setNestedScrollingEnabled(false);
        initListener();
        mMoreProductListAdapter = new MoreProductListAdapter(context, mProductlists);
        Dailylist.setAdapter(mMoreProductListAdapter);
        mMoreProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent_product_details = new Intent(context, ProductDetailsNewActivity.class);
                // Looks up the product in mProductlists by the clicked position and passes only
                // its code to the details screen.
                intent_product_details.putExtra("PRODUCT_CODE", mProductlists.get(position).getProductCode());
                startActivity(intent_product_details);

            }
        });
    }

    //异步加载
    @SuppressLint("StaticFieldLeak")
    private void loadData() {
        // Runs on the serial executor, so a refresh and a load-more are applied in the order they
        // were requested.
        final int pageIndex = currentPageIndex;
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
                // The empty-data panel is hidden for every request and is shown again in
                // onPostExecute only if the list is still empty afterwards.
                viewListNoData.setVisibility(View.GONE);//默认不显示提示
            }

            @Override
            protected Result doInBackground(Void... voids) {
                Result result = new Result();
                ProductWebService mProductWebService = new ProductWebService();
                // The page number is read when the task is created, so a change to
                // currentPageIndex in between does not change which page is fetched.
                result = mProductWebService.doQueryProducts("", "", mProductCategoryId, pageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                    if (result.isSuccess()) {
                        List<Products> mList = result.getResponseObjectList(Products.class, "content.Products");
                        if (mList != null && mList.size() > 0) {
                            // Page 1 is a refresh, so the old items are dropped before the new
                            // ones are added; later pages append, so page 2's items follow page
                            // 1's.
                            if (pageIndex == 1) {
                                mProductlists.clear();
                            }
                            mProductlists.addAll(mList);
                            if (pageIndex == 1) {
                                mMoreProductListAdapter.notifyDataSetChanged();
                            }
                            mMoreProductListAdapter.notifyDataSetChanged();
                        }
                    } else if (pageIndex > 1 && currentPageIndex == pageIndex) {
                        // On a failed load-more, the counter steps back so the next load-more asks
                        // for the same page. For example, load-more from page 1 sets
                        // currentPageIndex to 2; if page 2 fails, the counter returns to 1 and the
                        // next attempt fetches 2 again. If a refresh has reset the counter in the
                        // meantime, currentPageIndex no longer equals pageIndex and the counter is
                        // left alone.
                        currentPageIndex = pageIndex - 1;
                    }
                    // This check runs after every outcome, so a failed or empty first page shows
                    // the no-data panel, while a failed later page keeps the items already shown.
                    if (mProductlists.size() <= 0) {//显示提示
                        viewListNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After 500 ms the load-more indicator is closed and the next page is requested;
                // the counter is advanced before loadData so the task captures the new page
                // number.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        int postion = mMoreProductListAdapter.getData().size();
                        //加载分页
                        currentPageIndex++;
                        loadData();
                        Log.i("TGA", "postion_-" + postion);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                // After one second, loading restarts from page 1 so the response replaces the
                // whole list; refreshComplete closes the indicator as soon as the request is
                // started.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //加载分页
                        currentPageIndex = 1;
                        loadData();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
}
