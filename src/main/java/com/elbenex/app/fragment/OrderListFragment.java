/*
 * Lists the signed-in member's orders page by page from OrderWebService, with pull-down to reload
 * page 1 and pull-up to fetch the next page. The fragment also acts as the order adapter's
 * callback for viewing, invalidating and paying an order. Every path ends in load, which reads
 * currentPageIndex and the two refreshing flags: the flags choose between the full-screen
 * LoadingView and the pull indicator, and page 1 replaces the list while later pages append. A
 * failed load steps the page back and shows the server message in a dialog.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.FirstActivity;
import com.elbenex.app.OrderActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.OrderAdapter;
import com.elbenex.app.bean.Order;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.InvalidateOrderListener;
import com.elbenex.app.listener.PayOrderListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewOrderListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.OrderWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderListFragment extends BaseFragment implements ReloadListener, ViewOrderListener, InvalidateOrderListener, PayOrderListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    ListView listView;
    PullToRefreshView pullToRefreshView;

    LoadingView loadingView;
    OrderAdapter orderAdapter;

    String memberCode = null;
    List<Order> orderList;
    /**
     * One service instance is shared by the list, invalidate and pay tasks.
     */
    final OrderWebService service = new OrderWebService();

    /**
     * totalPageCount comes from the last successful response and caps how far footer pulls can
     * advance currentPageIndex.
     */
    int currentPageIndex = 1,totalPageCount=1;

    /**
     * These flags record which pull gesture started the current load; when both are false, load
     * uses the full-screen loading view instead.
     */
    boolean isHeaderRefereshing = false;
    boolean isFooterRefereshing = false;

    private int orderType = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment OrderListFragment.
     */
    public static OrderListFragment newInstance(int orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        // onCreate reads the value back under the same key; without arguments orderType stays 0.
        args.putInt("OrderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt("OrderType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);

        // LoadingView must exist before initView runs, because the load it starts calls
        // beforeLoading on it.
        loadingView = new LoadingView(view);

        initView();
        return view;
    }

    public void initView() {

        isHeaderRefereshing = false;
        isFooterRefereshing = false;
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        // memberCode falls back to an empty string when no member code has been saved.
        memberCode = SharedPreferencesHelper.read(getActivity(), "MEMBER_CODE", "");


        orderList = new ArrayList<Order>();
        // This fragment is passed for the three listener arguments, so actions the adapter raises
        // come back to the callbacks below.
        orderAdapter = new OrderAdapter(getActivity(), orderList, this, this, this, memberCode);
        listView.setAdapter(orderAdapter);

        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onViewOrder(position, orderAdapter.getItem(position));
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onCreateClick() {
        Intent intent = new Intent();
        intent.setClass(getContext(), FirstActivity.class);
        intent.putExtra("TAB", 1);
        // Opens FirstActivity with TAB set to 1 and finishes the current activity, so going back
        // does not return to this order list.
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void reload() {

        // Clearing both flags makes the reload show the full-screen loading view and replace the
        // list with page 1.
        currentPageIndex = 1;

        isHeaderRefereshing = false;
        isFooterRefereshing = false;
        load();
    }

    public void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // A pull gesture has its own indicator, so the full-screen view appears only for
                // loads started with both flags false.
                if (!isHeaderRefereshing && !isFooterRefereshing)
                    loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {

                // currentPageIndex is read on the worker thread when the task runs, not when the
                // task was created.
                return service.doQueryOrderList(currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // A detached fragment has no activity, so the result is dropped without touching
                // views or dialogs.
                if (getActivity() == null)
                    return;

                if (isHeaderRefereshing) {
                    //刷新完毕后开始回滚需要调用onHeaderRefreshComplete方法
                    pullToRefreshView.onHeaderRefreshComplete();
                    isHeaderRefereshing = false;
                    isFooterRefereshing = false;
                }
                if (isFooterRefereshing) {
                    //上拉加载完毕后通知刷新界面需要调用onFooterRefreshComplete方法
                    pullToRefreshView.onFooterRefreshComplete();
                    isHeaderRefereshing = false;
                    isFooterRefereshing = false;
                }

                // Both blocks above clear the two flags, so both flags are always false here and
                // afterLoading runs after every load, pull or not.
                if (!isHeaderRefereshing && !isFooterRefereshing)
                    loadingView.afterLoading();

                if (result.isSuccess()) {

                    totalPageCount = result.getPageCount();
                    List<Order> list = result.getResponseObjectList(Order.class,"content.Orders");

                    // An empty page changes nothing; page 1 with data replaces the list, and later
                    // pages append, so page 2 with five orders grows a list of ten to fifteen.
                    if (list != null && list.size() > 0) {
                        if (currentPageIndex == 1)
                            orderList.clear();

                        orderList.addAll(list);
                        orderAdapter.notifyDataSetChanged();
                    }

                } else {

                    // Stepping back undoes a footer pull's increment, so a failed page 3 leaves
                    // the index at 2 and the next pull asks for page 3 again; page 1 never drops
                    // below 1.
                    if (currentPageIndex > 1)
                        currentPageIndex--;
                    // Result code 100 goes to alertOutTimeLogin with the whole result; any other
                    // failure shows its message in a plain alert.
                    if (result.getResult() == 100)
                        DialogHelper.alertOutTimeLogin(getActivity(), result.getMessage(), result);
                    else
                        DialogHelper.alert(getActivity(), result.getMessage());

                }
            }
        };
        // execute() uses AsyncTask's default serial executor, so these tasks run one after
        // another.
        task.execute();

    }

    @Override
    public void onInvalidateOrder(int position, boolean isConfirmed, final Order order) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {

                return service.doInvalidOrder(order.getOrderId(),false);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                 // On success the list is rebuilt from page 1; the result message is shown in a
                 // dialog on both outcomes.
                 if (result.isSuccess()) {
                    currentPageIndex = 1;
                    load();
                }

                onInvalidOrderResult(result);

            }
        };
        task.execute();
    }

    public void onInvalidOrderResult(Result result) {
        DialogHelper.alert(this.getContext(), result.getMessage());
    }

    @Override
    public void onPayOrder(boolean isConfirmed, final Order order) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Payment has no pull indicator, so it shows the full-screen loading view while
                // the request runs.
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {

                return service.doPayOrder(order.getOrderId(),"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();
                // Success restarts the list at page 1; the server message is alerted on both
                // outcomes.
                if (result.isSuccess()) {
                    currentPageIndex = 1;
                    load();
                }

                DialogHelper.alert(getContext(),result.getMessage());

            }
        };
        task.execute();

    }

    @Override
    public void onViewOrder(int position, Order o) {
        Bundle bundle = new Bundle();
        // OrderActivity receives only the order id, under the key "ID".
        bundle.putSerializable("ID", o.getOrderId());
        ActivityHelper.gotoActivity(getActivity(), OrderActivity.class, bundle);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        currentPageIndex = 1;

        // Marking a header pull makes load finish through onHeaderRefreshComplete and skip the
        // full-screen loading view at the start.
        isHeaderRefereshing = true;
        isFooterRefereshing = false;
        load();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        currentPageIndex=currentPageIndex+1;
        // The index may go one past the last page and no further: with totalPageCount 3, a pull
        // from page 3 and a pull from page 4 both give 4.
        currentPageIndex=currentPageIndex>=(totalPageCount+1)?(totalPageCount+1):currentPageIndex;

        isHeaderRefereshing = false;
        isFooterRefereshing = true;

        load();

    }
}
