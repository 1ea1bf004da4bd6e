/*
 * Shows a paged product list from ProductWebService in a RecyclerView inside an EasyRefreshLayout.
 * Pull-to-refresh sets currentPageIndex to 1 and pull-up increments it, each after a short delay,
 * and both then call loadData, which queries that shared page index in the background. On
 * completion, page 1 replaces Productlists while later pages are appended; the adapter wraps that
 * same list. Tapping an item opens ProductDetailsNewActivity with its product code and finishes
 * this screen.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elbenex.app.newhjswapp.adapternew.MoreBestSellersProductListAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class MoreBestSellersProductListActivity  extends BaseActivity {

    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;
    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @Bind(R.id.view_list_no_data)
    LinearLayout viewListNoData;

    /**
     * Backing list shared with the adapter; it is created in easylayoutInit and changed only in
     * loadData's completion.
     */
    List<Advertisements> Productlists;
    //初始化分页信息
    int currentPageIndex = 1;
    Context context;
    String mTitle = "";
    String mProductCategoryId="";
    /**
     * Filled from Intent extras in onCreate; a missing category id becomes "" and a missing hot
     * type becomes "0".
     */
    String mHotType = "0";

    private ProgressDialog progressDialog;
    MoreBestSellersProductListAdapter mMoreProductListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_product_list);
        enableBackPressed();
        ButterKnife.bind(this);
        setLayoutLoadingClick();
        context = this;
        mTitle = getIntent().getStringExtra("title");
        mProductCategoryId = getIntent().getStringExtra("productcategoryid");
        mHotType = getIntent().getStringExtra("hotType");
        if(mProductCategoryId == null){
            mProductCategoryId ="";
        }
        if(mHotType == null){
            mHotType ="0";
        }
        setTitle(mTitle);
        init();
    }

    public void init() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度对话条样式
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        easylayoutInit();
        loadData();
    }

    private void easylayoutInit() {
        Productlists = new ArrayList<>();
        Dailylist.setHasFixedSize(true);
        Dailylist.setLayoutManager(new LinearLayoutManager(context));
        Dailylist.setNestedScrollingEnabled(false);
        initListener();
        // The adapter is created after Productlists exists, so it holds the same list instance
        // that loadData later fills.
        mMoreProductListAdapter = new MoreBestSellersProductListAdapter(context, Productlists);
        Dailylist.setAdapter(mMoreProductListAdapter);
        mMoreProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                // Position i indexes Productlists directly, which works because it is the
                // adapter's own data list.
                intent.putExtra("PRODUCT_CODE", Productlists.get(i).getProductCode());
                startActivity(intent);
                // Finishing here means going back from the details screen skips this list.
                finish();
            }
        });
    }

    private void loadData() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
                // Hidden before each request and shown again afterwards only if the list is still
                // empty.
                viewListNoData.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                ProductWebService productWebService = new ProductWebService();
                // Requests page currentPageIndex, read on the worker thread when the task runs.
                result = productWebService.doQueryNewProducts(1, 20, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                    if (result.isSuccess()) {
                        List<Advertisements> list = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                        // A null or empty page leaves the current rows untouched, so loading past
                        // the last page adds nothing.
                        if (list != null && list.size() > 0) {
                            // For example, a refresh with index 1 clears old rows before adding; a
                            // load-more with index 3 keeps pages 1 and 2 and appends page 3.
                            if (currentPageIndex == 1) {
                                Productlists.clear();
                            }
                            Productlists.addAll(list);
                            if(currentPageIndex == 1) {
                                mMoreProductListAdapter.notifyDataSetChanged();
                            }
                            mMoreProductListAdapter.notifyDataSetChanged();
                        }
                    }
                    // Also runs when the request failed, so the no-data view appears whenever no
                    // rows are held, such as after a failed first page.
                    if(Productlists.size()<=0) {
                        viewListNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    // Any exception in the update is printed and swallowed, leaving the list as
                    // far as the update got.
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load-more waits 500 ms before changing the page index; refresh waits 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The load-more indicator is closed before the request starts, not when it
                        // finishes.
                        easylayout.closeLoadView();
                        int postion_ = mMoreProductListAdapter.getData().size();
                        currentPageIndex++;
                        loadData();
                        Log.i("TGA", "postion_-" + postion_);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageIndex = 1;
                        loadData();
                        // Called right after loadData is started, so the refresh indicator stops
                        // before the results arrive.
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
}
