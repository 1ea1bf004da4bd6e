/*
 * Shows a paged list of renewals of one order type, loaded from RenewalWebService on AsyncTasks
 * into orderList, which the RenewalAdapter shares. The paging and refresh state is shared: header
 * pull, footer pull and reload set currentPageIndex and the two refreshing flags, then call load.
 * Its onPostExecute reads them to choose which indicator to stop and whether to replace or append
 * rows. Invalidate and pay actions run their own request and, on success, reload page 1. Row taps
 * are forwarded to the host activity when it implements ViewRenewalListener.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.FirstActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.RenewalAdapter;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.InvalidateRenewalListener;
import com.elbenex.app.listener.PayRenewalListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewRenewalListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.RenewalWebService;

import java.util.ArrayList;
import java.util.List;

public class RenewalListFragment extends BaseFragment implements ReloadListener, ViewRenewalListener,InvalidateRenewalListener,PayRenewalListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Read from shared preferences in initView, empty when no member code is stored, and handed to
     * the adapter.
     */
    String memberCode = null;

    /**
     * 1-based page being requested; onFooterRefresh caps it at totalPageCount + 1, and a failed
     * load steps it back.
     */
    int currentPageIndex = 1;
    int totalPageCount = 1;
    /**
     * Set while a pull gesture drives the load, so the full-screen loading view is skipped and the
     * matching pull indicator is stopped instead.
     */
    boolean isHeaderRefereshing = false;
    boolean isFooterRefereshing = false;

    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;

    LoadingView loadingView;

    RenewalAdapter orderAdapter;
    List<Renewal> orderList;

    /**
     * Host activity, kept only if it implements ViewRenewalListener; null otherwise, which makes
     * row taps do nothing.
     */
    ViewRenewalListener viewRenewalListener;
    private int orderType = -1;
    /**
     * Passes the order type through the arguments bundle so it is still there when the framework
     * recreates the fragment through the empty constructor.
     */
    public static RenewalListFragment newInstance(int orderType) {
        RenewalListFragment fragment = new RenewalListFragment();
        Bundle args = new Bundle();
        args.putInt("OrderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    public RenewalListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without the OrderType key yields 0, while no bundle at all leaves -1; the
            // value is sent with every list query.
            orderType = getArguments().getInt("OrderType", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        isHeaderRefereshing = false;
        isFooterRefereshing = false;

        loadingView = new LoadingView(viewDialogLoading);

        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        memberCode = SharedPreferencesHelper.read(getActivity(),"MEMBER_CODE","");

        orderList = new ArrayList<Renewal>();

        orderAdapter = new RenewalAdapter(getActivity(),orderList,this,this,this,memberCode);
        listView.setAdapter(orderAdapter);

        // The first load runs with both refresh flags false, so it shows the full-screen loading
        // view.
        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Row taps go through onViewRenewal, so they reach the host only if it implements
                // ViewRenewalListener.
                onViewRenewal(index, orderAdapter.getItem(index));
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ViewRenewalListener) {
            viewRenewalListener = (ViewRenewalListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.create)
    public void onCreateClick() {
        Intent intent = new Intent();
        intent.setClass(getContext(), FirstActivity.class);
        intent.putExtra("TAB", 1);
        getActivity().startActivity(intent);
    }

    public void load() {
        RenewalWebService service = new RenewalWebService();
        AsyncTask<Void, Void, com.elbenex.app.bean.Result> task = new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Pull gestures already show their own indicator, so the loading view only appears
                // for plain loads and reloads.
                if(!isHeaderRefereshing && !isFooterRefereshing) loadingView.beforeLoading();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                return service.doQuery("",orderType,0,0,"","",currentPageIndex);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                // A detached fragment gets no UI update; the refresh flags and page index stay as
                // they were.
                if (getActivity() == null)
                    return;

                // Each branch stops its pull indicator and clears both flags, so by the next check
                // both are false and afterLoading runs on every completion that gets this far.
                if(isHeaderRefereshing){
                    pullToRefreshView.onHeaderRefreshComplete();
                    isHeaderRefereshing = false;
                    isFooterRefereshing = false;
                }

                if(isFooterRefereshing){
                    pullToRefreshView.onFooterRefreshComplete();
                    isHeaderRefereshing = false;
                    isFooterRefereshing = false;
                }
                if(!isHeaderRefereshing && !isFooterRefereshing)loadingView.afterLoading();

                if(result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<Renewal> list = result.getResponseObjectList(Renewal.class, "content.Renewals");
                    // A null or empty page leaves the current rows untouched, even when page 1 was
                    // requested.
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the rows and later pages append; after a header pull
                        // sets page 1, fresh rows replace the old ones instead of duplicating
                        // them.
                        if(currentPageIndex == 1){
                            orderList.clear();
                        }
                        orderList.addAll(list);
                        orderAdapter.notifyDataSetChanged();
                    }
                }else{
                    // This undoes the footer increment so the next pull asks for the same page
                    // again: at page 2, a pull moves to 3, and a failure returns to 2.
                    if(currentPageIndex > 1){
                        currentPageIndex--;
                    }
                    // Result code 100 goes to alertOutTimeLogin with the whole result; any other
                    // failure just shows the message.
                    if(result.getResult() == 100){
                        DialogHelper.alertOutTimeLogin(getActivity(),result.getMessage(),result);
                    }else {
                        DialogHelper.alert(getActivity(), result.getMessage());
                    }
                }
            }
        };
        task.execute();
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        currentPageIndex = 1;
        isHeaderRefereshing = true;
        isFooterRefereshing = false;
        load();
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page is clamped to one past the last page: with totalPageCount 3, pulls from page 3
        // and from page 4 both request page 4.
        currentPageIndex++;
        currentPageIndex = currentPageIndex >= totalPageCount + 1 ? totalPageCount+1 : currentPageIndex;

        isHeaderRefereshing = false;
        isFooterRefereshing = true;
        load();
    }

    @Override
    public void reload() {
        // Clearing both flags makes this load show the full-screen loading view, as the first one
        // does.
        isHeaderRefereshing = false;
        isFooterRefereshing = false;
        currentPageIndex = 1;
        load();
    }

    @Override
    public void onInvalidateRenewal(boolean isConfirmed, final Renewal renewal) {
        RenewalWebService renewalWebService = new RenewalWebService();
        AsyncTask<Void, Void, com.elbenex.app.bean.Result> task = new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                // The renewal is final so the task can read its ID; the second argument is always
                // false here.
                return renewalWebService.doInvalidOrder(renewal.getRenewalId(),false);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                if (getActivity() == null)
                    return;
                loadingView.afterLoading();

                // The server message is shown on success and on failure alike.
                DialogHelper.alert(getActivity(),result.getMessage());
                if(result.isSuccess()){
                    // Page 1 is reloaded after success so the list shows the changed renewal; on
                    // failure the list is left as it is.
                    currentPageIndex = 1;
                    load();
                }
            }
        };
        task.execute();
    }

    @Override
    public void onPayRenewal(boolean isConfirmed, final Renewal renewal) {
        RenewalWebService renewalWebService= new RenewalWebService();
        AsyncTask<Void, Void, com.elbenex.app.bean.Result> task = new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                loadingView.beforeLoading();
                super.onPreExecute();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                return renewalWebService.doPayOrder(renewal.getRenewalId(),"");
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                if (getActivity() == null)
                    return;
                loadingView.afterLoading();

                DialogHelper.alert(getActivity(), result.getMessage());
                if (result.isSuccess()) {
                    currentPageIndex = 1;
                    load();
                }
            }
        };
        task.execute();
    }

    @Override
    public void onViewRenewal(int index, Renewal renewal) {
        if (viewRenewalListener != null) {
            viewRenewalListener.onViewRenewal(index, renewal);
        }
    }

}
