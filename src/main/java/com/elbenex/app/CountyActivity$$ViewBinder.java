/*
 * Binds CountyActivity's list and its loading panel by id from the layout, failing when either
 * view is missing, and sets both fields back to null in unbind.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class CountyActivity$$ViewBinder<T extends CountyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  /**
   * Releases both views so the activity holds no view references after teardown.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
