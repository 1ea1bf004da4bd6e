/*
 * Shows the products of one fixed category as a three-column grid, loading them one page at a time
 * from ProductWebService on a background AsyncTask. onCreateView binds the views and calls init,
 * which builds the list, adapter and listeners and then starts the first load. Pull-to-refresh
 * resets the page to 1 so the next result replaces the list, and load-more raises the page so its
 * items are appended. There is no cache, and mProductlists is shared by the adapter, the loader
 * and the item-click handler.
 */
package com.elbenex.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.New_NecessitiesRefreshAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class New_NecessitiesFragment extends BaseFragment {


    Context context;

    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;
    New_NecessitiesRefreshAdapter new_necessitiesRefreshAdapter;

    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Set to 1 by a refresh and raised by one per load-more; only page 1 clears the list before
     * adding.
     */
    int currentPageIndex = 1;  //刷新页码
    /**
     * Category id sent with every query; it is fixed here, not taken from arguments.
     */
    String productCategoryId = "48" ;
    /**
     * The same list is given to the adapter, changed in place by the loader and read by position
     * on clicks.
     */
    List<Products> mProductlists;
    private ProgressDialog progressDialog;

    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
        ButterKnife.bind(this, v);
        context = v.getContext();
        // Must run after bind, because init uses the bound views and the context.
        init();
        return v;
    }

    public void init() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        easylayoutInit();
        loadDaily();  // 加载 数据

    }

    private void easylayoutInit() {
        layoutManager = new LinearLayoutManager(context);
        Dailylist.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter updates do not change its own size, so it skips
        // re-measuring itself on each notify.
        Dailylist.setHasFixedSize(true);
        // This call replaces the linear manager set above, so the list shows three columns.
        Dailylist.setLayoutManager(new GridLayoutManager(context, 3));

        // Keeps the list from passing its scroll events to an enclosing scrolling parent.
        Dailylist.setNestedScrollingEnabled(false);




        // The listeners only act on later gestures, by which time the list and adapter set up
        // below exist.
        initListener();
        mProductlists = new ArrayList<>();
        new_necessitiesRefreshAdapter = new New_NecessitiesRefreshAdapter(context, mProductlists);
        Dailylist.setAdapter(new_necessitiesRefreshAdapter);



        new_necessitiesRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(context, ProductDetailsActivity.class);
                // Starts the detail screen with the tapped product's code, taken from
                // mProductlists at that position.
                in.putExtra("PRODUCT_CODE", mProductlists.get(position).getProductCode());
                startActivity(in);
            }
        });
    }

    private void loadDaily() {
        AsyncTask<Void, Void, Result> loadTodayProductTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService productWebService = new ProductWebService();
                // Reads currentPageIndex when the background step runs, so the page raised by
                // load-more is the one fetched.
                return productWebService.doQueryProducts("", "",productCategoryId, currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // A failed result or an empty page changes neither the list nor the adapter.
                    if (result.isSuccess()) {
                        List<Products> productsList = result.getResponseObjectList(Products.class, "content.Products");
                        if (productsList != null && productsList.size() > 0) {

                            // Page 1 replaces what is shown. For example, after pages 1 to 3 a
                            // refresh leaves only the new page 1; any other page appends.
                            if(currentPageIndex==1) {
                                mProductlists.clear();
                            }
                            mProductlists.addAll(productsList);

                            new_necessitiesRefreshAdapter.notifyDataSetChanged();
                        }


                    }
                } catch (Exception ex) {
                    // Exceptions, such as one from a null result, are only logged, and the list
                    // keeps whatever was already added.
                    ex.printStackTrace();
                }
            }
        };

        // Tasks run on the shared pool, so a refresh and a load-more can be in flight together.
        loadTodayProductTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After 500 ms the footer is closed and the next page, e.g. page 2 after the first
                // load-more, is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        int postion_ = new_necessitiesRefreshAdapter.getData().size();
                        currentPageIndex = currentPageIndex + 1;  //刷新页码
                        loadDaily();  // 加载 数据
                        Log.i("TGA","postion_-"+postion_);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page must be reset before loadDaily reads it. refreshComplete is
                        // called right after the task starts, not when its data arrives.
                        currentPageIndex = 1;
                        loadDaily();  // 加载 数据
                        easylayout.refreshComplete();
                    }
                }, 1000);

            }
        });

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

}
