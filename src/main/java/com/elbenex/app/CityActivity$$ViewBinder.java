/*
 * Binds CityActivity's city list and loading container by resource id, and clears both references
 * on unbind. No click listeners are installed here, because the activity sets its own item
 * listener.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
