/*
 * Connects the three view fields of CategoryNew1Fragment to views found by id in source, and
 * clears them on unbind.
 */
package com.elbenex.app.newhjswapp.fragmentnew.assembletab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.ui.PullToRefreshView;

public class CategoryNew1Fragment$$ViewBinder<T extends com.elbenex.app.newhjswapp.fragmentnew.assembletab.CategoryNew1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field, so a layout lacking any of
    // these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops references to views that are no longer shown.
    target.listView = null;
    target.viewListNoData = null;
    target.pullToRefreshView = null;
  }
}
