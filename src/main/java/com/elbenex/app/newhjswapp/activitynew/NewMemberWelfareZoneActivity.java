/*
 * Shows the new-member welfare zone: a header image whose URL comes from the launching intent,
 * above a paged product list fetched from the product web service. onCreate binds the views, loads
 * the image, and builds the adapter over mProductsList before asking for the first page, because
 * both the load-more callback and the result handling use that adapter. Each page request runs in
 * the background and, on success, appends to the shared list and advances currentPageIndex.
 * Tapping a child view in a row opens the product detail screen, flagged as coming from this zone.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.adapternew.NewMemberWelfareZoneAdapter;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 新人福利专区
 */

public class NewMemberWelfareZoneActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    //当前页数
    private int currentPageIndex = 1;
    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    ImageView ivImg;
    RecyclerView rvIncludeRecyclerView;
    private NewMemberWelfareZoneAdapter mNewMemberWelfareZoneAdapter;
    /**
     * Backing list handed to the adapter; pages are appended here, so the adapter must be notified
     * after each change.
     */
    private List<Products> mProductsList;

    @Override
    protected void onCreate(Bundle savedInsatnceState) {
        super.onCreate(savedInsatnceState);
        setContentView(R.layout.activity_new_member_welfare_zone);
        // Must follow setContentView so the views can be found; ivImg and rvIncludeRecyclerView
        // are null until this runs.
        ButterKnife.bind(this);
        setTitle("新人福利专区");
        enableBackPressed();
        mContext = this;
        String img = getIntent().getStringExtra("img");
        Glide.with(mContext).load(img).into(ivImg);
        mProductsList = new ArrayList<>();
        initRv();
        loadQueryShopKeeperProduct();
    }

    private void initRv() {
        mNewMemberWelfareZoneAdapter = new NewMemberWelfareZoneAdapter(mProductsList);
        rvIncludeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvIncludeRecyclerView.setNestedScrollingEnabled(false);
        rvIncludeRecyclerView.setAdapter(mNewMemberWelfareZoneAdapter);
        // When the list scrolls to its end, the adapter calls back here to fetch the page at
        // currentPageIndex. loadMoreComplete or loadMoreEnd in the result handler tells it whether
        // to keep asking.
        mNewMemberWelfareZoneAdapter.setOnLoadMoreListener(() -> {
            loadQueryShopKeeperProduct();
        }, rvIncludeRecyclerView);
        ListNoDataView.getInstance().setEmptyView(this, mNewMemberWelfareZoneAdapter);
        mNewMemberWelfareZoneAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 分页加载店主商品列表
     */
    private void loadQueryShopKeeperProduct() {
        // executeOnExecutor with the thread pool lets this request run alongside other AsyncTasks
        // instead of queuing behind them on the default serial executor.
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... voids) {
                // currentPageIndex is read on the worker thread when the task runs, not when the
                // task is created.
                return new ProductWebService().doQueryShopKeeperProduct("8", currentPageIndex);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    // A failed result changes nothing: the index stays put, and neither
                    // loadMoreComplete nor loadMoreEnd is called.
                    if (result.isSuccess()) {
                        List<Products> products = result.getResponseObjectList(Products.class, "content.Products");
                        // Example: starting at 1, a first page of 10 products is appended and the
                        // index becomes 2, so the next load-more asks for page 2. An empty or null
                        // page calls loadMoreEnd and leaves the index unchanged.
                        if (products != null && products.size() > 0) {
                            currentPageIndex++;
                            mProductsList.addAll(products);
                            mNewMemberWelfareZoneAdapter.notifyDataSetChanged();
                            mNewMemberWelfareZoneAdapter.loadMoreComplete();
                        } else {
                            mNewMemberWelfareZoneAdapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    // Errors from parsing or the adapter are only printed, and the list stays as
                    // it was.
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
        // position indexes the adapter's data to pick the tapped row's product code.
        intent.putExtra("PRODUCT_CODE", mNewMemberWelfareZoneAdapter.getData().get(position).getProductCode());
        // Tells the detail screen the product was opened from the new-member zone.
        intent.putExtra("IS_NEW_MEMBER_SPECIAL_ZONE", true);
        startActivity(intent);
    }
}
