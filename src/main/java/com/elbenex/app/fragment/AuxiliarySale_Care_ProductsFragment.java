/*
 * Shows a paged product list for category "52" as a three-column grid in an EasyRefreshLayout.
 * onCreateView binds the views, then init sets up the grid and adapter and loads page 1 through
 * ProductWebService in an AsyncTask. Pull-to-refresh resets the page to 1, and load-more advances
 * it. Each task keeps the page number it was started with, replaces the list for page 1 and
 * appends otherwise. Tapping an item opens ProductDetailsActivity with that product's code.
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

public class AuxiliarySale_Care_ProductsFragment extends BaseFragment {

    private ProgressDialog progressDialog;
    Context context;
    /**
     * Page counter. Load-more adds 1 and refresh sets it to 1. Failed loads here do not step it
     * back.
     */
    int currentPageIndex = 1;
    String productCategoryId = "52";

    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;
    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private RecyclerView.LayoutManager layoutManager;
    New_NecessitiesRefreshAdapter new_necessitiesRefreshAdapter;
    List<Products> mProductlists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
        // Binding has to come before init, which uses the bound views.
        ButterKnife.bind(this, view);
        context = view.getContext();
        init();

        return view;

    }

    public void init() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);

        easylayoutInit();
        loadDaily();

    }

    private void easylayoutInit() {
        layoutManager = new LinearLayoutManager(context);
        Dailylist.setLayoutManager(layoutManager);
        Dailylist.setHasFixedSize(true);
        // Replaces the LinearLayoutManager set just above, so the active layout is three items per
        // row. For example, 7 products fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        Dailylist.setLayoutManager(gridLayoutManager);

        // Stops the list from taking part in nested scrolling with a scrolling parent.
        Dailylist.setNestedScrollingEnabled(false);
        // The listeners use the adapter only when they fire, so registering them before the
        // adapter exists works.
        initListener();

        mProductlists = new ArrayList<>();
        new_necessitiesRefreshAdapter = new New_NecessitiesRefreshAdapter(context, mProductlists);

        Dailylist.setAdapter(new_necessitiesRefreshAdapter);

        new_necessitiesRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                 @Override
                                                                 public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                                                     Intent intent = new Intent(context, ProductDetailsActivity.class);
                                                                     // position maps straight into mProductlists, because
                                                                     // the adapter wraps that same list.
                                                                     intent.putExtra("PRODUCT_CODE", mProductlists.get(position).getProductCode());
                                                                     AuxiliarySale_Care_ProductsFragment.this.startActivity(intent);

                                                                 }
                                                             }


        );

    }

    private void loadDaily() {
        // Snapshots the page at call time, so the query and the clear-or-append decision use the
        // same page. For example, a task started for page 2 still appends even if a refresh then
        // resets the counter to 1.
        final int pageIndex = currentPageIndex;
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new ProductWebService().doQueryProducts("", "", productCategoryId, pageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<Products> myList = result.getResponseObjectList(Products.class, "content.Products");
                        if (myList != null && myList.size() > 0) {
                            // Only a non-empty page 1 clears the list. An empty or null page
                            // changes nothing and triggers no notify.
                            if (pageIndex == 1) {
                                mProductlists.clear();
                            }
                            mProductlists.addAll(myList);
                            if(pageIndex==1){
                                new_necessitiesRefreshAdapter.notifyDataSetChanged();

                            }

                            new_necessitiesRefreshAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Requests run one at a time, so pages are applied in the order they were requested.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        easylayout.closeLoadView();
                        // Number of items already loaded, used only in the log line.
                        int postion = new_necessitiesRefreshAdapter.getData().size();
                        // After 500 ms, moves to the next page. For example, 2 becomes 3, and
                        // loadDaily captures 3.
                        currentPageIndex ++;
                        loadDaily();
                        Log.i("TGA", "postion_-" + postion);
                    }
                }, 500);

            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageIndex = 1;
                        loadDaily();
                        // Ends the refresh animation right after queueing page 1, without waiting
                        // for the response.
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
