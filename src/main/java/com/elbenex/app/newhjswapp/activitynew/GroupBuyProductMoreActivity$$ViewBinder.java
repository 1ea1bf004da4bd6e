/*
 * Fills the group buy list activity's swipe refresh layout and product RecyclerView from its
 * layout, throwing if either id is missing, and clears both fields again in unbind; no click
 * listeners are set here.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class GroupBuyProductMoreActivity$$ViewBinder<T extends GroupBuyProductMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
  }

  @Override public void unbind(T target) {
    target.srlRefresh = null;
    target.rvProductList = null;
  }
}
