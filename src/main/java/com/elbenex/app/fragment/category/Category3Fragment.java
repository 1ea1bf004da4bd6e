/*
 * Shows a paged list of orders that UnionOrderWebService returns for the query value "2". Each
 * order is flattened into a first row, up to ten product rows and a closing totals row, all shown
 * in a RecyclerView. onCreateView binds the views, creates the shared lists and adapter, and
 * starts the first Load. Pull-to-refresh, becoming visible, a head-row click and an OK result from
 * the details screen each reset currentPageIndex to 1 and call Load again; load-more increments it
 * instead. Load fetches on a pool thread, then rebuilds the rows on the main thread and switches
 * between the list and the empty view. A back press empties the rows, installs a fresh adapter and
 * cancels a fetch that is still running.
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
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.UnionOrderWebService;

import java.util.ArrayList;
import java.util.List;

public class Category3Fragment extends BaseFragment implements FragmentBackHandler {
    /**
     * The most recent fetch started by Load; earlier tasks are no longer referenced.
     */
    private AsyncTask<Void, Void, Result> task;
    EasyRefreshLayout easylayout;
    RecyclerView mRecyclerView;
    private RecycleViewNewAdapter adapter;
    private RecycleViewNewAdapter.ItemClickListener itemClickListener;
    LinearLayout viewDialogLoading;
    LoadingView loadingView;
    Context context;
    /**
     * Raw orders from every page loaded since the last reset to page 1.
     */
    List<OrderList> orderList;
    /**
     * Flattened rows that the adapter displays; Load refills this same list in place, so the
     * adapter holding it sees the changes.
     */
    List<AllOrderList> detail;
    RelativeLayout noText;
    int currentPageIndex = 1; // 当前的页码
    /**
     * Root view kept across onCreateView calls so the layout is inflated only once.
     */
    private View view;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("tag", "onCreate()方法执行");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.category3, container, false);
        }
        // A reused root may still be attached to the container from an earlier creation. A View
        // can have only one parent, so it is detached here before being returned again.
        ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(view);
        }
        // Binding runs on every call so the view fields point at this root's children before they
        // are used below.
        ButterKnife.bind(this, view);
        loadingView = new LoadingView(viewDialogLoading);
        context = getContext();
        // Fresh lists on each view creation; the adapter built next keeps a reference to detail,
        // which Load fills.
        orderList = new ArrayList<>();
        detail = new ArrayList<AllOrderList>();
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The fetch completes on the main thread, so its results cannot be applied before this
        // method returns and the click listener below is installed.
        Load();
        easylayoutInit();
        // The listener is also kept in a field so that onBackPressed can attach it to the
        // replacement adapter.
        adapter.setItemOnClick(itemClickListener = new RecycleViewNewAdapter.ItemClickListener() {
            @Override
            public void headItemClick(int position) {
                currentPageIndex = 1;
                Load();
            }

            @Override
            public void itemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsNewActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the flattened detail list, not orderList.
                intent.putExtra("orderCode",detail.get(position).getOrderCode());
                intent.putExtra("orderType",detail.get(position).getOrderType());
                intent.putExtras(bundle);
                // Request code 3 is matched in onActivityResult, which reloads page 1 when the
                // details screen finishes with RESULT_OK.
                startActivityForResult(intent, 3);
            }

            @Override
            public void footItemClick(int position) {

            }


        });
        return view;
    }

    public void Load() {
        task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                // Runs on the pool thread and reads currentPageIndex at that moment.
                return new UnionOrderWebService().doQueryOrderList("2", currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {

                    // Any exception in this block, including one from a null result, is caught
                    // below and only printed.
                    if (result.isSuccess()) {
                        List<OrderList> list = result.getResponseObjectList(OrderList.class, "content");
                        if (list != null) {
                            // currentPageIndex is read when the results arrive: on page 1 the
                            // earlier orders are dropped, and on later pages the new orders are
                            // appended.
                            if (currentPageIndex == 1) {
                                orderList.clear();
                            }
                            // detail is rebuilt from every accumulated order, not just the new
                            // page, so no row appears twice.
                            detail.clear();
                            orderList.addAll(list);
                            for (int j = 0; j < orderList.size(); j++) {
                                OrderList order = orderList.get(j);

                                // Each order first gets a row with quantity 0, the fixed values 3
                                // and 1, and its code, status and type name.
                                detail.add(new AllOrderList(0, 3, 1, order.getOrderCode(), order.getStatus(),
                                        order.getOrderTypeName()));

                                int qty = 0;
                                for (int k = 0; k < order.getOrderDetails().size(); k++) {
                                    OrderListDetails details = (OrderListDetails) order.getOrderDetails().get(k);
                                    // Only the first ten detail lines get their own rows, while
                                    // qty still sums every line. For example, an order with 12
                                    // lines of qty 1 yields 10 product rows and a totals row with
                                    // qty 12.
                                    if (k < 10) {

                                        detail.add(new AllOrderList(0, 3, 2, order.getOrderId(), order.getOrderCode(), order.getKind(), order.getProductAmount(),
                                                order.getOrderType(), details.getProductCode(), details.getProductName(), details.getUnitPrice(),
                                                details.getUnitPV(), details.getQty(), details.getSpecification(), details.getUnit(), details.getImage(), details.getThumbImage()));
                                    }
                                    qty += details.getQty();

                                }
                                // The footer takes product fields from the first detail line, so
                                // an order with no details gets no footer row.
                                if (order.getOrderDetails().isEmpty()) continue;
                                OrderListDetails details = (OrderListDetails) order.getOrderDetails().get(0);
                                detail.add(new AllOrderList(qty, 3, 3, order.getOrderId(), order.getOrderCode(), order.getTotalAmount(),
                                        order.getOrderType(), order.getDeliveryOrderCode(), order.getIsValid(), order.getIsRollBack(),
                                        order.getIsPayed(), order.getIsDelivery(), order.getIsReceived(), details.getProductName(), details.getUnitPrice(),
                                        details.getQty(), details.getSpecification(),
                                        details.getImage(), details.getThumbImage(), order.getPayDate()));

                            }
                            // One notify after the whole rebuild. Example: two orders, one with 12
                            // lines and one with none, give 1+10+1 rows plus 1 row, 13 rows in
                            // all.
                            adapter.notifyDataSetChanged();
                        }
                        // This check also runs when list was null, so the empty view then depends
                        // on the orders already held.
                        if (orderList.size() == 0) {
                            noText.setVisibility(View.VISIBLE);
                            easylayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            noText.setVisibility(View.GONE);
                            easylayout.setVisibility(View.VISIBLE);
                        }
                    } else if (orderList.size() == 0) {
                        // A failed fetch shows the empty view only when no orders are held yet;
                        // otherwise the existing rows stay visible.
                        noText.setVisibility(View.VISIBLE);
                        easylayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // The thread pool lets this fetch run alongside other AsyncTasks instead of waiting behind
        // them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page 1 is reloaded each time the hint turns true.
        if (isVisibleToUser) {
            currentPageIndex = 1;
            Load();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            currentPageIndex = 1;
            Load();
        }
    }
    private void easylayoutInit() {
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);

        initListener();
    }

    //监听用户下拉和上拉时触发
    private void initListener() {
        try {
            easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
                @Override
                public void onLoadMore() {
                    // After 2000 ms the load indicator is closed and the next page is requested;
                    // its orders are appended when they arrive.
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
                    }, 2000);
                }

                @Override
                public void onRefreshing() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPageIndex = 1;
                            Load();
                            // refreshComplete runs right after Load starts the background fetch,
                            // so the indicator stops before the new page 1 arrives.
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
        // Clears the rows and gives the RecyclerView a new adapter over the same list, with the
        // saved click listener attached again.
        detail.clear();
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        adapter.setItemOnClick(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Only a task still running is cancelled; cancel(true) may interrupt its thread, and a
        // cancelled AsyncTask skips onPostExecute.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }


        // Returning false reports the back press as not handled, so the default back handling
        // still runs.
        return false;
    }
}
