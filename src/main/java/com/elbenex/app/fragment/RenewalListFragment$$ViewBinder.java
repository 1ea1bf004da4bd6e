/*
 * Wires RenewalListFragment's three view fields and its create-button click handler to views found
 * by ID in the given source, and clears those fields again on unbind.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.elbenex.app.ui.PullToRefreshView;

public class RenewalListFragment$$ViewBinder<T extends com.elbenex.app.fragment.RenewalListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if no view with this ID exists, so the
    // layout must contain all four IDs used here.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.create, "method 'onCreateClick'");
    // The debouncing listener drops clicks that arrive too close together, so rapid repeated taps
    // do not each reach onCreateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCreateClick();
      }
    });
  }

  /**
   * Only the three fields are nulled; the click listener stays on the create view.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
    target.viewDialogLoading = null;
  }
}
