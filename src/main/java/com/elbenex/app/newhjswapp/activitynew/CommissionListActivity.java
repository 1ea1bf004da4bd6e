/*
 * Lists commission records page by page from CommissionWebService for a date range taken from the
 * launching intent. init wires the adapter over dualCommissionsList and starts the first load, and
 * load runs the query off the UI thread and appends the returned page to that shared list. A
 * header pull resets to page 1 and clears the list, a footer pull advances the page, and the two
 * refresh flags tell load which indicator to close when it finishes. Tapping a row opens
 * CommissionContentActivity with that record.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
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
import com.elbenex.app.newhjswapp.adapternew.CommissionAdapter;
import com.elbenex.app.newhjswapp.beannew.DualCommissions;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.CommissionWebService;

import java.util.ArrayList;
import java.util.List;

public class CommissionListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private Context context;

    List<DualCommissions> dualCommissionsList = null;
    CommissionAdapter commissionAdapter = null;

    /**
     * Updated from each successful response; it starts at 1 so the first footer pull has a bound
     * before any reply arrives.
     */
    int totalPageCount = 1;
    /**
     * The 1-based page that load sends to the service, so callers set it before calling load.
     */
    int currentPageIndex = 1;
    /**
     * Each refresh handler sets one flag and clears the other; onPostExecute uses them to complete
     * the matching indicator.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;
    String startDate = "";
    String endDate = "";
    View select_right = null;

    PullToRefreshView pullToRefreshView;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_list);
        ButterKnife.bind(this);
        setTitle("奖金明细");
        enableBackPressed();
        setLayoutLoadingClick();
        context = this;
        init();
    }

    private void init() {
        // Missing extras become empty strings, so the query always receives non-null dates.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        if (startDate == null) startDate = "";
        if (endDate == null) endDate = "";

        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);

        loadingShow();

        // The list is handed to the adapter and then changed in place by load and the refresh
        // handlers, each change followed by notifyDataSetChanged.
        dualCommissionsList = new ArrayList<>();
        commissionAdapter = new CommissionAdapter(dualCommissionsList, this);
        listView.setAdapter(commissionAdapter);
        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, CommissionContentActivity.class);
                // The key "DualCommissions" is the one CommissionContentActivity reads back.
                bundle.putSerializable("DualCommissions", commissionAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK carries a new date range, and paging restarts at page 1
        // with the list emptied before the new query.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            if (startDate == null) startDate = "";
            if (endDate == null) endDate = "";
            currentPageIndex = 1;
            dualCommissionsList.clear();
            commissionAdapter.notifyDataSetChanged();
            load();
        }
    }

    private void load(){
        AsyncTask<Void, Void, Result> networkTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Removing the empty view while loading keeps the no-data placeholder from showing
                // over a list that is still being fetched; onPostExecute puts it back.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Runs on a background thread; the page index goes out as a decimal string, so
                // page 2 is sent as "2".
                return new CommissionWebService().doQuery(startDate, endDate, currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                // On failure the rows and totalPageCount stay as they were, but the refresh
                // indicators below are still completed.
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<DualCommissions> list = result.getResponseObjectList(DualCommissions.class, "content.DualCommissions");
                    // Rows are appended, not replaced, which is why a header refresh and a new
                    // date range clear the list first.
                    if (list != null) dualCommissionsList.addAll(list);
                    commissionAdapter.notifyDataSetChanged();
                }
                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    pullToRefreshView.onHeaderRefreshComplete();
                }
                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    pullToRefreshView.onFooterRefreshComplete();
                }
            }
        }; networkTask.execute();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        currentPageIndex += 1;
        // Caps the index one past the last known page: with totalPageCount 3, pulling from page 4
        // gives 5, which is reset to 4 and requested again.
        if (currentPageIndex > totalPageCount + 1) {
            currentPageIndex = totalPageCount + 1;
        }
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        dualCommissionsList.clear();
        commissionAdapter.notifyDataSetChanged();
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
