/*
 * Binds SearchDataActivity's result grid, search box, search button and empty-results layout by
 * id. Clicks on the search button go to oncliks through a debounced listener. Each required lookup
 * fails with its quoted description if the layout lacks that id, and castView converts the view to
 * the field's type.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchDataActivity$$ViewBinder<T extends SearchDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_but, "field 'search_but' and method 'oncliks'");
    target.search_but = finder.castView(view, R.id.search_but, "field 'search_but'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oncliks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noText, "field 'noText'");
    target.noText = finder.castView(view, R.id.noText, "field 'noText'");
  }

  /**
   * Nulls the four bound fields; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.search = null;
    target.search_but = null;
    target.noText = null;
  }
}
