/*
 * Connects the daily-necessities fragment to its inflated views: bind stores the list and the
 * refresh layout into the fragment's fields, and unbind sets both back to null.
 */
package com.elbenex.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class Daily_NecessitiesFragment$$ViewBinder<T extends com.elbenex.app.fragment.Daily_NecessitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout lacking either id fails binding with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
  }

  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
  }
}
