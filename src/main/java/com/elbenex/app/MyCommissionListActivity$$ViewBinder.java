/*
 * Binds the commission screen's loading overlay, list view and pull-to-refresh container by id.
 * Lookup fails with the quoted field name if a view is missing. unbind nulls the same three
 * fields.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.ui.PullToRefreshView;

public class MyCommissionListActivity$$ViewBinder<T extends com.elbenex.app.MyCommissionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout ids (view_dialog_loading, list_view, refresh_view) differ from the field names,
    // so renaming an id means updating both the id and its quoted text.
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
  }

  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.listView = null;
    target.pullToRefreshView = null;
  }
}
