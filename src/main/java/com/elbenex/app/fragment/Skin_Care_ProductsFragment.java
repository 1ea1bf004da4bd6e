/*
 * Shows a scrolling list of products from category 51 with pull-to-refresh and load-more.
 * onCreateView binds the views and calls init, which configures a progress dialog, sets up the
 * RecyclerView, adapter and listeners, and loads the first page. loadDaily fetches
 * currentPageIndex on a background thread. Page 1 replaces the shared mProductlists and later
 * pages are appended; the adapter reads that same list, so changes show after
 * notifyDataSetChanged. Refresh resets the counter to 1, and load-more raises it before loading.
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

public class Skin_Care_ProductsFragment extends BaseFragment {

    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;
    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;
    SimpleLoadMoreView simpleLoadMoreView;




    Context context;
    /**
     * Page counter starting at 1, shared by refresh, load-more and loadDaily.
     */
    private int currentPageIndex = 1;

    /**
     * The only filter sent with each query; name and code go as empty strings.
     */
    String productCategoryId = "51";
    List<Products> mProductlists;
    Products mProducts;
    DailylistAdapter dailylistAdapter;

    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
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
        // easylayoutInit creates the list and adapter that loadDaily's result handler writes to,
        // so it has to run first.
        easylayoutInit();
        loadDaily();
    }



    private void easylayoutInit() {
        layoutManager = new LinearLayoutManager(context);
        Dailylist.setLayoutManager(layoutManager);
        Dailylist.setHasFixedSize(true);
        // This list is handed to the adapter, so whatever loadDaily adds to it is what the adapter
        // displays.
        mProductlists = new ArrayList<>();
        // Used only in the catch of loadDaily, where it is told loadNothing.
        simpleLoadMoreView = new SimpleLoadMoreView(context,null);
        dailylistAdapter = new DailylistAdapter(context, mProductlists);
        Dailylist.setAdapter(dailylistAdapter);

        initListener();
        dailylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // position indexes mProductlists directly, the same list the adapter draws from.
                intent.putExtra("PRODUCT_CODE",mProductlists.get(position).getProductCode());
                startActivity(intent);

            }
        });
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // After 500 ms the load view is closed and the next page is requested; for
                    // example, after page 1 the counter becomes 2 and page 2 is appended.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            easylayout.closeLoadView();
                            // The counter goes up before the request and is not moved back if that
                            // page is empty or fails.
                            currentPageIndex++;
                            loadDaily();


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
                            // Called right after starting the asynchronous load, so the refresh
                            // spinner stops before the new data arrives.
                            easylayout.refreshComplete();
                        }
                    }, 1000);
                }
            });
        }

        private void loadDaily() {
            // THREAD_POOL_EXECUTOR runs this task alongside other AsyncTasks instead of queueing
            // it behind them.
            new AsyncTask<Void, Void, Result>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected Result doInBackground(Void... params) {
                    ProductWebService productWebService = new ProductWebService();
                    return productWebService.doQueryProducts("","",productCategoryId,currentPageIndex);
                }

                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);

                    try {

                        // A null result throws here and is handled by the catch below.
                        if (result.isSuccess()) {
                            List<Products> localList = result.getResponseObjectList(Products.class, "content.Products");

                            // A null or empty page leaves the list as it was.
                            if (localList != null && localList.size() > 0) {
                                // Clearing on page 1 makes a refresh replace the list; for
                                // example, 20 shown items become the fresh page 1 instead of
                                // growing by another page.
                                if (currentPageIndex == 1) {
                                    mProductlists.clear();
                                }
                                mProductlists.addAll(localList);
                            }
                            // The adapter is notified on any success, even when nothing was added.
                            dailylistAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        simpleLoadMoreView.loadNothing();
                        e.printStackTrace();

                    }


                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

}
