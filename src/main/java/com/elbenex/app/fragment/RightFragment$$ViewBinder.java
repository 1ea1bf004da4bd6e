/*
 * Wires RightFragment's four view fields to views found by ID in the given source, and sets them
 * back to null in unbind.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.autoswitchview.AutoSwitchView;
import com.elbenex.app.ui.MyGridView;
import com.elbenex.app.ui.PullToRefreshView;

public class RightFragment$$ViewBinder<T extends com.elbenex.app.fragment.RightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the ID is missing, and castView fails the
    // same way if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loopswitch, "field 'mAutoSwitchView'");
    target.mAutoSwitchView = finder.castView(view, R.id.loopswitch, "field 'mAutoSwitchView'");
  }

  /**
   * After unbind, any use of these fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.gridView = null;
    target.refreshView = null;
    target.mAutoSwitchView = null;
  }
}
