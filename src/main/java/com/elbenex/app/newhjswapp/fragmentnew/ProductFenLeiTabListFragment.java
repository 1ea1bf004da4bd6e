/*
 * Shows one product category as a two-column grid and pages its products in from
 * ProductWebService. onViewCreated reads the category from the arguments, builds the adapter over
 * mProductsList, registers the item-click and load-more listeners and starts the first load.
 * loadProducts fetches page currentPageIndex on the thread-pool executor. Back on the main thread
 * it appends the items to the shared list, advances the page and tells the adapter whether more
 * can load. Each later page comes from the adapter's load-more callback, which calls loadProducts
 * again.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.adapternew.ThreeProductAdapter;
import com.elbenex.app.newhjswapp.beannew.ProductCategoryContent;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.ProductWebService;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class ProductFenLeiTabListFragment extends BaseFragment {

    RecyclerView rvGuessYouLikeIt;
    SwipeRefreshLayout srlRefresh;

    Context mContext;

    /**
     * Backing list handed to the adapter; pages are appended here before the adapter is notified,
     * so it must stay the same instance.
     */
    List<Products> mProductsList;

    ThreeProductAdapter mGuessYouLikeItAdapter;

    ProductCategoryContent.ProductCategoryItemsBean productCategorys;

    /**
     * Next page to request, starting at 1, and raised only when a page returns items. For example,
     * page 1 with 10 items moves it to 2, while an empty page leaves it unchanged and ends
     * loading.
     */
    int currentPageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_producttablist, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        mProductsList = new ArrayList<>();
        productCategorys = (ProductCategoryContent.ProductCategoryItemsBean) getArguments().getSerializable("PRODUCTCATEGORYS");
        rvGuessYouLikeIt.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGuessYouLikeIt.setNestedScrollingEnabled(false);
        mGuessYouLikeItAdapter = new ThreeProductAdapter(mProductsList);
        rvGuessYouLikeIt.setAdapter(mGuessYouLikeItAdapter);
        // Without the argument an empty bean is used, so the background query does not call into a
        // null reference.
        if (productCategorys == null) {
            productCategorys = new ProductCategoryContent.ProductCategoryItemsBean();
        }
        onAdapterClicks();
        currentPageIndex = 1;
        loadProducts();
    }

    private void onAdapterClicks() {
        mGuessYouLikeItAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                // position indexes the adapter's data, so the product code is taken from the
                // tapped item.
                intent.putExtra("PRODUCT_CODE", mGuessYouLikeItAdapter.getData().get(position).getProductCode());
                startActivity(intent);
            }
        });
        // Pull-to-refresh is switched off, so new data arrives only through the adapter's
        // load-more callback.
        srlRefresh.setEnabled(false);
        currentPageIndex = 1;
        mGuessYouLikeItAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadProducts();
            }
        }, rvGuessYouLikeIt);
    }


    private void loadProducts() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService productWebService = new ProductWebService();
                Result result = new Result();
                // The category id and page number are turned into strings by concatenation, and
                // the first argument is passed empty.
                result = productWebService.doQueryProducts("", productCategorys.getProductCategoryId() + "", currentPageIndex + "");
                return result;
            }

            @Override
            protected void onPostExecute(final Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<Products> list = result.getResponseObjectList(Products.class, "content.Products");
                        if (list != null && list.size() > 0) {
                            currentPageIndex++;
                            mGuessYouLikeItAdapter.loadMoreComplete();
                            mProductsList.addAll(list);
                            mGuessYouLikeItAdapter.notifyDataSetChanged();
                        } else {
                            // A successful but empty page marks the list as finished through
                            // loadMoreEnd and keeps the page index where it is.
                            mGuessYouLikeItAdapter.loadMoreEnd();
                        }
                    } else {
                        // A failed request leaves the list and page index unchanged and puts the
                        // adapter into its failed load-more state.
                        mGuessYouLikeItAdapter.loadMoreFail();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating the adapter is printed and not
                    // rethrown.
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields that the ViewBinder set, once the view is gone.
        ButterKnife.unbind(this);
    }
}
