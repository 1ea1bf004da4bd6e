/*
 * Binds the fragment's recycler list and swipe-refresh views from a view hierarchy into its
 * fields, then clears them again. bind looks up each view by id and casts it to the field's type,
 * and unbind sets both fields back to null.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class ProductTianTianTabListFragment$$ViewBinder<T extends com.elbenex.app.newhjswapp.fragmentnew.ProductTianTianTabListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    target.rvRecyclerView = finder.castView(view, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  /**
   * Nulling both fields stops the fragment from holding views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.rvRecyclerView = null;
    target.srlRefresh = null;
  }
}
