/*
 * Lists the shop's fans page by page. init sets up an empty list shared with FansListAdapter,
 * turns off swipe refresh and registers loadProducts as the adapter's load-more callback before
 * fetching the first page. Each loadProducts call requests currentPageIndex in the background. A
 * page with items is appended and advances the index, an empty page ends loading more, and a
 * failed call marks the load as failed while leaving the index unchanged.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.adapternew.FansListAdapter;
import com.elbenex.app.newhjswapp.beannew.ShopMembers;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseActivity {
    private static final String TAG = "FansListActivity";
    List<ShopMembers> mProductsList;
    FansListAdapter mThreeProductAdapter;
    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;
    /**
     * One-based number of the next page to request; it advances only after a page arrives with
     * items.
     */
    private int currentPageIndex = 1;


    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_srl_rv_titlte);
        ButterKnife.bind(this);
        setTitle("我的粉丝");
        enableBackPressed();
        mContext = this;
        init();
    }

    public void init() {
        mProductsList = new ArrayList<>();
        // Pull-to-refresh stays off, so new rows come only through the adapter's load-more.
        srlRefresh.setEnabled(false);

        // The adapter is given this same list, so the addAll below changes what it shows.
        mThreeProductAdapter = new FansListAdapter(mProductsList);
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecyclerView.setAdapter(mThreeProductAdapter);
        // The adapter calls loadProducts back for further pages; the direct call below fetches
        // page 1.
        mThreeProductAdapter.setOnLoadMoreListener(() -> loadProducts(), rvRecyclerView);
        loadProducts();
    }

    private void loadProducts() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                // Requests the current page; the index changes only in onPostExecute, on the UI
                // thread.
                return new MemberProfileWebService().doQueryShopMember(currentPageIndex);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<ShopMembers> list = result.getResponseObjectList(ShopMembers.class, "content.ShopMembers");
                        // Starting at 1, a first page with items moves the index to 2; a null or
                        // empty list means no further pages, and the index stays.
                        if (list != null && list.size() > 0) {
                            currentPageIndex++;
                            mThreeProductAdapter.loadMoreComplete();
                            mProductsList.addAll(list);
                            mThreeProductAdapter.notifyDataSetChanged();
                        } else {
                            mThreeProductAdapter.loadMoreEnd();
                        }
                    } else {
                        mThreeProductAdapter.loadMoreFail();
                    }
                    // Runs after every response, so the empty view is set even when the first page
                    // had nothing.
                    ListNoDataView.getInstance().setEmptyView(FansListActivity.this, mThreeProductAdapter);
                    mThreeProductAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



}
