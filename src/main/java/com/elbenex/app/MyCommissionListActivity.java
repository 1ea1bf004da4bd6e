/*
 * Shows the user's commission records page by page, with pull-down refresh and pull-up loading.
 * Four fields carry state between calls: currentPageIndex is the page that load requests,
 * pageCount is the last page that returned rows, and two flags mark a header or footer gesture.
 * load fetches that page from CommissionWebService off the UI thread, then uses the flags to
 * decide whether to replace or append to commissionList, which the adapter displays. onStart, both
 * refresh handlers and reload each set this state and then call load.
 */
package com.elbenex.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.adapter.CommissionAdapter;
import com.elbenex.app.bean.Commission;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewCommissionListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.CommissionWebService;

import java.util.ArrayList;
import java.util.List;

public class MyCommissionListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, ViewCommissionListener, ReloadListener {

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;

    CommissionAdapter adapter;

    List<Commission> commissionList;

    int currentPageIndex = 1;

    int pageCount = 1;

    boolean isHeaderRefreshing = false;

    boolean isFooterRefreshing = false;

    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_commission_list);

        ButterKnife.bind(this);

        currentPageIndex = 1;
        pageCount = 1;

        setTitle("我的积分");

        this.enableBackPressed();

        loadingView = new LoadingView(viewDialogLoading);

        commissionList = new ArrayList<Commission>();

        adapter = new CommissionAdapter(this, commissionList, this);

        listView.setAdapter(adapter);


        // A row tap looks up the item in the adapter by position and opens its details through
        // onViewCommission.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                onViewCommission(adapter.getItem(position));

            }
        });

        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        addDataReloadListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the activity becomes visible and requests whatever page currentPageIndex
        // holds; onStart does not reset it.
        this.load();
    }

    public void load() {
        final CommissionWebService service = new CommissionWebService();

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                // The overlay is shown only for plain loads; during a gesture the flags suppress
                // it in both the pre and post steps.
                if (!isHeaderRefreshing && !isFooterRefreshing) {
                    loadingView.beforeLoading();
                }
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {


                Result result = service.doQuery(MyCommissionListActivity.this.currentPageIndex);

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                if (!isHeaderRefreshing && !isFooterRefreshing) {
                    loadingView.afterLoading();
                }
                super.onPostExecute(result);
                List<Commission> loadedList = null;
                if (result.isSuccess()) {
                    loadedList = result.getResponseObjectList(Commission.class, "content.Commissions");
                } else {
                    // Result code 100 goes to alertOutTimeLogin with the Result, and other
                    // failures show the server message; either way loadedList stays null.
                    if (result.getResult() == 100) {

                        DialogHelper.alertOutTimeLogin(MyCommissionListActivity.this, result.getMessage(), result);

                    } else {
                        DialogHelper.alert(MyCommissionListActivity.this, result.getMessage());
                    }
                }
                //加载完后调用

                if (isHeaderRefreshing) {
                    // A header refresh empties the list here even when the request failed. It
                    // clears its flag first, so the row check below treats it like a plain load.
                    pullToRefreshView.onHeaderRefreshComplete();
                    isHeaderRefreshing = false;
                    commissionList.clear();
                }

                if (isFooterRefreshing) {
                    pullToRefreshView.onFooterRefreshComplete();
                }

                // Only a non-empty page changes the list and pageCount: a plain load replaces the
                // rows and a footer load appends them. For example, page 2 with 10 rows after page
                // 1's 10 gives 20 rows and pageCount 2.
                if (loadedList != null && loadedList.size() > 0) {
                    if (!isHeaderRefreshing && !isFooterRefreshing) {
                        commissionList.clear();
                    }
                    commissionList.addAll(loadedList);
                    pageCount = currentPageIndex;
                }
                // Reset only after the row check, which still needs the flag to choose append over
                // replace.
                isFooterRefreshing = false;
                adapter.notifyDataSetChanged();


            }

        }.execute();
    }




    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        currentPageIndex = 1;
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        this.load();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // For example, with pageCount 3 and the index at 4 after an empty page 4, the increment
        // gives 5 and the cap brings it back to 4.
        currentPageIndex += 1;
        // pageCount is the last page that returned rows, so the index is capped at the page after
        // it: a pull-up after an empty page requests that same page again.
        if (currentPageIndex >= pageCount + 1) {
            currentPageIndex = pageCount + 1;
        }
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        this.load();
    }

    /**
     * Passes the record to CommissionActivity as a Serializable extra under the key "Commission".
     */
    @Override
    public void onViewCommission(Commission commission) {

        Bundle bundle = new Bundle();

        bundle.putSerializable("Commission", commission);

        ActivityHelper.gotoActivity(this, CommissionActivity.class, bundle);



    }

    /**
     * Requests page 1 as a plain load, so the overlay shows and only a non-empty reply replaces
     * the list. A header refresh, by contrast, empties the list regardless of the reply.
     */
    @Override
    public void reload() {
        isHeaderRefreshing = false;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        load();
    }
}
