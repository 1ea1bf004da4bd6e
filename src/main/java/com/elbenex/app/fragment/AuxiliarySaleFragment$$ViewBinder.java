/*
 * ButterKnife binder that looks up the fragment's RecyclerView and EasyRefreshLayout by id and
 * assigns them to its fields. findRequiredView fails with the given field description if a view is
 * absent. unbind clears both fields.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class AuxiliarySaleFragment$$ViewBinder<T extends AuxiliarySaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
  }

  /**
   * Nulling the fields means the fragment no longer holds the views once they are gone.
   */
  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
  }
}
