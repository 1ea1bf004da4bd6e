/*
 * Binds the address screen's list view and add button. Taps on the button go to doAddress through
 * a DebouncingOnClickListener, which ignores repeat taps in quick succession. unbind clears both
 * fields but leaves the listener on the view.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyAddressActivity$$ViewBinder<T extends com.elbenex.app.MyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.addAddress, "field 'addAddress' and method 'doAddress'");
    target.addAddress = finder.castView(view, R.id.addAddress, "field 'addAddress'");
    // The listener captures target, so doAddress runs on the activity that was bound.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doAddress();
        }
      });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.addAddress = null;
  }
}
