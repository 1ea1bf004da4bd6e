/*
 * Shows a paged list of recharge applications, filtered by code, wallet bill code, status and date
 * range, and opens the detail or creation screen from it. Filters arrive as intent extras. A
 * background task queries one page at a time from RemittingWebService and appends it to the shared
 * remittingsList behind the adapter. A header pull resets to page 1 and clears the list, while a
 * footer pull moves to the next page; two flags record which pull started the load so that its
 * completion closes the matching indicator. Results from the create or detail screen start a fresh
 * header refresh.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.adapternew.RemittingListAdapter;
import com.elbenex.app.newhjswapp.beannew.Remittings;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.RemittingWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值申请记录
 */

public class RemittingListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    PullToRefreshView pullToRefreshView;
    ListView listView;

    View selcct_right;
    List<Remittings> remittingsList = new ArrayList<>();
    RemittingListAdapter remittingListAdapter = null;
    /**
     * Page count reported by the last successful query. It starts at 1, so before any reply a
     * footer pull can reach page 2 at most.
     */
    int totalPageCount = 1;
    /**
     * 1-based page requested by the next load, sent to the service as a string.
     */
    int currentPageIndex = 1;
    /**
     * At most one of these flags is set: each pull handler sets its own and clears the other, and
     * onPostExecute reads them to pick the indicator to close.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;
    String remittingCode = "";
    String walletBillCode = "";
    String startDate = "";
    String endDate = "";
    String remittingStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitting_list);
        ButterKnife.bind(this);
        setTitle("充值申请记录");
        enableBackPressed();
        setLayoutLoadingClick();
        init();
    }

    private void init() {
        // An extra missing from the intent reads as null and replaces the field's initial value.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        remittingStatus = getIntent().getStringExtra("remittingStatus");
        remittingCode = getIntent().getStringExtra("remittingCode");
        walletBillCode = getIntent().getStringExtra("walletBillCode");
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        // The adapter is given remittingsList, which load appends to and onHeaderRefresh clears,
        // each followed by notifyDataSetChanged.
        remittingListAdapter = new RemittingListAdapter(this, remittingsList);
        listView.setAdapter(remittingListAdapter);
        // This first load runs with both refresh flags false, so when it completes it closes
        // neither pull indicator.
        load();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                Intent intent = new Intent(RemittingListActivity.this, RemittingListContentActivity.class);
                // Passes the id of the tapped row; request code 2 lets onActivityResult tell this
                // return apart from the create screen's.
                intent.putExtra("remittingId", remittingListAdapter.getItem(position).getRemittingId());
                startActivityForResult(intent, 2);
            }
        });
    }

    public void toCreate() {
        startActivityForResult(new Intent(RemittingListActivity.this, RemittingActivity.class), 1);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the create screen; on RESULT_OK its returned filter values replace the
        // current ones before a reload from page 1.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                remittingStatus = data.getStringExtra("remittingStatus");
                remittingCode = data.getStringExtra("remittingCode");
                walletBillCode = data.getStringExtra("walletBillCode");
                onHeaderRefresh(pullToRefreshView);
            }
        }
        // Request 2 is the detail screen; on RESULT_OK it only reloads with the existing filters.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                onHeaderRefresh(pullToRefreshView);
            }
        }
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Clearing the empty view keeps the no-data placeholder hidden while the list may
                // be empty during the request; it is reattached once the result arrives.
                listView.setEmptyView(null);
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                RemittingWebService remittingWebService = new RemittingWebService();
                // The fields are read on the background thread when the task runs, so filters and
                // page index must be set before load is called.
                return remittingWebService.doQueryRemittingList(remittingCode, walletBillCode, remittingStatus,
                        startDate, endDate, currentPageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    // Pages are appended, not replaced; a header refresh has already emptied the
                    // list before page 1 arrives.
                    totalPageCount = result.getPageCount();
                    List<Remittings> mremittingList = result.getResponseObjectList(Remittings.class,
                            "content.Remittings");
                    // A successful response with no Remittings entries adds nothing but still
                    // refreshes the adapter.
                    if (mremittingList != null) {
                        remittingsList.addAll(mremittingList);
                    }
                    remittingListAdapter.notifyDataSetChanged();
                } else {
                    DialogHelper.alert(RemittingListActivity.this, result.getMessage());
                    if (isFooterRefreshing) {
                        // A failed footer load steps back so the next footer pull requests the same page again.
                        currentPageIndex--;
                    }
                }

                //region 更新加载控件状态 加载完成 刷新完成
                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    pullToRefreshView.onHeaderRefreshComplete();
                }
                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    pullToRefreshView.onFooterRefreshComplete();
                }
                //endregion
            }
        }.execute();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        currentPageIndex++;
        // Example: with totalPageCount 3, index 3 becomes 4; a further pull makes it 5, which is
        // clamped back to 4. Repeated pulls therefore keep requesting page 4, one past the last.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        // Clearing and notifying before load empties the screen at once, so old rows never mix
        // with the new page 1.
        remittingsList.clear();
        remittingListAdapter.notifyDataSetChanged();
        load();
    }
}
