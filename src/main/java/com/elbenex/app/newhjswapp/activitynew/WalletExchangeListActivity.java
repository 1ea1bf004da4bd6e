/*
 * Lists the user's wallet transfer orders page by page, with pull-to-refresh and load-more. init
 * reads optional filters from the intent, defaults each to "", sets the adapter over
 * walletExchangesList and loads page 1. load sends the current page and the filters, clears the
 * shared list only for page 1 and appends to it otherwise, and rolls the page index back when a
 * later page fails. Tapping a child view in a row opens that order's details, and create opens the
 * new-transfer screen.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.WalletExchangeAdapter;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.WalletExchange;
import com.elbenex.app.webservice.WalletExchangeWebService;

import java.util.ArrayList;
import java.util.List;

public class WalletExchangeListActivity extends BaseActivity {

    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;

    WalletExchangeAdapter walletExchangeAdapter;
    /**
     * Updated from each successful response.
     */
    int totalPageCount = 1;       //后台总页数

    /**
     * Counts from 1; load-more raises it before loading, and refresh sets it back to 1.
     */
    int currentPageIndex = 1;       //当前页码

    /**
     * The adapter is built over this same list, so load changes it in place and then notifies the
     * adapter.
     */
    List<WalletExchange> walletExchangesList = new ArrayList<>();

    String startDate = "";
    String endDate = "";
    String toMemberCode = "";
    String ToMemberName = "";
    String walletType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange_list);
        ButterKnife.bind(this);
        setTitle("转账记录");
        enableBackPressed();

        setLayoutLoadingClick();

        init();
    }

    private void init() {

        walletType = getIntent().getStringExtra("walletType");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        toMemberCode = getIntent().getStringExtra("toMemberCode");
        ToMemberName = getIntent().getStringExtra("ToMemberName");


        // Each missing extra becomes "" so the query receives empty strings rather than nulls.
        if (startDate == null) {
            startDate = "";
        }

        if (endDate == null) {
            endDate = "";
        }
        if (walletType == null) {
            walletType = "";
        }

        if (toMemberCode == null) {
            toMemberCode = "";
        }

        if (ToMemberName == null) {
            ToMemberName = "";
        }



        walletExchangeAdapter = new WalletExchangeAdapter(walletExchangesList);

        Dailylist.setLayoutManager(new LinearLayoutManager(this));
        Dailylist.setAdapter(walletExchangeAdapter);


        // Only clicks on child views that the adapter registers reach this listener. Position i
        // picks the item, which goes to the detail screen as a Serializable extra.
        walletExchangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(WalletExchangeListActivity.this, WalletExchangeListContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("walletExchange", (WalletExchange) walletExchangeAdapter.getItem(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        load();

        initListener();
    }

    private void load() {
        // pageIndex captures the page at call time, so a refresh or load-more that changes
        // currentPageIndex while this request runs does not change which page the result is
        // treated as.
        final int pageIndex = currentPageIndex;
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                // The first argument is always "" and the page is sent as a string, for example
                // page 3 as "3".
                return new WalletExchangeWebService().doQueryWalletExchangeOrderList("", walletType, toMemberCode, ToMemberName, startDate, endDate, pageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();

                    List<WalletExchange> walletExchanges = result.getResponseObjectList(WalletExchange.class, "content.WalletExchanges");

                    if (walletExchanges != null) {
                        // Page 1 replaces the list and later pages append to it: a refresh
                        // rebuilds the list, while load-more to page 2 adds rows after page 1.
                        if (pageIndex == 1) {
                            walletExchangesList.clear();
                        }
                        walletExchangesList.addAll(walletExchanges);
                        walletExchangeAdapter.notifyDataSetChanged();
                    }
                } else if (pageIndex > 1 && currentPageIndex == pageIndex) {
                    currentPageIndex = pageIndex - 1;
                }
            }
        }.execute();
    }


    public void toCreate() {
        Intent intent = new Intent(this, WalletExchangeActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * 下拉刷新加载更多监听
     */
    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        easylayout.closeLoadView();

                        // size is read before the request, so it is the index where the first row
                        // of the new page will go.
                        int size = walletExchangeAdapter.getData().size();
                        // The page index goes up before the request and is rolled back if it
                        // fails; totalPageCount is never checked here, so pulling past the
                        // last page keeps asking for further pages.
                        currentPageIndex++;
                        load();

                        Dailylist.scrollToPosition(size);
                    }
                }, 500);

            }

            @Override
            public void onRefreshing() {

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // After a 1 s delay, refresh starts again at page 1. refreshComplete runs
                        // as soon as load has started, not when it finishes, because load is
                        // asynchronous.
                        currentPageIndex = 1;
                        load();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }


}
