/*
 * Lists withdrawal records page by page and starts new withdrawals. init reads the filter extras,
 * replacing nulls with defaults, puts an adapter over applyCashsList and loads the current page.
 * Pull-to-refresh resets the page to 1, and load-more increments it. Each load replaces the list
 * on page 1 and appends to it on later pages. doCreate asks whether bank cards exist and opens
 * either the withdrawal form or the bank-card screen. currentPageIndex and applyCashsList are
 * shared by the load, refresh and load-more paths.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.DialogInterface;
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
import com.elbenex.app.adapter.ApplyCashAdapter;
import com.elbenex.app.bean.ApplyCash;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.beannew.MyBankCard;
import com.elbenex.app.webservice.ApplyCashWebService;

import java.util.ArrayList;
import java.util.List;

public class ApplyCashListActivity extends BaseActivity {

    Context context;

    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;

    /**
     * Overwritten with result.getPageCount() after each successful load.
     */
    int totalPageCount = 1;
    /**
     * One-based page sent to doQuery; load-more adds one and refresh sets it back to 1.
     */
    int currentPageIndex = 1;

    /**
     * The adapter is built over this exact list, and load changes it in place, so replacing the
     * instance would leave the adapter showing old data.
     */
    List<ApplyCash> applyCashsList = new ArrayList<ApplyCash>();
    ApplyCashAdapter applyCashAdapter;

    String walletType = "";
    String startDate = "";
    String endDate = "";
    String statusType = "0";

    String tip = "因为你还没有填写银行卡，需要银行卡才能进行提现，是否跳转到填写银行卡界面？";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_list);
        ButterKnife.bind(this);
        setTitle("提现记录");
        enableBackPressed();
        setLayoutLoadingClick();

        context = this;

        init();
    }

    private void init() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        walletType = getIntent().getStringExtra("walletType");
        statusType = getIntent().getStringExtra("statusType");

        // getStringExtra returns null for a missing key, so each filter falls back to its default
        // before doQuery receives it.
        if (startDate == null) {
            startDate = "";
        }
        if (endDate == null) {
            endDate = "";
        }
        if (walletType == null) {
            walletType = "";
        }
        if (statusType == null) {
            statusType = "0";
        }


        applyCashAdapter = new ApplyCashAdapter(applyCashsList);
        Dailylist.setLayoutManager(new LinearLayoutManager(this));
        Dailylist.setAdapter(applyCashAdapter);
        // A child click passes the ApplyCash at that position as the serializable "applyCashs"
        // extra, with request code 2.
        applyCashAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ApplyCashListActivity.this, ApplyCashListContentActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("applyCashs", applyCashAdapter.getItem(position));
                intent.putExtras(mBundle);
                startActivityForResult(intent, 2);
            }
        });
        load();
        initListener();
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Reads currentPageIndex when the background work runs, so the value set by
                // refresh or load-more just before execute is the one used.
                return new ApplyCashWebService().doQuery("", statusType, startDate, endDate, currentPageIndex);
            }

            @Override
            protected void onPostExecute(final Result result) {
                super.onPostExecute(result);
                loadingHide();
                // On failure nothing changes: the list keeps its rows and no message is shown.
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<ApplyCash> applyCashs = result.getResponseObjectList(ApplyCash.class, "content.ApplyCashs");
                    if (applyCashs != null) {
                        // Page 1 replaces the rows, for example after a refresh. Later pages
                        // append: 10 existing rows plus a page of 10 give 20.
                        if (currentPageIndex == 1) {
                            applyCashsList.clear();
                        }
                        applyCashsList.addAll(applyCashs);
                        applyCashAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.execute();
    }

    /**
     * No loading indicator is shown here. A failed result does nothing. A non-null card list, even
     * an empty one, opens ApplyCashActivity with request code 1. A null list asks whether to add a
     * card and opens BankCardActivity with ApplyCashActivityFlag "1" and request code 3.
     */
    public void doCreate() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return new ApplyCashWebService().doGetApplyCashBankCard();
            }

            @Override
            protected void onPostExecute(final Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MyBankCard> bankCards = result.getResponseObjectList(MyBankCard.class, "content.BankCards");
                    if (bankCards != null) {
                        Intent intent = new Intent(context, ApplyCashActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        DialogHelper.confirm(context, "提示", tip, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, BankCardActivity.class);
                                intent.putExtra("ApplyCashActivityFlag", "1");
                                startActivityForResult(intent, 3);
                            }
                        });
                    }
                }
            }
        }.execute();
    }

    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                //上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // currentCount is the row count before the next page, which is the index
                        // where the first new row will land once load appends it.
                        easylayout.closeLoadView();
                        int currentCount = applyCashAdapter.getData().size();
                        currentPageIndex++;
                        load();
                        Dailylist.scrollToPosition(currentCount);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes load clear the list. refreshComplete is called
                        // right after load starts, not when its result arrives.
                        currentPageIndex = 1;
                        load();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }


}
