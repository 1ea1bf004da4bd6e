/*
 * Wires an AppTestActivity to its layout. bind finds each id in source through the finder, casts
 * the list and button into the activity's fields, and attaches debounced click listeners that call
 * doLogout and doAuthenticate. unbind clears only the two fields and leaves the listeners on their
 * views.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AppTestActivity$$ViewBinder<T extends AppTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these four ids makes binding fail at
    // the first missing one.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.test, "field 'test'");
    target.test = finder.castView(view, R.id.test, "field 'test'");
    view = finder.findRequiredView(source, R.id.logout, "method 'doLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doLogout();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'doAuthenticate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAuthenticate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.test = null;
  }
}
