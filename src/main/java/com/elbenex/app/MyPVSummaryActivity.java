/*
 * Shows department performance records for the three days up to now. load runs on each onStart and
 * reload: it computes the date window, asks PVRecordWebService for page currentPageIndex, and adds
 * the rows to departmentPVList. The DepartmentPVAdapter set in onCreate displays that list. The
 * refresh handlers follow the commission screen's paging rules, but no pull-to-refresh view is
 * bound or registered here, so they run only when something else calls them.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.adapter.DepartmentPVAdapter;
import com.elbenex.app.bean.DepartmentPV;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.PVRecordWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyPVSummaryActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, ReloadListener {

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;

    @Bind(R.id.list_view)
    ListView listView;



    DepartmentPVAdapter adapter;

    List<DepartmentPV> departmentPVList;

    int currentPageIndex = 1;

    /**
     * Never updated in this class, so it stays 1.
     */
    int pageCount = 1;

    boolean isHeaderRefreshing = false;

    boolean isFooterRefreshing = false;

    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_pv_summary);

        ButterKnife.bind(this);

        setTitle("我的业绩");

        this.enableBackPressed();

        loadingView = new LoadingView(viewDialogLoading);

        departmentPVList = new ArrayList<DepartmentPV>();

        adapter = new DepartmentPVAdapter(this, departmentPVList);

        listView.setAdapter(adapter);

        addDataReloadListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        this.load();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public void load() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {

                if (!isHeaderRefreshing && !isFooterRefreshing){
                    loadingView.beforeLoading();
                }

                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                PVRecordWebService service = new PVRecordWebService();

                // The spaces in the pattern are literal, so every formatted time carries four
                // spaces between date and time and five trailing spaces.
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd    HH:mm:ss     ");

                long curTime = System.currentTimeMillis();
                String end = df.format(curTime);
                // begin is exactly 72 hours (259,200,000 ms) before end; the L suffixes keep the
                // product in long arithmetic.
                String begin = df.format(curTime - 3L * 24L * 60L * 60L * 1000L);


                Result result = service.doQuery(begin, end, MyPVSummaryActivity.this.currentPageIndex);

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                if (!isHeaderRefreshing && !isFooterRefreshing){
                    loadingView.afterLoading();
                }
                super.onPostExecute(result);
                List<DepartmentPV> loadedList = null;
                if (result.isSuccess()) {
                    loadedList = result.getResponseObjectList(DepartmentPV.class, "content.DepartmentPVs");

                } else {

                    // Result code 100 goes to alertOutTimeLogin with the Result, and other
                    // failures show the server message; loadedList stays null in both cases.
                    if (result.getResult() == 100) {

                        DialogHelper.alertOutTimeLogin(MyPVSummaryActivity.this, result.getMessage(), result);

                    } else {
                        DialogHelper.alert(MyPVSummaryActivity.this, result.getMessage());
                    }

                }



                // Only a non-empty reply changes the list: a plain load replaces it, and with
                // either flag set the rows are appended.
                if (loadedList != null && loadedList.size() > 0) {
                    if (!isHeaderRefreshing && !isFooterRefreshing) {
                        departmentPVList.clear();
                    }
                    departmentPVList.addAll(loadedList);
                }
                adapter.notifyDataSetChanged();



            }

        }.execute();
    }



    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        currentPageIndex = 1;
        // Nothing in load clears these flags, so they stay set for later onStart loads, which then
        // skip the overlay and append their rows.
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        this.load();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        currentPageIndex += 1;
        // With pageCount fixed at 1, the result is at most 2: index 1 becomes 2, and index 2
        // becomes 3 and is capped back to 2.
        if (currentPageIndex >= pageCount + 1) {
            currentPageIndex = pageCount + 1;
        }
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        this.load();
    }




    /**
     * Also resets both flags, so the overlay shows and a non-empty page 1 replaces the list.
     */
    @Override
    public void reload() {
        currentPageIndex = 1;
        isHeaderRefreshing = false;
        isFooterRefreshing = false;
        this.load();
    }
}
