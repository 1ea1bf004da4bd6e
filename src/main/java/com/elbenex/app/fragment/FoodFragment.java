/*
 * Lists products of category 49 using the same layout and adapter as the daily-necessities screen,
 * with pull-to-refresh and paging. onCreateView binds the views and calls init, which builds the
 * list, registers the listeners and requests page one. A refresh sets the page index back to 1,
 * and a load-more request raises it by one before fetching. Every fetch calls the product web
 * service on a worker thread, then adds the products to mProductlists, which was passed to the
 * adapter, and tells the adapter to redraw.
 */
package com.elbenex.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * 食品分类Fragment
 */

public class FoodFragment extends BaseFragment  {


    Context context;
    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;


    private RecyclerView.LayoutManager layoutManager;
    DailylistAdapter dailylistAdapter;
    /**
     * Page to fetch next. Page 1 replaces the existing rows; any later page appends to them.
     */
    private int currentPageIndex = 1;
    SimpleLoadMoreView simpleLoadMoreView;
    private ProgressDialog progressDialog;
    List<Products> mProductlists;
    Products mProducts ;
    /**
     * Category id sent with every product query. It is the only value that differs from the
     * daily-necessities fragment.
     */
    String productCategoryId = "49";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
        // Binding must happen before init, because init uses Dailylist and easylayout.
        ButterKnife.bind(this, rootView);

        context = rootView.getContext();
        init();


        return rootView;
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

        mProductlists = new ArrayList<>();
        simpleLoadMoreView = new SimpleLoadMoreView(context,null);

        dailylistAdapter = new DailylistAdapter(context,mProductlists);
        Dailylist.setAdapter(dailylistAdapter);

        initListener();
        // The position indexes mProductlists, so the tapped product's code is passed to the detail
        // screen under PRODUCT_CODE.
        dailylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context,ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_CODE",mProductlists.get(position).getProductCode());
                startActivity(intent);
            }
        });
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After 500 ms the load view is closed and the index goes up before loadDaily is
                // called, so the new task requests the next page. For example, an index of 1
                // becomes 2 and page 2 is fetched.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        currentPageIndex++;
                        //此处调用方法加载下一页的数据,刷新数据源
                        loadDaily();
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting the index to 1 before loading makes the result clear the list
                        // and show page one again.
                        currentPageIndex = 1;
                        loadDaily();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    private void loadDaily() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // The page index is read when the task runs on its worker thread, not when the
                // task was created.
                Result result = new ProductWebService().doQueryProducts("", "", productCategoryId, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // Nothing changes on a failed result or when the product list is null or
                    // empty, even on page 1. Otherwise page 1 replaces the rows and any later page
                    // appends. For example, 8 items on page 1 plus 8 on page 2 give 16 rows.
                    if (result.isSuccess()) {
                        List<Products> item = result.getResponseObjectList(Products.class, "content.Products");
                        if (item != null && item.size() > 0) {
                            if (currentPageIndex == 1) {
                                mProductlists.clear();
                            }

                            mProductlists.addAll(item);
                        }

                        //通知改变
                        dailylistAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    // Reached by any exception, such as a null result or a parse error.
                    // loadNothing is then called on the load-more view and the trace is printed.
                    simpleLoadMoreView.loadNothing();
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }



}
