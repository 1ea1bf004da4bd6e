/*
 * Fills the fragment's rvRecyclerView and srlRefresh fields from its inflated view by resource id,
 * and sets both to null on unbind. findRequiredView fails, naming the quoted field, when the
 * layout lacks either id.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class ProductMiaoShaTabListFragment$$ViewBinder<T extends ProductMiaoShaTabListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    target.rvRecyclerView = finder.castView(view, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  /**
   * Nulling the fields lets the fragment drop its references to the views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.rvRecyclerView = null;
    target.srlRefresh = null;
  }
}
