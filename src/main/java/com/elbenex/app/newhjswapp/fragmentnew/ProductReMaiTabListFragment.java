/*
 * Shows a vertical list of Advertisements entries, separated by dividers, for the ProductCategorys
 * passed in the arguments, loaded page by page from AdvertisementWebService. onViewCreated builds
 * the adapter over mProductList, wires child clicks and starts the first load. It then sets the
 * adapter's empty view through ListNoDataView and registers the load-more listener that fetches
 * each later page. loadProducts runs the query on the thread-pool executor, and on the main thread
 * it appends results, advances currentPageIndex and sets the adapter's load-more state. Tapping
 * either of two child views opens product details, and addHeadView can put a single image header
 * above the list.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.adapternew.ReMaiBangdangListAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class ProductReMaiTabListFragment extends BaseFragment {

    RecyclerView rvRecyclerView;

    Context mContext;

    /**
     * Backing list passed to the adapter; each non-empty page is appended to it before a notify.
     */
    List<Advertisements> mProductList;

    ReMaiBangdangListAdapter mReMaiBangdangListAdapter;

    /**
     * Page to request next. It starts at 1 and rises by one per non-empty page, so it becomes 2
     * after the first page returns entries.
     */
    int currentPageIndex = 1;

    /**
     * The background query reads this category id, so the argument must be present.
     */
    ProductCategorys mProductCategorys;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_productremaitablist, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        mProductList = new ArrayList<>();
        mProductCategorys = (ProductCategorys) getArguments().getSerializable("PRODUCTCATEGORYS");
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mReMaiBangdangListAdapter = new ReMaiBangdangListAdapter(mProductList);
        rvRecyclerView.setAdapter(mReMaiBangdangListAdapter);
        mReMaiBangdangListAdapter.notifyDataSetChanged();
        onAdapterClicks();
        currentPageIndex = 1;
        loadProducts();
        // Sets the view the adapter shows while its data is empty, for example before the first
        // page arrives.
        ListNoDataView.getInstance().setEmptyView(getActivity(), mReMaiBangdangListAdapter);
        mReMaiBangdangListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadProducts();
            }
        }, rvRecyclerView);
    }

    private void onAdapterClicks() {
        mReMaiBangdangListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Intent intent = null;
                // Only ivAddShop and layoutAll open details; any other child id leaves intent
                // null, so nothing starts.
                switch (view.getId()) {
                    case R.id.ivAddShop:
                    case R.id.layoutAll:
                        intent = new Intent(mContext, ProductDetailsNewActivity.class);
                        intent.putExtra("PRODUCT_CODE", mReMaiBangdangListAdapter.getData().get(position).getProductCode());
                        // The attached bundle is empty, so only PRODUCT_CODE reaches the details
                        // screen.
                        intent.putExtras(bundle);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    private void addHeadView() {
        // Clearing existing headers first keeps at most one header even if this runs repeatedly.
        mReMaiBangdangListAdapter.removeAllHeaderView();
        // The RecyclerView's parent supplies the layout params without the header being attached
        // to it. getActivity() must be non-null here.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.item_img, (ViewGroup) rvRecyclerView.getParent(), false);
        ImageView ivBestSellers = (ImageView) headerView.findViewById(R.id.ivBestSellers);
        Glide.with(mContext).load(R.mipmap.remai_top).into(ivBestSellers);
        // Index 0 places the image first among the headers.
        mReMaiBangdangListAdapter.addHeaderView(headerView, 0);
    }

    private void loadProducts() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();
                // Requests page currentPageIndex for the stored category; the other numeric
                // arguments are passed as they stand.
                Result result = advertisementWebService.doQueryProducts(4, mProductCategorys.getProductCategoryId(), 5, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(final Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Advertisements> list = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (list != null && list.size() > 0) {
                        currentPageIndex++;
                        mReMaiBangdangListAdapter.loadMoreComplete();
                        mProductList.addAll(list);
                        mReMaiBangdangListAdapter.notifyDataSetChanged();
                    } else {
                        // A successful but empty page ends loading and keeps the page index
                        // unchanged.
                        mReMaiBangdangListAdapter.loadMoreEnd();
                    }
                } else {
                    // A failed request appends nothing, so the next load-more asks for the same
                    // page again.
                    mReMaiBangdangListAdapter.loadMoreFail();
                }
                mReMaiBangdangListAdapter.notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
