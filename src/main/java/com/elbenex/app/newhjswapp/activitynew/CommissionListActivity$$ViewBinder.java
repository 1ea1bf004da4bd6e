/*
 * Binds the pull-to-refresh container and the list inside it into CommissionListActivity by layout
 * id, failing at bind time if either id is missing or of another type, and sets both fields back
 * to null on unbind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.ui.PullToRefreshView;

public class CommissionListActivity$$ViewBinder<T extends CommissionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = (PullToRefreshView) finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
  }
}
