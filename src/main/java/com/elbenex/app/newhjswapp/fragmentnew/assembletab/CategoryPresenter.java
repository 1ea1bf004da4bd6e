/*
 * Sits between the order list view and the loader. doLoadAllOrderList records the page, shows
 * loading and hands the request to ICategoryLoad with itself as callback. The callbacks turn the
 * result into ICategoryView calls, and the page from the latest request decides whether a success
 * replaces or extends the list. After onDestroy, requests and results are ignored.
 */
package com.elbenex.app.newhjswapp.fragmentnew.assembletab;

import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;

import java.util.List;

public class CategoryPresenter implements ICategoryLoad.OnAllOrderListFinishedListener {

    private ICategoryView                        mICategoryView    ;
    private ICategoryLoad                        mICategoryLoad    ;
    private String mResult_Category_Key = "";// 商品的大类
    private int currentPageIndex = 1;
    private String orderType = "";

    public CategoryPresenter(ICategoryView categoryView, ICategoryLoad categoryLoad,String mResult_Category_Key) {
        mICategoryView = categoryView;
        mICategoryLoad = categoryLoad;
        this.mResult_Category_Key = mResult_Category_Key;
    }
    public void doLoadAllOrderList(String orderStatus,String orderType,String startDate,String endDate, int currentPageIndex ) {
        if (null == mICategoryView) return;

        this.orderType      = orderType;
        this.currentPageIndex = currentPageIndex;

        mICategoryView.onLoadingShow();
        mICategoryView.onListViewEmptyView();
        mICategoryLoad.doLoadAllOrderList(orderStatus,orderType,startDate,endDate,currentPageIndex,this);
    }

    public void onDestroy(){
        mICategoryView = null;
    }


    @Override
    public void onSuccess(Result result) {
        if (null == mICategoryView) return;
        mICategoryView.onloadingHide();
        List<GroupBuyDetails> mAllAllOrderList = result.getResponseObjectList(GroupBuyDetails.class, "content.GroupBuyDetails");
        try {
            // A null list leaves the data untouched. Otherwise page 1 clears old rows first, and
            // an empty list also switches on the empty view before being passed on.
            if (null != mAllAllOrderList) {
                //清空数据
                if (1 == currentPageIndex) {
                    mICategoryView.onListClear();
                }
                if (mAllAllOrderList.isEmpty()) {
                    mICategoryView.onListViewSetEmptyView();
                }
                mICategoryView.onData(null,mAllAllOrderList);
            }
            // Reached even for a null list, so the indicator stops. If a view callback throws, the
            // exception is printed and this call is skipped.
            mICategoryView.onRefreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Result result) {
        if (null == mICategoryView) return;
        mICategoryView.onloadingHide();
        // Lets the view undo a failed pull-up's page increment before the indicator stops.
        mICategoryView.onLoadError();
        mICategoryView.onRefreshComplete();
    }

}
