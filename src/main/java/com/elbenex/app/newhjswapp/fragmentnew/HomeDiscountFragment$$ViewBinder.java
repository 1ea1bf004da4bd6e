/*
 * Binds the discount fragment's product RecyclerView and refresh layout to its fields: bind finds
 * each required id and casts it into the target, and unbind sets both fields back to null.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class HomeDiscountFragment$$ViewBinder<T extends HomeDiscountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvProductList = null;
    target.srlRefresh = null;
  }
}
