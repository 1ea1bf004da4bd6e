/*
 * Shows a paged order list for one order status inside a swipe-refresh layout whose pull gesture
 * is turned off. Resuming, being shown again, or a filter event from the top activity each reset
 * the page to 1 and ask the presenter for data. The presenter answers through onListClear, onData,
 * onNoData, onLoadError and onRefreshComplete. Load-more raises the page and reuses the filter
 * values held in static fields of TopLayoutMallActivity. Each order becomes three adapter rows.
 */
package com.elbenex.app.newhjswapp.fragmentnew.allorderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.activitynew.MyOrderDetailNewActivity;
import com.elbenex.app.newhjswapp.activitynew.TopLayoutMallActivity;
import com.elbenex.app.newhjswapp.adapternew.AllOrderMallNewAdapter;
import com.elbenex.app.newhjswapp.beannew.OrderDetails;
import com.elbenex.app.newhjswapp.beannew.OrderList;
import com.elbenex.app.newhjswapp.beannew.OrdersAndDetailBean;
import com.elbenex.app.newhjswapp.listener.ITopCategoryAllOrderList;
import com.elbenex.app.ui.ListNoDataView;

import java.util.ArrayList;
import java.util.List;

public class CategoryNew1Fragment extends BaseFragment implements ICategoryNewView, ITopCategoryAllOrderList {

    /**
     * Filled by the generated view binder in onCreateView and nulled again in onDestroyView.
     */
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;

    private View view;
    Context context;
    AllOrderMallNewAdapter allOrderAdapter;
    /**
     * Backing list shared with the adapter: onData appends to it and onListClear empties it, so
     * the adapter's notify calls see those changes.
     */
    List<OrdersAndDetailBean> mOrderLists = null;

    private int currentPageIndex = 1;
    /**
     * Status sent with every request; onCreateView replaces it with the value from the arguments.
     */
    private String mOrderStatus = "0";

    private CategoryPresenter mCategoryPresenter;
    private String mResult_Category_Key = "result_Category_All";

    /**
     * Stores the status under "OrderStatus", which onCreateView reads back, so onCreateView needs
     * these arguments to be set.
     */
    public static CategoryNew1Fragment newInstance(String OrderStatus) {
        Bundle args = new Bundle();
        args.putString("OrderStatus", OrderStatus);
        CategoryNew1Fragment fragment = new CategoryNew1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps the first inflated view when the view is recreated, but the list, adapter and
        // presenter are still replaced on each call.
        if (view == null) {
            view = inflater.inflate(R.layout.include_srl_rv, container, false);
        }
        ButterKnife.bind(this, view);
        context = getContext();

        // Pull-to-refresh stays off; reloads come from lifecycle and filter callbacks instead.
        srlRefresh.setEnabled(false);

        mOrderLists = new ArrayList<OrdersAndDetailBean>();
        currentPageIndex = 1;
        mOrderStatus = getArguments().getString("OrderStatus");

        // The presenter keeps this fragment as its view until onDestroy detaches it.
        mCategoryPresenter = new CategoryPresenter(this, new ICategoryLoad(), mResult_Category_Key);

        initRecyclerView();

        return view;
    }

    private void initRecyclerView() {

        // A one-span grid acts as a vertical list, and the span lookup below gives every row that
        // single span.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        allOrderAdapter = new AllOrderMallNewAdapter(mOrderLists);
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setAdapter(allOrderAdapter);
        allOrderAdapter.notifyDataSetChanged();

        allOrderAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 1;
            }
        });
        // Passing rvRecyclerView lets the adapter ask for the next page when the list is scrolled
        // to its end.
        allOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page index is bumped before the request; a failed load steps it back, so
                // the next load-more asks for the same page again.
                currentPageIndex++;
                mCategoryPresenter.doLoadAllOrderList(mOrderStatus, TopLayoutMallActivity.orderType, TopLayoutMallActivity.startDate, TopLayoutMallActivity.endDate, currentPageIndex);
            }
        }, rvRecyclerView);

        // 单项点击事件
        allOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, MyOrderDetailNewActivity.class);
                // Every row built from one order carries that order, so any of the rows at
                // positions 0 to 2 opens the first order's detail screen.
                intent.putExtra("ordercode", ((OrdersAndDetailBean) allOrderAdapter.getData().get(position)).getOrderLists().getOrderCode());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the foreground reloads from page 1, which the presenter treats as a fresh
        // list.
        currentPageIndex = 1;
        mCategoryPresenter.doLoadAllOrderList(mOrderStatus, TopLayoutMallActivity.orderType, TopLayoutMallActivity.startDate, TopLayoutMallActivity.endDate, currentPageIndex);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads only when the fragment becomes visible again, not when it is hidden.
        if (hidden == false) {
            currentPageIndex = 1;
            mCategoryPresenter.doLoadAllOrderList(mOrderStatus, TopLayoutMallActivity.orderType, TopLayoutMallActivity.startDate, TopLayoutMallActivity.endDate, currentPageIndex);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Registers this fragment with the activity's static setter on every hint change, whether
        // it is visible or not.
        TopLayoutMallActivity.setITopCategoryAllOrderList(this);

    }

    @Override
    public void onListClear() {
        // The presenter calls this only for page 1, before onData, so the first page replaces the
        // old rows.
        mOrderLists.clear();
    }

    @Override
    public void onData(List<OrderList> orderLists, List<OrderDetails> orderDetails) {
        // Example: two orders give six rows, with types 1, 2, 3 for the first order followed by 1,
        // 2, 3 for the second.
        for (OrderList orderList : orderLists) {
            mOrderLists.add(new OrdersAndDetailBean(1, 1, orderList));
            mOrderLists.add(new OrdersAndDetailBean(2, 1, orderList));
            mOrderLists.add(new OrdersAndDetailBean(3, 1, orderList));
        }
        // Ends the loading state so load-more can fire again on the next scroll to the end.
        allOrderAdapter.loadMoreComplete();
        allOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        // Reached when a page brings no orders; loadMoreEnd stops further load-more requests, for
        // example after an empty page 3.
        ListNoDataView.getInstance().setEmptyView(getActivity(), allOrderAdapter);
        allOrderAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadError() {
        // Example: a failed load of page 3 sets the index back to 2, so the next load-more asks
        // for 3 again; page 1 is never lowered.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
        allOrderAdapter.loadMoreFail();
    }

    @Override
    public void onRefreshComplete() {
        // The presenter calls this after both successful and failed loads.
        allOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTopCategoryAllOrderList(String startDate, String endDate, int date) {
        // Resets the page index to 1, so the presenter clears the list before adding results.
        currentPageIndex = 1;
        // The numeric filter goes out as the order type string, so 7 becomes "7", while load-more
        // keeps reading TopLayoutMallActivity.orderType.
        mCategoryPresenter.doLoadAllOrderList(mOrderStatus, date + "", startDate, endDate, currentPageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so results that arrive later are dropped.
        mCategoryPresenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the cached root view is kept for the next onCreateView.
        ButterKnife.unbind(this);
    }

}
