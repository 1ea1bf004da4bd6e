/*
 * Shows a paged list of delivery orders and opens the detail screen for the one tapped. Every load
 * fetches the page currently held in currentPageIndex. onStart, reload and a header pull restart
 * at page 1, while a footer pull moves ahead one page. A page 1 result replaces the list, later
 * pages are appended, and the shared adapter is told to redraw. The two refreshing flags decide
 * which pull indicator is closed when a request ends.
 */
package com.elbenex.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.adapter.DeliveryOrderAdapter;
import com.elbenex.app.bean.DeliveryOrder;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewDeliveryOrderListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.DeliveryOrderWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货单列表
 *
 */
public class DeliveryOrderListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, ReloadListener {
    PullToRefreshView pullToRefreshView;
    ListView listView;
    LoadingView loadingView;
    DeliveryOrderAdapter adapter;
    List<DeliveryOrder> deliveryOrderList = new ArrayList<DeliveryOrder>();
    String deliveryOrderCode = "";
    String orderCode = "";
    String startDate = "";
    String endTime = "";
    /**
     * Page count from the last successful response. onFooterRefresh uses it to cap
     * currentPageIndex.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * At most one of these two flags is true, since every caller of load sets both of them.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    /**
     * Passes the tapped order's code under the key that DeliveryOrderActivity reads in onCreate.
     */
    ViewDeliveryOrderListener listener = new ViewDeliveryOrderListener() {
        @Override
        public void onViewDeliveryOrder(DeliveryOrder deliveryOrder) {
            Bundle bundle = new Bundle();
            bundle.putString("DeliveryOrderCode", deliveryOrder.getDeliveryOrderCode());
            ActivityHelper.gotoActivity(DeliveryOrderListActivity.this, DeliveryOrderActivity.class, bundle);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_list);
        ButterKnife.bind(this);
        loadingView = new LoadingView(this);
        addDataReloadListener(this);
        setTitle("我的发货单");
        enableBackPressed();
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        adapter = new DeliveryOrderAdapter(this, deliveryOrderList, listener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DeliveryOrder deliveryOrder = adapter.getItem(position);
                listener.onViewDeliveryOrder(deliveryOrder);
            }
        });
    }

    public void load() {
        // Captured so that onPostExecute can compare the page this request asked for with
        // currentPageIndex, which a later pull may already have changed.
        final int pageIndex = currentPageIndex;
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                loadingView.beforeLoading();
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // pageIndex is read when load is called, so it reflects the value set by
                // whichever refresh called load.
                return new DeliveryOrderWebService().doQuery(deliveryOrderCode, orderCode, startDate, endTime, pageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<DeliveryOrder> list = result.getResponseObjectList(DeliveryOrder.class, "content.DeliveryOrders");
                    // An empty page leaves the list as it was, so an empty page 1 keeps the old
                    // rows on screen.
                    if (list != null && list.size() > 0) {
                        if (pageIndex == 1) {
                            deliveryOrderList.clear();
                        }
                        deliveryOrderList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed page after the first steps the index back. For example, if page 3
                    // fails the index becomes 2, and the next footer pull asks for page 3 again.
                    // The equality check skips this step when a newer refresh has already moved
                    // the index.
                    if (pageIndex > 1 && currentPageIndex == pageIndex) {
                        currentPageIndex = pageIndex - 1;
                    }
                    if (result.getResult() == 100) {
                        DialogHelper.alertOutTimeLogin(DeliveryOrderListActivity.this, result.getMessage(), result);
                    } else {
                        // No dialog is shown for a screen that is already closing.
                        if (!isFinishing()) {
                            DialogHelper.alert(DeliveryOrderListActivity.this, result.getMessage());
                        }
                    }
                }
                // Closes only the indicator whose pull started this request. reload clears both
                // flags, so it closes neither.
                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    pullToRefreshView.onHeaderRefreshComplete();
                }
                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    pullToRefreshView.onFooterRefreshComplete();
                }
            }
        };
        asyncTask.execute();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        load();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        currentPageIndex++;
        // With totalPageCount 3, repeated footer pulls stop at page 4. The request past the end is
        // still sent, but the index stops growing.
        if (currentPageIndex > totalPageCount + 1) {
            currentPageIndex = totalPageCount + 1;
        }
        load();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches page 1 each time the screen starts, so coming back from the detail screen
        // replaces the list.
        reload();
    }

    @Override
    public void reload() {
        isHeaderRefreshing = false;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        load();
    }
}
