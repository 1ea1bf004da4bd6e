/*
 * Shows a two-column grid of products that ProductWebService returns page by page, with
 * pull-to-refresh and load-more. onCreate reads the intent extras and gives the category id and
 * hot type defaults, then init creates a progress dialog, sets up the grid and loads page 1.
 * Productlists holds the shown items: the loader mutates it and then notifies the adapter.
 * currentPageIndex is the shared cursor that load-more advances and refresh resets before loadData
 * reads it on a background thread. Tapping a child view of an item opens the product details
 * screen for that item's product code.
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

public class TopSmallMoreProductListActivity extends BaseActivity {

    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;
    LinearLayout viewListNoData;

    Context context;
    MoreProductListAdapter mMoreProductListAdapter;

    List<Products> Productlists;

    /**
     * Pages are 1-based; page 1 replaces the list and later pages append to it.
     */
    int currentPageIndex = 1;

    String mTitle="";
    String mProductCategoryId="";
    String mHotType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_product_list);
        enableBackPressed();
        // Binding must follow setContentView so the views exist, and must precede init, which uses
        // Dailylist and easylayout.
        ButterKnife.bind(this);
        setLayoutLoadingClick();
        context = this;
        mTitle = getIntent().getStringExtra("title");
        mProductCategoryId=getIntent().getStringExtra("productcategoryid");
        mHotType=getIntent().getStringExtra("hotType");
        // getStringExtra returns null for an absent extra; only these two values get defaults, so
        // mTitle can still be null.
        if (mProductCategoryId==null){
            mProductCategoryId="";
        }
        if (mHotType==null){
            mHotType = "0";
        }
        setTitle(mTitle);
        init();
    }

    public void init(){
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        easylayoutInit();
        loadData();
    }



    private void easylayoutInit() {
        // The adapter is built from this list, and every later change goes through it followed by
        // notifyDataSetChanged.
        Productlists=new ArrayList<Products>();
        Dailylist.setHasFixedSize(true);
        Dailylist.setLayoutManager(new GridLayoutManager(context,2));
        Dailylist.setNestedScrollingEnabled(false);
        // Listeners are attached before the adapter exists; they only use it once a refresh or
        // load-more fires.
        initListener();
        mMoreProductListAdapter=new MoreProductListAdapter(context,Productlists);
        Dailylist.setAdapter(mMoreProductListAdapter);
        mMoreProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intentProductDetailsActivity = new Intent(context, ProductDetailsNewActivity.class);
                // The click position indexes Productlists directly, so it relies on that list
                // matching the adapter's rows.
                intentProductDetailsActivity.putExtra("PRODUCT_CODE", Productlists.get(position).getProductCode());
                startActivity(intentProductDetailsActivity);
            }
        });
    }

    private ProgressDialog progressDialog;

    private void loadData() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // Reads currentPageIndex when the background task runs, so it uses the value set
                // just before loadData.
                return new ProductWebService().doQueryPresentProducts(currentPageIndex);
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // A failed call or an empty page leaves the list and the grid unchanged.
                if(result.isSuccess()) {
                    List<Products> list = result.getResponseObjectList(Products.class, "content.Products");
                    if (list != null && list.size() > 0) {
                        // For example, a refresh sets the page to 1, so the old items are cleared
                        // and replaced; page 3 keeps pages 1 and 2 and appends to them.
                        if (currentPageIndex == 1) {
                            Productlists.clear();
                        }
                        Productlists.addAll(list);
                        if (currentPageIndex==1){
                            mMoreProductListAdapter.notifyDataSetChanged();
                        }
                        mMoreProductListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void initListener(){
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent(){
            @Override
            public void onLoadMore() {
                // Waits 500 ms, closes the load-more view, then advances the page and fetches. For
                // example, with page 1 shown, the next page fetched is 2 and its items are
                // appended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        // size is only used in the log line.
                        int size = mMoreProductListAdapter.getData().size();
                        currentPageIndex++;
                        loadData();
                        Log.i("TGA","postion_-"+size);
                    }
                }, 500);
            }
            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to page 1 and empties the grid before reloading. refreshComplete
                        // runs right after loadData starts, so the indicator stops while the fetch
                        // is still running.
                        currentPageIndex = 1;
                        Productlists.clear();
                        mMoreProductListAdapter.notifyDataSetChanged();
                        loadData();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

}
