/*
 * Callbacks CategoryPresenter makes on the list screen: loading and empty-view calls before each
 * request, then hide, clear, data and completion, or load error and completion.
 */
package com.elbenex.app.newhjswapp.fragmentnew.assembletab;

import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;
import com.elbenex.app.newhjswapp.beannew.GroupBuys;

import java.util.List;

public interface ICategoryView {

    void onListViewEmptyView();

    void onListViewSetEmptyView();

    void onLoadingShow();

    void onloadingHide();

    void onListClear();

    void onData(List<GroupBuys> mHotProductList, List<GroupBuyDetails> mProductList);

    void onRefreshComplete();

    void onLoadError();

}
