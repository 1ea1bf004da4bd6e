/*
 * Shows one category's products as a paged list with pull-to-refresh and load-more. onCreateView
 * binds the views and calls init, which reads the category id and start page from the arguments,
 * sets up the list, adapter and refresh listeners, and then fetches the first page. Each fetch
 * runs off the UI thread, and on return it either replaces (page 1) or extends (later pages) the
 * product list the adapter was given, then shows or hides the empty-state view. Refresh resets the
 * page counter to 1, load-more increments it, and a failed later page moves the counter back so
 * the next load-more asks for it again. Tapping a row opens the product details screen for that
 * product's code.
 */
package com.elbenex.app.fragment.newhometop;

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
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.DailylistAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.ui.SimpleLoadMoreView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class Home_Top_H_ListFragment extends BaseFragment {
    private final static String TAG = "Home_Top_H_ListFragment";
    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;
    LinearLayout viewListNoData;
    Context context;
    /**
     * This is a 1-based page number; page 1 is the only page that is cached and the only one that
     * replaces the list instead of appending to it.
     */
    private int currentPageIndex = 1;
    private RecyclerView.LayoutManager layoutManager;
    DailylistAdapter dailylistAdapter;
    SimpleLoadMoreView simpleLoadMoreView;
    /**
     * This is the same list instance that is handed to DailylistAdapter; load changes it in place
     * and then notifies the adapter, so it must not be reassigned after easylayoutInit.
     */
    List<Products> mProductlists;
    private ProgressDialog progressDialog;
    LruResultCacheHelper lruResultCacheHelper = null;
    /**
     * It stays empty when the arguments bundle is empty; in that case the fetch is made with an
     * empty category id.
     */
    String productCategoryId = "";

    public Home_Top_H_ListFragment() {
    }
    public static Home_Top_H_ListFragment newInstance(String Id) {
        Bundle args = new Bundle();
        args.putString("Id", Id);
        // Every instance starts at page 1; init copies this value into currentPageIndex.
        args.putInt("PageIndex", 1);
        Home_Top_H_ListFragment fragment = new Home_Top_H_ListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View dateView = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
        // Binding has to happen before the next lines, because viewListNoData, Dailylist and
        // easylayout are null until then.
        ButterKnife.bind(this, dateView);

        // This context is used later for the progress dialog, the layout manager, the adapter and
        // the details Intent.
        context = dateView.getContext();
        viewListNoData.setVisibility(View.GONE);
        init();
        return dateView;
    }

    public void init() {
        // When the bundle is empty, the field defaults are kept: an empty category id and page 1.
        if (!getArguments().isEmpty()) {
            productCategoryId = getArguments().getString("Id");
            currentPageIndex = getArguments().getInt("PageIndex");
        }
        lruResultCacheHelper = new LruResultCacheHelper();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);//点击屏幕无法取消加载框
        // The list and adapter must exist before load runs, because its onPostExecute writes to
        // mProductlists and notifies dailylistAdapter.
        easylayoutInit();
        load();
    }


    private void load() {
        // The captured page number also decides, back on the UI thread, whether to cache the
        // result, whether to clear the list, and what value to roll the counter back to.
        final int pageIndex = currentPageIndex;
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService ws = new ProductWebService();
                // pageIndex is read when load is called, so a refresh or load-more that changes
                // currentPageIndex before this runs does not change which page is fetched.
                return ws.doQueryProducts("", "", productCategoryId, pageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        //添加缓存
                        if (pageIndex == 1) {
                            lruResultCacheHelper.addResultToCache("result_Shop_Item" + productCategoryId, result);
                        }
                        List<Products> products = result.getResponseObjectList(Products.class, "content.Products");
                        if (products != null && products.size() > 0) {
                            // The list is cleared only when page 1 returns at least one product,
                            // so a refresh that returns nothing leaves the old rows in place.
                            if (pageIndex == 1) {
                                mProductlists.clear();
                            }
                            mProductlists.addAll(products);
                        }
                        dailylistAdapter.notifyDataSetChanged();
                    } else if (pageIndex > 1 && currentPageIndex == pageIndex) {
                        currentPageIndex = pageIndex - 1;
                    }
                    // The empty-state view depends on the whole accumulated list, not on this
                    // page, so an empty later page keeps it hidden.
                    if (mProductlists.isEmpty()) {
                        viewListNoData.setVisibility(View.VISIBLE);
                    } else {
                        viewListNoData.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // Any exception while handling the result, including the casts in
                    // getResponseObjectList, ends in the load-more footer's "load nothing" state.
                    simpleLoadMoreView.loadNothing();
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private void easylayoutInit() {
        layoutManager = new LinearLayoutManager(context);
        Dailylist.setLayoutManager(layoutManager);
        Dailylist.setHasFixedSize(true);

        mProductlists = new ArrayList<>();
        // This load-more view is created here but is only used by the catch block in load.
        simpleLoadMoreView = new SimpleLoadMoreView(context, null);
        dailylistAdapter = new DailylistAdapter(context, mProductlists);
        Dailylist.setAdapter(dailylistAdapter);

        initListener();
        dailylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The clicked position is used directly as an index into mProductlists to find the
                // product code.
                intent.putExtra("PRODUCT_CODE", mProductlists.get(position).getProductCode());
                startActivity(intent);
            }
        });

    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After a 500 ms delay the footer is closed first, and then the next page is
                // requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed callback can run after onDestroyView has unbound the views
                        // and set easylayout to null, hence the check.
                        if (easylayout != null) {
                            easylayout.closeLoadView();
                        }
                        currentPageIndex++;
                        load();

                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refreshComplete below is called right after the page 1 fetch starts, not
                        // when it finishes, so the spinner stops before the new data arrives.
                        currentPageIndex = 1;
                        load();
                        if (easylayout != null) {
                            easylayout.refreshComplete();
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three view fields to null; the delayed refresh callbacks check for
        // this.
        ButterKnife.unbind(this);
    }
}
