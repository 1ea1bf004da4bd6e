/*
 * Callbacks the presenter makes after each load: clear for page 1, add rows, report an empty page
 * or a failure, then redraw.
 */
package com.elbenex.app.newhjswapp.fragmentnew.allorderlist;

import com.elbenex.app.newhjswapp.beannew.OrderDetails;
import com.elbenex.app.newhjswapp.beannew.OrderList;

import java.util.List;

// View接口类
public interface ICategoryNewView {

    void onListClear();
    void onData(List<OrderList> data, List<OrderDetails> orderDetails);
    void onNoData();
    void onRefreshComplete();
    void onLoadError();
}
