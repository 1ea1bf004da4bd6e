/*
 * Fetches one page of group-buy orders off the main thread and reports success or failure to the
 * given listener.
 */
package com.elbenex.app.newhjswapp.fragmentnew.assembletab;

import android.os.AsyncTask;

import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.GroupBuyWebService;

public class ICategoryLoad {
    public void doLoadAllOrderList(final String orderStatus,final String orderType, final String startDate, final String endDate, final int currentPageIndex, final OnAllOrderListFinishedListener onAllOrderListFinishedListener) {
        // Runs on the thread pool, so several requests can be in flight and their answers may
        // arrive in any order. onPostExecute delivers each one on the main thread.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                GroupBuyWebService mGroupBuyWebService = new GroupBuyWebService();
                // Only the order status and page number go into the request.
                Result mResult = mGroupBuyWebService.doQueryGroupBuyDetailList(orderStatus, currentPageIndex);
                return mResult;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // A null result makes isSuccess throw, so no callback runs. That exception and any
                // from the listener are caught and printed.
                try {
                    if (result.isSuccess()) {
                        onAllOrderListFinishedListener.onSuccess(result);
                    } else {
                        onAllOrderListFinishedListener.onError(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    interface OnAllOrderListFinishedListener {
        void onSuccess(Result result);

        void onError(Result result);
    }

}
