/*
 * Looks up the refresh view and list view in the source by resource id, casts them and assigns
 * them to the fragment's fields, failing if either view is missing. unbind nulls both fields so
 * the fragment keeps no views after teardown.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.ui.PullToRefreshView;

public class BulletinListFragment$$ViewBinder<T extends BulletinListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
  }
}
