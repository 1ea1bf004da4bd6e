/*
 * Looks up New_NecessitiesFragment's product list and refresh layout by id and assigns them to its
 * fields. It fails, naming the field, if either view is absent.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class New_NecessitiesFragment$$ViewBinder<T extends New_NecessitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
  }

  /**
   * Sets both view fields back to null so the fragment keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
  }
}
