/*
 * Shows a three-column grid of products for one fixed category, loaded page by page from
 * ProductWebService and extended or reset through the EasyRefreshLayout gestures. onCreateView
 * binds the views, then init builds the list, adapter and listeners before the first load.
 * currentPageIndex is the shared state: load-more raises it, refresh sets it back to 1, and
 * loadDaily reads it both to choose the page and to decide whether to replace the list or append
 * to it. Tapping a product opens its detail screen by product code.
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

public class New_Skin_Care_ProductsFragment extends BaseFragment {
    RecyclerView Dailylist;
    /**
     * Pages are numbered from 1, and page 1 is the only page that replaces the list instead of
     * appending to it.
     */
    int currentPageIndex = 1;

    private RecyclerView.LayoutManager layoutManager;
    Context context;
    List<Products> mProductlists;
    New_NecessitiesRefreshAdapter new_necessitiesRefreshAdapter;
    EasyRefreshLayout easylayout;
    private ProgressDialog progressDialog;
/**
 * Category id sent with every product query; nothing in this class changes it.
 */
String productCategoryId = "51";//产品分类

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
        // Binding has to run before init, because easylayoutInit dereferences Dailylist and
        // easylayout straight away.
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
        layoutManager = new LinearLayoutManager(context);//布局管理器
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
        Dailylist.setLayoutManager(mLayoutManager);
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        Dailylist.setHasFixedSize(true);
        //设置布局管理器
        Dailylist.setLayoutManager(new GridLayoutManager(context, 3));
        Dailylist.setNestedScrollingEnabled(false);
        initListener();
        mProductlists = new ArrayList<>();
        new_necessitiesRefreshAdapter = new New_NecessitiesRefreshAdapter(context, mProductlists);
        Dailylist.setAdapter(new_necessitiesRefreshAdapter);
        new_necessitiesRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The tapped position is used directly as an index into mProductlists to pick the
                // product code.
                intent.putExtra("PRODUCT_CODE", mProductlists.get(position).getProductCode());
                startActivity(intent);
            }
        });
    }

    private void loadDaily() {
        AsyncTask<Void, Void, Result> load = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                // Runs on a worker thread and reads currentPageIndex when the task runs, so the
                // value set just before loadDaily decides which page is fetched.
                return productWebService.doQueryProducts("", "", productCategoryId, currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result o) {
                super.onPostExecute(o);
                try {
                    // A null result throws here and, like any parse error, is caught below and
                    // only printed, leaving the list unchanged.
                    if (o.isSuccess()) {
                        List<Products> plist = o.getResponseObjectList(Products.class, "content.Products");
                        // An empty or missing page keeps the current items; for example, a success
                        // on page 2 with three products appends them after page 1's items, while a
                        // success on page 1 clears the list first.
                        if (null != plist && plist.size() > 0) {
                            if (currentPageIndex == 1) {
                                mProductlists.clear();
                            }
                            mProductlists.addAll(plist);
                            if (currentPageIndex == 1) {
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
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        load.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After 500 ms this closes the load-more view, advances the page and loads it, so
                // from page 1 the next request is page 2 and its items are appended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        int postion_ = new_necessitiesRefreshAdapter.getData().size();
                        currentPageIndex++;
                        loadDaily();
                        Log.i("TGA", "postion_-" + postion_);
                    }
                }, 500);

            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes loadDaily clear the list and fill it with the
                        // first page on success.
                        currentPageIndex = 1;
                        loadDaily();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

}
