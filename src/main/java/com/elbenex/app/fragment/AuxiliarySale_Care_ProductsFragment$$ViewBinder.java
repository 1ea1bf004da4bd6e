/*
 * ButterKnife binder that finds the RecyclerView and EasyRefreshLayout by id and assigns them to
 * the fragment's fields. It fails with the field description when either view is absent. unbind
 * sets both fields back to null.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class AuxiliarySale_Care_ProductsFragment$$ViewBinder<T extends AuxiliarySale_Care_ProductsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
  }

  /**
   * Clears both view references so the fragment stops pointing at them.
   */
  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
  }
}
