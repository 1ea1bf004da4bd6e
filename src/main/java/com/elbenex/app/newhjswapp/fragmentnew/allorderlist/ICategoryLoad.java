/*
 * Runs the order-list query off the main thread and gives the Result to the listener on the main
 * thread: onSuccess when isSuccess is true, onError otherwise.
 */
package com.elbenex.app.newhjswapp.fragmentnew.allorderlist;

import android.os.AsyncTask;

import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.OrderWebService;

public class ICategoryLoad {

    // 我的所有订单列表
    public void doLoadAllOrderList(final String orderStatus, final String orderType, final String startDate, final String endDate, final int currentPageIndex, final OnAllOrderListFinishedListener listener) {
        // Running on the thread pool executor lets several loads run at once, so their responses
        // may arrive in any order.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                OrderWebService service = new OrderWebService();
                return service.doQueryOrderList("", "", "", orderStatus, startDate, endDate, currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // A null result throws here and is caught, so neither listener method runs.
                    if (result.isSuccess()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(result);
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // 交互接口类
    interface OnAllOrderListFinishedListener {
        void onSuccess(Result result);
        void onError(Result result);
    }

}
