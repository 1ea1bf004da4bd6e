/*
 * Shows registered products in a two-column grid and opens product details when a view inside a
 * cell is tapped. The adapter's load-more callback and the first call in onCreate both go through
 * load(). load() fetches page currentPageIndex off the main thread and appends the results to
 * productsList, which is the same list the adapter displays.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.adapternew.ThreeProductAdapter;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活产品：分页列出注册（激活）产品，点击打开商品详情
 */
public class ActivationProductListActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so new pages are appended in place and then announced with
     * notifyDataSetChanged.
     */
    List<Products> productsList = new ArrayList<>();
    ThreeProductAdapter adapter;
    /**
     * This is the next page to request. It starts at 1 and moves on only after a non-empty page
     * arrives, so a failed request retries the same page.
     */
    int currentPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_product_list);
        setTitle("激活产品");
        enableBackPressed();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.screens_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ThreeProductAdapter(productsList);
        recyclerView.setAdapter(adapter);
        // This fires for clicks on child views inside a cell, not on the cell itself. The position
        // indexes productsList directly.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Intent intent = new Intent(this, ProductDetailsNewActivity.class);
            intent.putExtra("PRODUCT_CODE", productsList.get(position).getProductCode());
            startActivity(intent);
        });
        adapter.setOnLoadMoreListener(() -> load(), recyclerView);
        load();
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new ProductWebService().doQueryRegisterProducts(currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the adapter's load-more state is marked failed and the page index is
                // left unchanged.
                if (!result.isSuccess()) {
                    adapter.loadMoreFail();
                    setToastTips(result.getMessage());
                    return;
                }
                List<Products> list = result.getResponseObjectList(Products.class, "content.Products");
                // A null or empty page means the data has run out. loadMoreEnd stops further
                // load-more callbacks and the index is not advanced.
                if (list != null && list.size() > 0) {
                    currentPageIndex++;
                    productsList.addAll(list);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
