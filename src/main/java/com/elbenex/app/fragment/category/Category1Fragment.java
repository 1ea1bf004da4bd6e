/*
 * Shows a paged list of orders from the web service as one flat RecyclerView list, with a leading
 * row, up to ten item rows and a closing row for each order. Load fetches the page in
 * currentPageIndex on a background thread. On the UI thread it then appends those orders to
 * orderList and rebuilds detail from all of them, and the adapter draws detail. Pull-to-refresh,
 * becoming visible, a leading-row tap and an OK return from the detail screen restart at page one,
 * while load-more steps to the next page. All these callbacks share the two lists and the page
 * index.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;
import com.elbenex.app.App;
import com.elbenex.app.OrderDetailsNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.RecycleViewNewAdapter;
import com.elbenex.app.bean.AllOrderList;
import com.elbenex.app.bean.OrderList;
import com.elbenex.app.bean.OrderListDetails;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.UnionOrderWebService;

import java.util.ArrayList;
import java.util.List;

public class Category1Fragment extends BaseFragment implements FragmentBackHandler {
    EasyRefreshLayout easylayout;
    RecyclerView mRecyclerView;
    LinearLayout viewDialogLoading;
    RelativeLayout noText;

    LoadingView loadingView;

    Context context;
    App app;

    ProductDBHelper productDBHelper;
    /**
     * Page requested by the next Load; a value of 1 tells Load to discard earlier orders before
     * adding the response.
     */
    int currentPageIndex = 1;
    /**
     * The latest list request, kept so onBackPressed can cancel it while it runs; the task started
     * by loadProductCode is not stored here.
     */
    private AsyncTask<Void, Void, Result> task;
    private RecycleViewNewAdapter adapter;
    private RecycleViewNewAdapter.ItemClickListener itemClickListener;
    /**
     * Orders from every page loaded since the last page-one load; detail is rebuilt from it after
     * each successful response.
     */
    List<OrderList> orderList;
    /**
     * Rows the adapter displays; the list is cleared and refilled in place, and this same object
     * is passed to every adapter created here.
     */
    List<AllOrderList> detail;

    public static Category1Fragment newInstance() {
        Bundle args = new Bundle();
        Category1Fragment fragment = new Category1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("tag", "onCreate()方法执行");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field and reused when onCreateView runs again, so the
        // layout is inflated once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.category3, container,false);
       }
       // A reused view can still be attached to an earlier container, and Android does not allow a
       // view two parents, so it is detached before being returned.
       ViewGroup parent = (ViewGroup)view.getParent();
       if(parent != null){
             parent.removeView(view);
       }

        // Fills easylayout, mRecyclerView, viewDialogLoading and noText from the view; the lines
        // below need them to be non-null.
        ButterKnife.bind(this, view);
        context = getContext();
        app = new App();
        app = (App) getActivity().getApplication();
        productDBHelper = ProductDBHelper.getInstance();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Fresh lists on each view creation, so the new adapter starts empty and no rows carry
        // over from an earlier view.
        orderList = new ArrayList<>();
        detail = new ArrayList<>();

        adapter = new RecycleViewNewAdapter(detail, getActivity());
        mRecyclerView.setAdapter(adapter);

        // Starts the first page request; its result is posted back to the UI thread, so it is
        // handled after this method has also set the click listener below.
        Load();

        easylayoutInit();

        //定义接口点击会触发的事件
        adapter.setItemOnClick(itemClickListener = new RecycleViewNewAdapter.ItemClickListener() {
            @Override
            public void headItemClick(int position) {
                // A tap on an order's leading row reloads the list from page one.
                currentPageIndex = 1;
                Load();
            }

            @Override
            public void itemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsNewActivity.class);
                Bundle bundle = new Bundle();
                // position indexes detail, so the tapped row's order code and type are sent;
                // request code 1 is what onActivityResult checks for.
                intent.putExtra("orderCode", detail.get(position).getOrderCode());
                intent.putExtra("orderType", detail.get(position).getOrderType());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }

            @Override
            public void footItemClick(int position) {
                // Uses the order code stored in the tapped closing row.
                loadProductCode(detail.get(position).getOrderCode());
            }
        });

        return view;
    }

    /**
     * Example: page 1 returns one order with 12 items of quantity 2 each; detail becomes a leading
     * row, 10 item rows (j from 0 to 9) and a closing row with count 24, 12 rows in all.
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
                // currentPageIndex is read here on the worker thread when the task runs, not when
                // Load was called.
                Result result = service.doQueryOrderList("0", currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<OrderList> orderLists = result.getResponseObjectList(OrderList.class, "content");
                        if (orderLists != null) {
                            // Only a page-one response drops the earlier orders; later pages are
                            // appended to them.
                            if (currentPageIndex == 1) orderList.clear();
                            // detail is rebuilt from the whole orderList each time, so rows for
                            // earlier pages are recreated after a load-more.
                            detail.clear();
                            orderList.addAll(orderLists);
                            for (int i = 0; i < orderList.size(); i++) {
                                OrderList order = orderList.get(i);
                                detail.add(new AllOrderList(0, 1, 1, order.getOrderCode(), order.getStatus(), order.getOrderTypeName()));
                                int count = 0;

                                for (int j=0; j < order.getOrderDetails().size(); j++) {
                                    OrderListDetails goodsDetail = order.getOrderDetails().get(j);
                                    // Only the first ten items get rows, but the quantity of every
                                    // item still adds to count.
                                    if (j < 10) {
                                        detail.add(new AllOrderList(0, 1, 2, order.getOrderId(), order.getOrderCode(), order.getKind(), order.getProductAmount(), order.getOrderType(), goodsDetail.getProductCode(), goodsDetail.getProductName(), goodsDetail.getUnitPrice(), goodsDetail.getUnitPV(), goodsDetail.getQty(), goodsDetail.getSpecification(), goodsDetail.getUnit(), goodsDetail.getImage(), goodsDetail.getThumbImage()));
                                    }
                                    count += goodsDetail.getQty();
                                }
                                // An order with no items gets no footer row.
                                if (order.getOrderDetails().isEmpty()) continue;
                                // The closing row takes name, price, quantity, specification and
                                // images from the first item only, next to the order-level totals
                                // and flags.
                                OrderListDetails orderDetail = order.getOrderDetails().get(0);

                                detail.add(new AllOrderList(count, 1, 3, order.getOrderId(), order.getOrderCode(), order.getTotalAmount(), order.getOrderType(), order.getDeliveryOrderCode(), order.getIsValid(), order.getIsRollBack(), order.getIsPayed(), order.getIsDelivery(), order.getIsReceived(), orderDetail.getProductName(), orderDetail.getUnitPrice(), orderDetail.getQty(), orderDetail.getSpecification(), orderDetail.getImage(), orderDetail.getThumbImage(),order.getPayDate()));
                            }
                            // Reached only when a list came back; a null list leaves the rows as
                            // they were.
                            adapter.notifyDataSetChanged();
                        }

                        // The empty view is decided by orderList, not by this response, so an
                        // empty later page keeps the earlier orders visible.
                        if (orderList.size() == 0) {
                            noText.setVisibility(View.VISIBLE);
                            easylayout.setVisibility(View.GONE);
                        } else {
                            noText.setVisibility(View.GONE);
                            easylayout.setVisibility(View.VISIBLE);
                        }
                    } else if (orderList.size() == 0) {
                        noText.setVisibility(View.VISIBLE);
                        easylayout.setVisibility(View.GONE);
                    }
                }catch(Exception e)
                {
                    // Any exception while handling the response is only printed, leaving detail
                    // filled as far as it had got.
                    e.printStackTrace();
                }
            }
        };
        // Runs on the shared thread pool, so requests from quick successive calls can run at the
        // same time and finish in any order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Queries orders by code; if the call succeeds with a non-null list, it shows the toast once
     * for each detail of the first returned order, and any exception is swallowed without a trace.
     */
    private void loadProductCode(final String orderCode) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                UnionOrderWebService service = new UnionOrderWebService();
                Result result = service.doProductCodeQueryOrderList(orderCode);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {

                        List<OrderList> orderLists = result.getResponseObjectList(OrderList.class, "content");
                        if (orderLists != null) {

                            for (int i = 0; i < orderLists.get(0).getOrderDetails().size(); i++) {
                                OrderListDetails goodsDetail = orderLists.get(0).getOrderDetails().get(0);
                                Toast.makeText(context, "加入购物车成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    //从OrderDetailsNewActivity返回RequestCode值为1时
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen opened with code 1 reloads, starting
        // again from page one.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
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
        mRecyclerView.setNestedScrollingEnabled(false);  //禁用嵌套滚动
        initListener();//初始化数据监听
    }

    //事件监听
    private void initListener() {
        //数据的监听刷新和加载事件
        try {
            easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // After a 500 ms delay on a Handler for the calling thread's looper, the load
                    // view is closed and the next page is requested.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                easylayout.closeLoadView();
                                // Incremented before Load, so the request carries the new page
                                // number, and its orders are appended after those already held.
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
                            // refreshComplete runs right after Load starts, so the refresh
                            // indicator closes before the response arrives.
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
        // Clears the rows and installs a fresh adapter over the same detail list, reusing the
        // saved click listener, so the list shows empty.
        detail.clear();
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        adapter.setItemOnClick(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Only the list request held in task is cancelled, and only while it runs; a cancelled
        // AsyncTask does not call onPostExecute.
        if (task != null && (task.getStatus() == AsyncTask.Status.RUNNING)) {
            task.cancel(true);
        }
        // Returning false does not consume the back press, so the next handler still receives it.
        return false;
    }
}
