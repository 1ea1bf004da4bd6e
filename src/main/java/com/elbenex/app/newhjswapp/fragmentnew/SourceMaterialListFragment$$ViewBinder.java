/*
 * Connects a SourceMaterialListFragment to its layout. bind stores the required RecyclerView and
 * SwipeRefreshLayout in the fragment's fields, and unbind clears both. No click handlers are
 * attached here.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class SourceMaterialListFragment$$ViewBinder<T extends SourceMaterialListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    target.rvRecyclerView = finder.castView(view, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvRecyclerView = null;
    target.srlRefresh = null;
  }
}
