/*
 * Fills the fragment's rvRecyclerView field from its inflated view by resource id and nulls it on
 * unbind. findRequiredView fails, naming the field, when the layout has no such id.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class ProductReMaiTabListFragment$$ViewBinder<T extends ProductReMaiTabListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    target.rvRecyclerView = finder.castView(view, R.id.rvRecyclerView, "field 'rvRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.rvRecyclerView = null;
  }
}
