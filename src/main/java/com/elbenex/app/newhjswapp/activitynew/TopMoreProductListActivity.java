/*
 * Lists the products of one category in a two-column grid, loading pages from the product web
 * service and showing a no-data panel when the list stays empty. The title, category id and hot
 * type come from the intent, and a missing category or hot type is replaced by "" or "0".
 * Pull-to-refresh resets currentPageIndex to 1 and reloads, load-more raises it and loads the next
 * page, and loadData clears the list only when page 1 returns items. A tapped item child opens the
 * product detail screen with that product's code.
 */
package com.elbenex.app.newhjswapp.activitynew;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.TopTransverseNewAdapter;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品全部页面
 *
 */
public class TopMoreProductListActivity extends BaseActivity {
    /**
     * Page that loadData requests; refresh sets it to 1 and each load-more raises it by one before
     * loading.
     */
    int currentPageIndex = 1;
    Context context;
    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;
    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @Bind(R.id.view_list_no_data)
    LinearLayout viewListNoData;

    private ProgressDialog progressDialog;
    List<Products> mProductlists;
    TopTransverseNewAdapter mMoreProductListAdapter;
    String mTitle = "";
    String mProductCategoryId = "";
    String mHotType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_product_list);
        enableBackPressed();
        ButterKnife.bind(this);
        setLayoutLoadingClick();
        this.context = this;
        // May be null when the extra is absent; setTitle receives it as it is.
        this.mTitle = getIntent().getStringExtra("title");
        this.mProductCategoryId = getIntent().getStringExtra("productcategoryid");
        this.mHotType = getIntent().getStringExtra("hotType");

        if (mProductCategoryId == null)
            mProductCategoryId = "";
        if (mHotType == null) {
            mHotType = "0";
        }
        this.setTitle(mTitle);
        this.init();
    }


    /**
     * 初始化数据
     */
    public void init() {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("加载中···");
        this.progressDialog.setCanceledOnTouchOutside(false);
        // The adapter and listeners must exist before loadData, whose results go into
        // mProductlists.
        easylayoutInit();
        loadData();

    }

    /**
     * 初始化商品列表及刷新监听
     */
    private void easylayoutInit() {
        this.mProductlists = new ArrayList<>();
        Dailylist.setHasFixedSize(true);
        // Two products per row.
        Dailylist.setLayoutManager(new GridLayoutManager(context, 2));
        Dailylist.setNestedScrollingEnabled(false);

        initListener();
        // The adapter is built over mProductlists itself, so clearing or adding to that list and
        // then notifying updates the grid.
        this.mMoreProductListAdapter = new TopTransverseNewAdapter(this.mProductlists);
        this.Dailylist.setAdapter(this.mMoreProductListAdapter);
        this.mMoreProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                // position indexes mProductlists directly, the same list the adapter was given.
                intent.putExtra("PRODUCT_CODE", mProductlists.get(position).getProductCode());
                startActivity(intent);
            }
        });

    }

    /**
     * 查询商品（只关闭加载框）
     */
    private void loadHomeData() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
                viewListNoData.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = new ProductWebService().doQueryProducts("", "", mProductCategoryId, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 按分类载入商品数据
     */
    private void loadData() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
                viewListNoData.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                // Sends two empty strings, the category id and the page index; runs on the thread
                // pool, off the main thread.
                result = new ProductWebService().doQueryProducts("", "", mProductCategoryId, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                    if (result.isSuccess()) {
                        List<Products> products = result.getResponseObjectList(Products.class, "content.Products");
                        if (null != products && products.size() > 0) {
                            // Page 1 replaces the list and later pages append. Example: with 8
                            // items shown, a refresh whose page 1 returns 6 leaves those 6, and a
                            // following page 2 returning 4 brings the list to 10.
                            if (currentPageIndex == 1) {
                                mProductlists.clear();
                            }
                            mProductlists.addAll(products);
                            if (currentPageIndex == 1) {
                                mMoreProductListAdapter.notifyDataSetChanged();
                            }
                            mMoreProductListAdapter.notifyDataSetChanged();
                        }
                    }
                    // Failed or empty responses leave the list unchanged; the panel hidden in
                    // onPreExecute reappears only when no items are held. A failed page 2 with
                    // items already shown keeps it hidden.
                    if (mProductlists.size() <= 0) {
                        viewListNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After 500 ms the load view is closed and the next page is requested; the index
                // rises even when that page later returns nothing, so each further load-more asks
                // for a higher page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        easylayout.closeLoadView();//关闭
                        int postion_ = mMoreProductListAdapter.getData().size();
                        currentPageIndex++;
                        loadData();
                        Log.i("TGA", "postion_-" + postion_);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                // After 1000 ms the index resets to 1 and the load starts; refreshComplete is
                // called right away, before the asynchronous request returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageIndex = 1;
                        loadData();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
}
