/*
 * Lists transfer records in a RecyclerView with pull-to-refresh and load-more. load fetches the
 * page given by currentPageIndex: page 1 replaces the rows and later pages append to them. The
 * adapter holds the same walletExchangeList instance, so changing that list and then calling
 * notifyDataSetChanged updates the screen. Tapping an item's child view opens the detail activity
 * with that record as a Serializable extra, and create opens the form.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.adapter.WalletExchangeAdapter;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.WalletExchange;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.WalletExchangeWebService;

import java.util.ArrayList;
import java.util.List;

public class WalletExchangeListActivity extends BaseActivity {
    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;

    LinearLayout viewListNoData;

    WalletExchangeAdapter adapter;

    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    List<WalletExchange> walletExchangeList;

    /**
     * One-based page to fetch next. totalPageCount is updated from each successful response.
     */
    int currentPageIndex = 1;
    int totalPageCount = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange_list);

        //绑定butterknife
        ButterKnife.bind(this);

        //显示标题栏
        setTitle("转账");

        //设置返回
        enableBackPressed();
        setLayoutLoadingClick();

        walletExchangeList = new ArrayList<>();

        adapter = new WalletExchangeAdapter(walletExchangeList);
        Dailylist.setLayoutManager(new LinearLayoutManager(this));
        Dailylist.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(WalletExchangeListActivity.this,WalletExchangeListContentActivity.class);
                Bundle bundle=new Bundle();
                // position indexes walletExchangeList, which is the adapter's own data.
                WalletExchange walletExchange=walletExchangeList.get(position);
                bundle.putSerializable("walletExchange",walletExchange);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        initListener();
    }


    public void load() {

        final WalletExchangeWebService service = new WalletExchangeWebService();

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                // currentPageIndex is read when the background work runs, after the caller has
                // already set it.
                return service.doQuery("0", "", "", "", currentPageIndex);

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                if (result.isSuccess()) {

                    totalPageCount = result.getPageCount();

                    List<WalletExchange> list = result.getResponseObjectList(WalletExchange.class, "content.WalletExchanges");

                    // An empty or null page leaves the rows untouched, even on page 1, so a
                    // refresh that returns nothing keeps the old rows.
                    if (list != null && list.size() > 0) {
                        // For example, a refresh sets the page to 1, which clears the rows and
                        // adds the new ones, while page 2 appends after the existing rows.
                        if (currentPageIndex == 1) {
                            walletExchangeList.clear();
                        }
                        walletExchangeList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    DialogHelper.alert(WalletExchangeListActivity.this, result.getMessage());
                }

            }
        }.execute();

    }


    public void onCreateClick() {
        ActivityHelper.gotoActivity(this, WalletExchangeFormActivity.class);
    }


    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        easylayout.closeLoadView();

                        // The row count before loading is the position the next page's first row
                        // will take.
                        int scrollToPosition = adapter.getData().size();


                        // Advances the page, for example from 1 to 2, before load reads it.
                        currentPageIndex += 1;

                        load();


                        Dailylist.scrollToPosition(scrollToPosition);


                    }
                }, 500);


            }

            @Override
            public void onRefreshing() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Resetting to page 1 makes load clear the list before adding rows.
                        currentPageIndex = 1;


                        load();

                        // Called right after load starts the background task, not when the data
                        // arrives.
                        easylayout.refreshComplete();


                    }
                }, 1000);

            }
        });
    }

}
