/*
 * Lists wallet bills page by page, filtered by the "walletType" extra. Both the first load in
 * onCreate and the adapter's load-more callback call load(). load() queries page currentPageIndex
 * in the background and appends the results to walletBillsList, which the adapter shares.
 */
package com.elbenex.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.WalletBillListAdapter;
import com.elbenex.app.newhjswapp.beannew.WalletBills;
import com.elbenex.app.webservice.WalletBillWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包账单：按 extra "walletType"（空为全部）分页列出账单
 */
public class WalletBillListActivity extends BaseActivity {

    List<WalletBills> walletBillsList = new ArrayList<>();
    WalletBillListAdapter adapter;
    /**
     * Read once in onCreate and passed to the service unchanged. It is null when the caller omits
     * the extra.
     */
    String walletType;
    /**
     * This is the next page to fetch. It advances only after a non-empty page, so a failure
     * retries the same page.
     */
    int currentPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bill_list);
        setTitle("钱包账单");
        enableBackPressed();
        walletType = getIntent().getStringExtra("walletType");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.screens_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletBillListAdapter(walletBillsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> load(), recyclerView);
        load();
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new WalletBillWebService().doQuery(walletType, currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the load-more state is marked failed and the server's message is
                // shown.
                if (!result.isSuccess()) {
                    adapter.loadMoreFail();
                    setToastTips(result.getMessage());
                    return;
                }
                List<WalletBills> list = result.getResponseObjectList(WalletBills.class, "content.WalletBills");
                // A null or empty page ends paging through loadMoreEnd. Otherwise the page is
                // appended and the index moves on.
                if (list != null && list.size() > 0) {
                    currentPageIndex++;
                    walletBillsList.addAll(list);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
