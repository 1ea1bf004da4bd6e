/*
 * Paged list of the member's cash withdrawal requests, with pull-to-refresh and load-more. load
 * fetches the page held in currentPageIndex. On success it replaces applyCashList for page 1 or
 * appends to it for later pages, then notifies the adapter. The refresh and load-more listeners
 * set currentPageIndex before calling load, so that page number is the state they share. The
 * create button opens the withdrawal form.
 */
package com.elbenex.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.adapter.ApplyCashAdapter;
import com.elbenex.app.bean.ApplyCash;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.webservice.ApplyCashWebService;

import java.util.ArrayList;
import java.util.List;

public class ApplyCashListActivity extends BaseActivity {
    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;
    LinearLayout viewListNoData;

    ApplyCashAdapter adapter;
    /**
     * Updated from the page count in each successful response.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * Passed to the adapter in onCreate. load changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<ApplyCash> applyCashList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_list);
        ButterKnife.bind(this);
        setTitle("申请提现");
        enableBackPressed();

        // Stores the loading overlay that loadingShow and loadingHide toggle around each load.
        setLayoutLoadingClick();

        applyCashList = new ArrayList<>();
        adapter = new ApplyCashAdapter(applyCashList);
        Dailylist.setAdapter(adapter);

        load();
        initListener();
    }

    public void onCreateClick() {
        ActivityHelper.gotoActivity(this, ApplyCashFormActivity.class);
    }

    public void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // currentPageIndex is read on the worker thread when the task runs, so it holds
                // the value a listener set just before calling load.
                return new ApplyCashWebService().doQuery("", "0", "", "", currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<ApplyCash> list = result.getResponseObjectList(ApplyCash.class, "content.ApplyCashs");
                    if (list != null) {
                        // Page 1 replaces the list, for example after a refresh, and any later
                        // page is appended. A null list leaves the data as it is but still
                        // notifies the adapter.
                        if (currentPageIndex == 1) {
                            applyCashList.clear();
                        }
                        applyCashList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        // Takes the item count before the next page is requested, for example 10
                        // when one page of 10 is shown, and then scrolls to that position.
                        int size = adapter.getData().size() + 0;
                        currentPageIndex = currentPageIndex + 1;
                        load();
                        Dailylist.scrollToPosition(size);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes load clear the list before adding fresh data.
                        // refreshComplete is called at once rather than when the data arrives,
                        // because load returns as soon as the task starts.
                        currentPageIndex = 1;
                        load();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }

        });
    }
}
