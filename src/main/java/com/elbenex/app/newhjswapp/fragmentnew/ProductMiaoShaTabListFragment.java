/*
 * Shows a vertical list of flash-sale entries for the FlashSaleTypes passed in the arguments,
 * loaded page by page from AdvertisementWebService. onViewCreated sets up the list and an adapter
 * over mFlashSalesList, wires item clicks and disables pull-to-refresh. It then starts the first
 * load before registering the load-more listener that fetches every later page. loadProducts
 * queries on the thread-pool executor, and on the main thread it appends results, advances
 * currentPageIndex and updates the adapter's load-more state. A tapped entry opens the product
 * details screen with both its product code and the whole entry.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elbenex.app.newhjswapp.adapternew.MiaoShaListAdapter;
import com.elbenex.app.newhjswapp.beannew.FlashSaleTypes;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductMiaoShaTabListFragment extends BaseFragment {

    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;

    Context mContext;

    /**
     * Backing list given to the adapter; results are appended here, so the adapter sees them after
     * a notify.
     */
    List<FlashSales> mFlashSalesList;

    MiaoShaListAdapter mMiaoShaListAdapter;
    FlashSaleTypes mFlashSaleTypes;
    /**
     * Next page to ask for, reset to 1 when the view is created and raised by one per non-empty
     * page. For example, page 1 with items leads to page 2 on the next load-more.
     */
    int currentPageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_srl_rv, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        mFlashSalesList = new ArrayList<>();
        // The background query reads this flash-sale type, so the argument must be present.
        mFlashSaleTypes = (FlashSaleTypes) getArguments().getSerializable("FlashSaleTypes");
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMiaoShaListAdapter = new MiaoShaListAdapter(mFlashSalesList);
        rvRecyclerView.setAdapter(mMiaoShaListAdapter);
        onAdapterClicks();
        srlRefresh.setEnabled(false);
        currentPageIndex = 1;
        // onPostExecute is posted to the main thread, so it cannot run before this method returns
        // and the listener below is registered.
        loadProducts();
        mMiaoShaListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadProducts();
            }
        }, rvRecyclerView);
    }

    private void onAdapterClicks() {
        mMiaoShaListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                // The cast requires each FlashSales to be Serializable. The details screen
                // receives the full entry under FlashSales alongside its code.
                bundle.putSerializable("FlashSales", (Serializable) mMiaoShaListAdapter.getData().get(position));
                intent.putExtra("PRODUCT_CODE", mMiaoShaListAdapter.getData().get(position).getProductCode());
                intent.putExtras(bundle);
                ProductMiaoShaTabListFragment.this.startActivity(intent);
            }
        });
    }


    private void loadProducts() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();
                // Queries the stored type at page currentPageIndex; the middle argument is passed
                // as 1.
                Result result = advertisementWebService.doQueryFlashSaleProducts(mFlashSaleTypes.getFlashSaleType(), 1, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(final Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<FlashSales> list = result.getResponseObjectList(FlashSales.class, "content.FlashSales");
                        if (list != null && list.size() > 0) {
                            currentPageIndex++;
                            mMiaoShaListAdapter.loadMoreComplete();
                            mFlashSalesList.addAll(list);
                            mMiaoShaListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty but successful page marks the end of the list and leaves
                            // the page index unchanged.
                            mMiaoShaListAdapter.loadMoreEnd();
                        }
                    } else {
                        // On failure nothing is appended, so the next load-more asks for the same
                        // page again.
                        mMiaoShaListAdapter.loadMoreFail();
                    }
                    // Refreshes the adapter after every outcome, not only when items were added.
                    mMiaoShaListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Exceptions from parsing or from the adapter are printed and not rethrown.
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
