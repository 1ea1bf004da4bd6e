/*
 * Shows the products of one category, passed in the arguments, as a three-column grid, loading
 * them one page at a time from ProductWebService on a background AsyncTask. newInstance stores the
 * id and page 1; onCreateView binds the views and calls init, which reads them back, builds the
 * list and adapter, and starts the first load. Pull-to-refresh resets the page to 1 and sets
 * forceRefresh so that one load skips the page-1 cache, while load-more advances the page and
 * appends. The adapter, the loader and the click handler all share mProductlists, and the no-data
 * view follows its size after each load.
 */
package com.elbenex.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.New_NecessitiesRefreshAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class NewShopItemListFragment extends BaseFragment {


    Context context;

    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;
    New_NecessitiesRefreshAdapter new_necessitiesRefreshAdapter;

    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Set to 1 by a refresh and raised by one per load-more. Page 1 is the only page that is
     * cached and the only one that clears the list before adding.
     */
    int currentPageIndex = 1;  //刷新页码
    /**
     * Overwritten from the "Id" argument in init. It is sent with each query and appended to the
     * cache key.
     */
    String productCategoryId = "";
    /**
     * Handed to the adapter when it is built; the loader changes this same list in place and then
     * notifies the adapter, and the click handler reads from it by position.
     */
    List<Products> mProductlists;
    private ProgressDialog progressDialog;
    @Bind(R.id.view_list_no_data)
    LinearLayout viewListNoData;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Created in init; page-1 results are stored under "result_Shop_Item" followed by the category
     * id.
     */
    LruResultCacheHelper lruResultCacheHelper = null;
    /**
     * One-shot flag: refresh sets it, and loadDaily reads and clears it, so only the next load
     * bypasses the cache.
     */
    boolean forceRefresh = false;
    /**
     * 当前实例
     */
    public static NewShopItemListFragment newInstance(String Id) {
        // These keys must match the ones init reads; arguments survive re-creation of the
        // fragment, unlike fields.
        Bundle args = new Bundle();
        args.putString("Id", Id);
        args.putInt("PageIndex", 1);

        NewShopItemListFragment fragment = new NewShopItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_daily_necessities, container, false);
        ButterKnife.bind(this, v);
        // Used for the grid, adapter, dialog and click intents.
        context = v.getContext();
        // Hidden until a finished load finds the list empty.
        viewListNoData.setVisibility(View.GONE);
        // init uses the bound views and the context, so it must run after both are set above.
        init();
        return v;
    }

    public void init() {
        // With an empty bundle the defaults stay: an empty category id and page 1.
        if (!getArguments().isEmpty()) {
            productCategoryId = getArguments().getString("Id");
            currentPageIndex = getArguments().getInt("PageIndex");
        }
        lruResultCacheHelper = new LruResultCacheHelper();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        // The list and adapter must exist before loadDaily, because the load's completion writes
        // into them.
        easylayoutInit();
        loadDaily();  // 加载 数据

    }

    private void easylayoutInit() {
        Dailylist.setLayoutManager(new GridLayoutManager(context, 3));

        initListener();
        // The loader only mutates this list in place, so it must not be replaced after the adapter
        // is given it.
        mProductlists = new ArrayList<>();
        new_necessitiesRefreshAdapter = new New_NecessitiesRefreshAdapter(context, mProductlists);
        Dailylist.setAdapter(new_necessitiesRefreshAdapter);

        new_necessitiesRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(context, ProductDetailsActivity.class);
                // Opens the detail screen with the tapped product's code, taken from mProductlists
                // at the adapter position.
                in.putExtra("PRODUCT_CODE", mProductlists.get(position).getProductCode());
                startActivity(in);
            }
        });
    }

    private void loadDaily() {
        // Captures the flag and clears it before the task is created. Example: a refresh sets it,
        // so this load skips the cache, and the next load-more sees false.
        final boolean useCache = !forceRefresh;
        forceRefresh = false;
        AsyncTask<Void, Void, Result> loadTodayProductTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService productWebService = new ProductWebService();
                // Page 1 comes from the cache when an entry exists, except on a pull-to-refresh,
                // which queries the server; later pages always go to the
                // server.
                if (useCache&&lruResultCacheHelper.getResultFromCache("result_Shop_Item"+productCategoryId)!=null&&currentPageIndex==1){
                    return lruResultCacheHelper.getResultFromCache("result_Shop_Item"+productCategoryId); // 从缓存中取数据
                }else{
                    // Used for pages after 1, for a refresh, and for page 1 when the cache has no
                    // entry.
                    return productWebService.doQueryProducts("", "",productCategoryId, currentPageIndex);
                }

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Each successful page-1 result, whether it came from the server or the
                        // cache, is stored again under the category key, so a refresh replaces the
                        // cached entry.
                        if(currentPageIndex==1){
                            lruResultCacheHelper.addResultToCache("result_Shop_Item"+productCategoryId,result);
                        }

                        List<Products> productsList = result.getResponseObjectList(Products.class, "content.Products");
                        // A missing or empty page leaves the list as it was, while
                        // currentPageIndex stays at the page already requested.
                        if (productsList != null && productsList.size() > 0) {

                            // Page 1 replaces the list. For example, after three pages a refresh
                            // clears them all and shows only the new first page; any other page
                            // appends.
                            if (currentPageIndex == 1) {
                                mProductlists.clear();
                            }

                            mProductlists.addAll(productsList);
                        }
                        new_necessitiesRefreshAdapter.notifyDataSetChanged();


                    }

                    // Runs after both success and failure, so the placeholder matches whatever the
                    // list holds after this load.
                    if(mProductlists.isEmpty()){
                        viewListNoData.setVisibility(View.VISIBLE);
                    }else{
                        viewListNoData.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    // Any exception, including one from a null result, is only logged; the list
                    // keeps whatever changes were made before it.
                    ex.printStackTrace();
                }
            }
        };

        // The shared thread pool lets loads overlap, and each task reads currentPageIndex only
        // when its background step runs.
        loadTodayProductTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // After 500 ms the footer is closed and the next page is requested, e.g. page 2
                // after the first load-more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        int postion_ = new_necessitiesRefreshAdapter.getData().size();
                        currentPageIndex = currentPageIndex + 1;  //刷新页码
                        loadDaily();  // 加载 数据

                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page and the flag must be set before loadDaily reads them.
                        // refreshComplete runs as soon as the task is started, not when its data
                        // arrives.
                        currentPageIndex = 1;
                        forceRefresh = true;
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
