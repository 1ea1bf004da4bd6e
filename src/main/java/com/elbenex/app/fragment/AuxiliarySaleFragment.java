/*
 * Shows a paged product list for category "52" in a vertical RecyclerView inside an
 * EasyRefreshLayout. onCreateView inflates and binds the views, then init builds the list and
 * adapter and requests page 1 through ProductWebService in an AsyncTask. Pull-to-refresh resets
 * the page to 1, and load-more advances it. onPostExecute replaces the list for page 1, appends
 * for later pages, and steps the page back when a later page fails. Tapping an item opens
 * ProductDetailsActivity with that product's code.
 */
package com.elbenex.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.DailylistAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.ui.SimpleLoadMoreView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class AuxiliarySaleFragment extends BaseFragment {

    private ProgressDialog progressDialog;
    Context context;
    /**
     * 1-based page number sent to the service. Load-more adds 1, refresh sets it to 1, and a
     * failed load above page 1 subtracts 1 again.
     */
    private int currentPageIndex = 1;
    String productCategoryId = "52";

    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;     //日用
    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Same list instance the adapter was built on, so in-place changes appear after
     * notifyDataSetChanged.
     */
    List<Products> mProductlists;
    Products mProducts;
    DailylistAdapter dailylistAdapter;

    SimpleLoadMoreView simpleLoadMoreView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
        // Binding must happen before init, because init uses Dailylist and easylayout.
        ButterKnife.bind(this, view);
        // This context is used for the dialog, layout manager, adapter and intents.
        context = view.getContext();
        init();
        return view;
    }

    public void init() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);

        // easylayoutInit must run first, because it creates mProductlists and the adapter that
        // loadDaily's result handler writes to.
        easylayoutInit();
        loadDaily();

    }

    private void easylayoutInit() {
        layoutManager = new LinearLayoutManager(context);
        Dailylist.setLayoutManager(layoutManager);
        Dailylist.setHasFixedSize(true);
        mProductlists = new ArrayList<Products>();
        // Used only to call loadNothing when a load throws.
        simpleLoadMoreView = new SimpleLoadMoreView(context, null);

        dailylistAdapter = new DailylistAdapter(context, mProductlists);
        Dailylist.setAdapter(dailylistAdapter);

        initListener();

        dailylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                                                        // position indexes mProductlists directly, because
                                                        // the adapter shows that same list.
                                                        intent.putExtra("PRODUCT_CODE",mProductlists.get(position).getProductCode());
                                                        AuxiliarySaleFragment.this.startActivity(intent);

                                                    }
                                                }


        );
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After 500 ms, closes the load-more view and requests the next page. For example,
                // from page 1 this queries page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        currentPageIndex++;
                        loadDaily();
                    }
                }, 500);

            }

            @Override
            public void onRefreshing() {
                // After 1000 ms, restarts from page 1. refreshComplete is called as soon as the
                // task is started, not when its result arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageIndex = 1;
                        loadDaily();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Queries products with two empty strings, the category id and the current page. The task runs
     * on THREAD_POOL_EXECUTOR, so several loads may be in flight at once.
     */
    private void loadDaily() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new ProductWebService().doQueryProducts("", "", productCategoryId, currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Extracts the product list found at the path "content.Products" in the
                        // response.
                        List<Products> myList = result.getResponseObjectList(Products.class, "content.Products");
                        if (myList != null && myList.size() > 0) {
                            // Page 1 replaces the list, and later pages append. For example, 10
                            // items plus a 10-item page 2 gives 20. A null or empty page leaves
                            // the list unchanged.
                            if (currentPageIndex == 1) {
                                mProductlists.clear();
                            }
                            mProductlists.addAll(myList);
                        }
                        dailylistAdapter.notifyDataSetChanged();
                    } else if (currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                } catch (Exception e) {
                    if (currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                    simpleLoadMoreView.loadNothing();
                    e.printStackTrace();
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
