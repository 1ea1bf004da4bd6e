/*
 * Shows the group-buy orders for one order status and loads further pages as the user pulls. The
 * first load, pull-down, pull-up and filter changes from AssembleTabActivity all go through
 * CategoryPresenter with the status, filter values and a page number. The presenter answers
 * through the ICategoryView methods, which clear, append to and redraw the list held here.
 * currentPageIndex and the two refreshing flags are the state those callbacks depend on.
 */
package com.elbenex.app.newhjswapp.fragmentnew.assembletab;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.adapternew.AllOrderNewAdapter;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;
import com.elbenex.app.newhjswapp.beannew.GroupBuys;
import com.elbenex.app.newhjswapp.listener.ITopCategoryAllOrderList;
import com.elbenex.app.ui.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CategoryNew1Fragment extends BaseFragment implements
                                                       PullToRefreshView.OnHeaderRefreshListener,
                                                       PullToRefreshView.OnFooterRefreshListener ,
                                                       ICategoryView,ITopCategoryAllOrderList {



    @Bind(R.id.listView)
    ListView       listView       ;
    @Bind(R.id.view_list_no_data)
    LinearLayout   viewListNoData;
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView ;
    Context context;
    List<GroupBuyDetails> mGroupBuyDetailsList = null;
    private int currentPageIndex    = 1 ;           //当前的页号
    private boolean isHeaderRefreshing=false;       //初始化不刷新
    private boolean isFooterRefreshing=false;       //初始化不刷新
    private CategoryPresenter mCategoryPresenter;
    /**
     * Kept after the first inflation, so when the pager asks for the view again the same layout
     * and list are reused.
     */
    private View         view    ;
    private String mOrderStatus = "0";
    private String mResult_Category_Key = "result_Category_All";// 商品的大类

    public static CategoryNew1Fragment newInstance(String orderStatus) {
        Bundle b = new Bundle();
        b.putString("OrderStatus", orderStatus);
        CategoryNew1Fragment fragment = new CategoryNew1Fragment();
        fragment.setArguments(b);
        return fragment;
    }
    AllOrderNewAdapter allOrderAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(null == view){
            view = inflater.inflate(R.layout.fragment_all_order_list,container,false);
        }
        ButterKnife.bind(this,view);
        context=getContext();
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        // The list is created once and kept, so the existing adapter keeps referring to it.
        if (null == mGroupBuyDetailsList) {
            mGroupBuyDetailsList=new ArrayList<>();
        }
        // Each view creation restarts at page 1 with a new presenter. When IsRefresh is true the
        // load is left to onResume, which runs after this and does a header refresh.
        currentPageIndex = 1;
        mOrderStatus = getArguments().getString("OrderStatus");
        mCategoryPresenter = new CategoryPresenter(this,new ICategoryLoad(),mResult_Category_Key);
        if(!AssembleTabActivity.IsRefresh)
                mCategoryPresenter.doLoadAllOrderList(mOrderStatus, AssembleTabActivity.orderType, AssembleTabActivity.startDate, AssembleTabActivity.endDate, currentPageIndex);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AssembleTabActivity.IsRefresh){
            onHeaderRefresh(pullToRefreshView);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers itself whatever the flag, so the activity's listener is the fragment with the
        // most recent call.
        AssembleTabActivity.setITopCategoryAllOrderList(this);
    }

    @Override
    public void onListViewEmptyView() {
    }

    @Override
    public void onListViewSetEmptyView() {
        // With this set, the ListView shows viewListNoData whenever its adapter has no items.
        listView.setEmptyView(viewListNoData);
    }

    @Override
    public void onLoadingShow() {
    }

    @Override
    public void onloadingHide() {
    }

    @Override
    public void onListClear() {
        mGroupBuyDetailsList.clear();
    }

    @Override
    public void onData(List<GroupBuys> mHotProductList, List<GroupBuyDetails> mAllProductList) {
        // Appends rather than replaces, since the presenter already cleared the list for page 1:
        // page 1 with 10 items, then page 2 with 10, gives 20 rows. The adapter wraps this same
        // list once, and later calls only notify it.
        mGroupBuyDetailsList.addAll(mAllProductList);
        if (null == allOrderAdapter) {
            allOrderAdapter = new AllOrderNewAdapter(mGroupBuyDetailsList, context,mOrderStatus);
            listView.setAdapter(allOrderAdapter);
        }
        allOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // The flags make this stop only the indicator that was started. A filter reload sets
        // neither flag, so it stops none.
        if(isHeaderRefreshing) {
            isHeaderRefreshing = false;
            pullToRefreshView.onHeaderRefreshComplete();
        }
        if(isFooterRefreshing){
            isFooterRefreshing=false;
            pullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onLoadError() {
        // Takes back the increment from onFooterRefresh: a failed page 3 returns the index to 2,
        // so the next pull asks for 3 again. Page 1 is never lowered.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Setting only the footer flag makes onRefreshComplete stop the footer indicator alone.
        isHeaderRefreshing=false;
        isFooterRefreshing=true;
        // Page number goes up before the request; onLoadError takes it back if the request fails.
        currentPageIndex++;
        mCategoryPresenter.doLoadAllOrderList(mOrderStatus, AssembleTabActivity.orderType, AssembleTabActivity.startDate, AssembleTabActivity.endDate, currentPageIndex);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing=false;
        currentPageIndex = 1;
        // Clearing and notifying now empties the screen before the answer arrives. The presenter
        // clears again on a successful page-1 response.
        mGroupBuyDetailsList.clear();
        if (null != allOrderAdapter) {
            allOrderAdapter.notifyDataSetChanged();
        }
        mCategoryPresenter.doLoadAllOrderList(mOrderStatus, AssembleTabActivity.orderType, AssembleTabActivity.startDate, AssembleTabActivity.endDate, currentPageIndex);
    }

    @Override
    public void onTopCategoryAllOrderList(String startDate, String endDate, int orderType) {
            // Starts again from page 1, so a filter applied after scrolling requests page 1.
            currentPageIndex = 1;
            // Uses the values passed in, which the activity has just copied into its statics, so
            // later pulls keep the same filter.
            mCategoryPresenter.doLoadAllOrderList(mOrderStatus, orderType + "", startDate, endDate, currentPageIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the view makes callbacks that arrive later return early in the presenter.
        mCategoryPresenter.onDestroy();
    }
}
