/*
 * Lists orders page by page in a RecyclerView, sending query argument "1" to the web service. Load
 * fetches the page in currentPageIndex, appends those orders to orderList and rebuilds detail as
 * one leading row, up to ten item rows and one closing row per order. Refresh, becoming visible, a
 * leading-row tap and an OK return from the detail screen restart at page one, and load-more steps
 * to the next page. A failed request shows the service's message in an alert. All callbacks share
 * the two lists and the page index.
 */
package com.elbenex.app.fragment.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;
import com.elbenex.app.OrderDetailsNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.RecycleViewNewAdapter;
import com.elbenex.app.bean.AllOrderList;
import com.elbenex.app.bean.OrderList;
import com.elbenex.app.bean.OrderListDetails;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.UnionOrderWebService;

import java.util.ArrayList;
import java.util.List;

public class Category2Fragment extends BaseFragment implements FragmentBackHandler {
    EasyRefreshLayout easylayout;
    RecyclerView mRecyclerView;
    LinearLayout viewDialogLoading;
    RelativeLayout noText;

    LoadingView loadingView;

    Context context;
    /**
     * Page sent by the next Load; a value of 1 makes Load discard earlier orders first.
     */
    int currentPageIndex = 1;

    /**
     * The latest list request, kept so onBackPressed can cancel it while it runs.
     */
    private AsyncTask<Void, Void, Result> task;
    private RecycleViewNewAdapter adapter;
    private RecycleViewNewAdapter.ItemClickListener itemClickListener;
    /**
     * These initial lists are replaced in onCreateView, so each created view starts with empty
     * lists.
     */
    List<OrderList> orderList = new ArrayList<>();
    /**
     * Rows shown by the adapter; the list is refilled in place on each successful load and passed
     * to every adapter created here.
     */
    List<AllOrderList> detail = new ArrayList<>();

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("tag", "onCreate()方法执行");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept and reused on later calls, so the layout is inflated once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.category3, container,false);
        }
        // A reused view can still belong to an earlier container, and Android allows a view only
        // one parent, so it is detached first.
        ViewGroup parent = (ViewGroup)view.getParent();
        if(parent != null){
            parent.removeView(view);
        }

        ButterKnife.bind(this, view);
        // Wraps the bound loading layout, so this must come after bind.
        loadingView = new LoadingView(viewDialogLoading);

        context = getContext();

        orderList = new ArrayList<>();
        detail = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new RecycleViewNewAdapter(detail, getActivity());
        mRecyclerView.setAdapter(adapter);

        // Starts the first page request; its result is handled on the UI thread after this method
        // has set the click listener.
        Load();

        easylayoutInit();

        //定义接口点击会触发的事件
        adapter.setItemOnClick(itemClickListener = new RecycleViewNewAdapter.ItemClickListener() {
            @Override
            public void headItemClick(int position) {
                // A tap on a leading row reloads from page one.
                currentPageIndex = 1;
                Load();
            }

            @Override
            public void itemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsNewActivity.class);
                Bundle bundle = new Bundle();
                // position indexes detail; request code 2 is the one onActivityResult checks for.
                intent.putExtra("orderCode", detail.get(position).getOrderCode());
                intent.putExtra("orderType", detail.get(position).getOrderType());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }

            // Taps on a closing row do nothing here.
            @Override
            public void footItemClick(int position) {
            }
        });
        return view;
    }

    /**
     * Example: page 1 gave orders A and B, then load-more gets page 2 with C; orderList becomes A,
     * B, C and detail is rebuilt for all three, so earlier rows stay on screen.
     */
    public void Load() {

        task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                UnionOrderWebService service = new UnionOrderWebService();
                // currentPageIndex is read on the worker thread when the task runs.
                Result result = service.doQueryOrderList("1", currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<OrderList> orderLists = result.getResponseObjectList(OrderList.class, "content");
                    if (orderLists != null) {
                        // Only a page-one response clears earlier orders; later pages are
                        // appended.
                        if (currentPageIndex == 1) orderList.clear();

                        // detail is always rebuilt from the whole orderList, never appended to.
                        detail.clear();
                        orderList.addAll(orderLists);
                        for (int i = 0; i < orderList.size(); i++) {
                            OrderList order = orderList.get(i);
                            detail.add(new AllOrderList(0, 2, 1, order.getOrderCode(), order.getStatus(), order.getOrderTypeName()));
                            int count = 0;

                            for (int j = 0; j < order.getOrderDetails().size(); j++) {
                                OrderListDetails goodsDetail = order.getOrderDetails().get(j);
                                // Only the first ten items become rows, but every item's quantity
                                // goes into count.
                                if (j<10) {
                                    detail.add(new AllOrderList(0, 2, 2, order.getOrderId(), order.getOrderCode(), order.getKind(), order.getProductAmount(), order.getOrderType(), goodsDetail.getProductCode(), goodsDetail.getProductName(), goodsDetail.getUnitPrice(), goodsDetail.getUnitPV(), goodsDetail.getQty(), goodsDetail.getSpecification(), goodsDetail.getUnit(), goodsDetail.getImage(), goodsDetail.getThumbImage()));
                                }
                                count += goodsDetail.getQty();
                            }
                            // An order with no items gets no footer row.
                            if (order.getOrderDetails().isEmpty()) continue;
                            // The closing row uses the first item's name, price, quantity,
                            // specification and images, next to the order totals and flags.
                            OrderListDetails orderDetail = order.getOrderDetails().get(0);

                            detail.add(new AllOrderList(count, 2, 3, order.getOrderId(), order.getOrderCode(), order.getTotalAmount(), order.getOrderType(), order.getDeliveryOrderCode(), order.getIsValid(), order.getIsRollBack(), order.getIsPayed(), order.getIsDelivery(), order.getIsReceived(), orderDetail.getProductName(), orderDetail.getUnitPrice(), orderDetail.getQty(), orderDetail.getSpecification(), orderDetail.getImage(), orderDetail.getThumbImage(),order.getPayDate()));
                        }
                        // Only reached with a non-null list; otherwise the rows stay unchanged.
                        adapter.notifyDataSetChanged();
                    }

                    // Visibility follows orderList, so an empty later page keeps the earlier
                    // orders shown.
                    if (orderList.size() == 0) {
                        noText.setVisibility(View.VISIBLE);
                        easylayout.setVisibility(View.GONE);
                    } else {
                        noText.setVisibility(View.GONE);
                        easylayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure, the list is hidden only if nothing was loaded; the alert with
                    // the service message appears in either case.
                    if (orderList.size() == 0) {
                        noText.setVisibility(View.VISIBLE);
                        easylayout.setVisibility(View.GONE);
                    }
                    DialogHelper.alert(getActivity(), result.getMessage());
                }
            }
        };
        // Uses the shared thread pool, so overlapping requests can finish in any order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    //从OrderDetailsNewActivity返回RequestCode值为2时
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from request 2 reloads, starting again from page one.
        if(requestCode == 2 && resultCode == Activity.RESULT_OK) {
            currentPageIndex = 1;
            Load();
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment is reported visible, the list restarts from page one.
        if (isVisibleToUser) {
            // 可见状态下做的事
            currentPageIndex = 1;
            Load();
        }
    }

    private void easylayoutInit() {
        mRecyclerView.setHasFixedSize(true);//固定大小
        initListener();//初始化数据监听
    }

    //事件监听
    private void initListener() {
        //数据的监听刷新和加载事件
        try {
            easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // After 500 ms, the load view is closed and the page number is raised before
                    // Load, so the next page is appended.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                easylayout.closeLoadView();
                                currentPageIndex++;
                                Load();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }

                @Override
                public void onRefreshing() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // refreshComplete runs as soon as Load has started, before the
                            // response arrives.
                            currentPageIndex = 1;
                            Load();
                            //刷新完成
                            easylayout.refreshComplete();
                        }
                    }, 1000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Empties the rows and installs a new adapter over the same list with the saved listener.
        detail.clear();
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        adapter.setItemOnClick(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Cancels the list request only while it runs; a cancelled AsyncTask skips onPostExecute.
        if (task != null && (task.getStatus() == AsyncTask.Status.RUNNING)) {
            task.cancel(true);
        }
        // Returning false does not consume the back press, so the next handler still receives it.
        return false;
    }
}
