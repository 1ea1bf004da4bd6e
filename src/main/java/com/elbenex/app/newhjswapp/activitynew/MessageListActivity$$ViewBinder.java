/*
 * Wires the message list screen to its layout. It finds the refresh container and the list by id,
 * casts them into the target's fields, hooks the create view to target.create(), and clears both
 * fields on unbind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class MessageListActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The create view only gets a debounced listener and is not stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.create, "method 'create'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
  }
}
