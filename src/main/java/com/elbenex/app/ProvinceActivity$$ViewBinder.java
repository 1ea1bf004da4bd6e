/*
 * Binds ProvinceActivity's list and loading-container fields to their layout views by id, failing
 * if either view is missing. unbind clears both fields so the activity no longer holds the views.
 */
package com.elbenex.app;

import butterknife.ButterKnife;

public class ProvinceActivity$$ViewBinder<T extends ProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.view_dialog_loading = finder.castView(finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'"), R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
