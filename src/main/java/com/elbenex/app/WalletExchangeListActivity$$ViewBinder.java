/*
 * Binds the transfer list activity's three view fields and wires the create view's click to
 * onCreateClick. That click goes through ButterKnife's DebouncingOnClickListener, which ignores
 * clicks arriving in quick succession. target is final because the anonymous listener captures it.
 */
package com.elbenex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;

public class WalletExchangeListActivity$$ViewBinder<T extends WalletExchangeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
    // The create view is looked up only to attach the listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.create, "method 'onCreateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCreateClick();
      }
    });
  }

  /**
   * Nulls the three fields only. The click listener stays attached to the create view.
   */
  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
    target.viewListNoData = null;
  }
}
