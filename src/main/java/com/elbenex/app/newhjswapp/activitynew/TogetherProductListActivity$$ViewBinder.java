/*
 * Binds the product RecyclerView and the SwipeRefreshLayout of a TogetherProductListActivity by
 * resource id, casting each to its field type, and sets both fields back to null in unbind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class TogetherProductListActivity$$ViewBinder<T extends TogetherProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails the bind with the quoted field name.
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override public void unbind(T target) {
    target.rvProductList = null;
    target.srlRefresh = null;
  }
}
