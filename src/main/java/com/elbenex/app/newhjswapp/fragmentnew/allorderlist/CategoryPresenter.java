/*
 * Sits between the list fragment and the loader. Each request records its page index and starts an
 * async load with the presenter as listener, and the result is then turned into view callbacks.
 * Results for page 1 clear the list before rows are added, and a missing or empty list is reported
 * as no data. After onDestroy the view reference is null, so later requests and results are
 * ignored.
 */
package com.elbenex.app.newhjswapp.fragmentnew.allorderlist;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.newhjswapp.beannew.OrderDetails;
import com.elbenex.app.newhjswapp.beannew.OrderList;

import java.util.List;

public class CategoryPresenter implements ICategoryLoad.OnAllOrderListFinishedListener {

    /**
     * Stored so onSuccess can tell a page-1 result; a newer request overwrites it even while an
     * earlier load is still pending.
     */
    private int currentPageIndex = 1;
    private String orderType = "";
    private String mResult_Category_Key = "";
    private ICategoryNewView mICategoryView;
    private LruResultCacheHelper lruResultCacheHelper;
    private ICategoryLoad mICategoryLoad;

    public CategoryPresenter(ICategoryNewView mICategoryView, ICategoryLoad mICategoryLoad, String mResult_Category_Key) {
        this.mICategoryView = mICategoryView;
        this.mICategoryLoad = mICategoryLoad;
        this.mResult_Category_Key = mResult_Category_Key;
    }

    public void doLoadAllOrderList(String orderStatus, String orderType, String startDate, String endDate, int currentPageIndex) {
        if (mICategoryView == null) {
            return;
        }

        this.orderType = orderType;
        this.currentPageIndex = currentPageIndex;

        lruResultCacheHelper = new LruResultCacheHelper();

        mICategoryLoad.doLoadAllOrderList(orderStatus, orderType, startDate, endDate, currentPageIndex, this);

    }

    public void onDestroy() {
        mICategoryView = null;
    }

    @Override
    public void onSuccess(Result result) {
        if (mICategoryView == null) {
            return;
        }

        // 返回数据包含OrderList订单
        List<OrderList> orderLists =
                result.getResponseObjectList(OrderList.class, "list");

        // 返回数据包含OrderDetails订单
        List<OrderDetails> orderDetails =
                result.getResponseObjectList(OrderDetails.class, "list.OrderDetails");

        try {
            // A null list and an empty list both lead to onNoData.
            if (orderLists != null && orderLists.size() > 0) {
                if (currentPageIndex == 1) {
                    mICategoryView.onListClear();
                }
                mICategoryView.onData(orderLists, orderDetails);
            } else {
                mICategoryView.onNoData();
            }
            // Runs after either branch so the adapter redraws in both cases.
            mICategoryView.onRefreshComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onError(Result result) {
        if (mICategoryView == null) {
            return;
        }

        // onLoadError runs first so the page index is stepped back before the redraw.
        mICategoryView.onLoadError();
        mICategoryView.onRefreshComplete();
    }

}
