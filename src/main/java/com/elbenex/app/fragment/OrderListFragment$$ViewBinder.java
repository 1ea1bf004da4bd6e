/*
 * Connects the order list fragment to its pull-to-refresh container and list view, and sends taps
 * on the create button to onCreateClick. Unbind clears the two view fields but leaves the click
 * listener on the button.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.elbenex.app.ui.PullToRefreshView;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.create, "method 'onCreateClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onCreateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCreateClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
  }
}
