/*
 * Shows a paged list of orders that UnionOrderWebService returns for the query value "3", using
 * the category3 layout. Each order is flattened into a first row, up to ten product rows and a
 * totals row in a RecyclerView. onCreateView binds the views, creates the lists and adapter, and
 * starts the first Load. Refresh, a head-row click and an OK result from the details screen reload
 * page 1, while load-more requests the next page. Load fetches on a pool thread and rebuilds the
 * rows on the main thread, showing the empty view when no orders are held. A back press empties
 * the rows, swaps in a fresh adapter and cancels a fetch that is still running.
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

public class Category4Fragment extends BaseFragment implements FragmentBackHandler {
    /**
     * The fetch most recently started by Load; only this one can be cancelled on back press.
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
     * Orders accumulated across pages since the last reset to page 1.
     */
    List<OrderList> orderList;
    /**
     * Rows shown by the adapter; Load clears and refills this list in place.
     */
    List<AllOrderList> detail;
    RelativeLayout noText;
    int currentPageIndex = 1; // 当前的页码
    /**
     * Root view cached so that a later onCreateView reuses it rather than inflating again.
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
        // The cached root may still sit in an old parent, and a View can have only one parent, so
        // it is removed first.
        ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(view);
        }
        // Rebinding on each call keeps the fields tied to this root's children.
        ButterKnife.bind(this, view);
        loadingView = new LoadingView(viewDialogLoading);
        context = getContext();
        // New lists per view creation; the adapter keeps the detail reference that Load fills.
        orderList = new ArrayList<>();
        detail = new ArrayList<AllOrderList>();
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Results are applied on the main thread only after this method returns, by which time the
        // click listener below is installed.
        Load();
        easylayoutInit();
        // Saved in a field so that onBackPressed can attach it to the replacement adapter.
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
                // position is an index into the flattened detail list.
                intent.putExtra("orderCode",detail.get(position).getOrderCode());
                intent.putExtra("orderType",detail.get(position).getOrderType());
                intent.putExtras(bundle);
                // onActivityResult matches request code 4 and reloads page 1 on RESULT_OK.
                startActivityForResult(intent, 4);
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
                // Reads currentPageIndex on the pool thread when the fetch starts.
                return new UnionOrderWebService().doQueryOrderList("3", currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {

                    // Exceptions in this block, including one from a null result, are caught below
                    // and only printed.
                    if (result.isSuccess()) {
                        List<OrderList> list = result.getResponseObjectList(OrderList.class, "content");
                        if (list != null) {
                            // The page number is checked when results arrive: page 1 replaces the
                            // held orders, and later pages append to them.
                            if (currentPageIndex == 1) {
                                orderList.clear();
                            }
                            // All held orders are flattened again from scratch, so rows never
                            // repeat.
                            detail.clear();
                            orderList.addAll(list);
                            for (int j = 0; j < orderList.size(); j++) {
                                OrderList order = orderList.get(j);

                                // Each order opens with a row of quantity 0, the fixed values 4
                                // and 1, and its code, status and type name.
                                detail.add(new AllOrderList(0, 4, 1, order.getOrderCode(), order.getStatus(),
                                        order.getOrderTypeName()));

                                int qty = 0;
                                for (int k = 0; k < order.getOrderDetails().size(); k++) {
                                    OrderListDetails details = (OrderListDetails) order.getOrderDetails().get(k);
                                    // Rows stop after ten detail lines, but qty keeps summing all
                                    // of them; for example, 15 lines of qty 2 give 10 rows and a
                                    // totals qty of 30.
                                    if (k < 10) {

                                        detail.add(new AllOrderList(0, 4, 2, order.getOrderId(), order.getOrderCode(), order.getKind(), order.getProductAmount(),
                                                order.getOrderType(), details.getProductCode(), details.getProductName(), details.getUnitPrice(),
                                                details.getUnitPV(), details.getQty(), details.getSpecification(), details.getUnit(), details.getImage(), details.getThumbImage()));
                                    }
                                    qty += details.getQty();

                                }
                                // An order with no detail lines gets no footer row.
                                if (order.getOrderDetails().isEmpty()) continue;
                                OrderListDetails details = (OrderListDetails) order.getOrderDetails().get(0);
                                detail.add(new AllOrderList(qty, 4, 3, order.getOrderId(), order.getOrderCode(), order.getTotalAmount(),
                                        order.getOrderType(), order.getDeliveryOrderCode(), order.getIsValid(), order.getIsRollBack(),
                                        order.getIsPayed(), order.getIsDelivery(), order.getIsReceived(), details.getProductName(), details.getUnitPrice(),
                                        details.getQty(), details.getSpecification(),
                                        details.getImage(), details.getThumbImage(), order.getPayDate()));

                            }
                            // A single notify after the rebuild. Example: one order with 3 lines
                            // gives 1+3+1 = 5 rows.
                            adapter.notifyDataSetChanged();
                        }
                        // This check also runs when list was null, so the result depends on the
                        // orders already held.
                        if (orderList.size() == 0) {
                            noText.setVisibility(View.VISIBLE);
                            easylayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            noText.setVisibility(View.GONE);
                            easylayout.setVisibility(View.VISIBLE);
                        }
                    } else if (orderList.size() == 0) {
                        // A failed fetch switches to the empty view only if no orders are held;
                        // otherwise the current rows stay visible.
                        noText.setVisibility(View.VISIBLE);
                        easylayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // The pool executor keeps this fetch from queuing behind other AsyncTasks on the default
        // serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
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
                    // After a 2000 ms delay the load indicator is closed and the next page is
                    // requested; its orders are added when they arrive.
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
                            // Called just after the background fetch is started, so the refresh
                            // indicator ends before the page 1 results are shown.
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
        // Empties the rows and installs a new adapter over the same list, with the saved listener
        // attached again.
        detail.clear();
        adapter = new RecycleViewNewAdapter(detail, getActivity());
        adapter.setItemOnClick(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // cancel(true) applies only to a running task; it may interrupt the thread, and
        // onPostExecute is then skipped.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }


        // false tells the back handler the press was not consumed, so the default back handling
        // still runs.
        return false;
    }
}
