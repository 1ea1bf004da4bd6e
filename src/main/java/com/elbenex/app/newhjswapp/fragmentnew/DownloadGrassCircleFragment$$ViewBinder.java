/*
 * Looks up the recycler and refresh views by id in the given source and assigns them to the
 * fragment's package-visible fields; unbind sets both fields back to null. findRequiredView fails
 * when an id is absent, so the inflated layout must contain both views.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class DownloadGrassCircleFragment$$ViewBinder<T extends DownloadGrassCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
