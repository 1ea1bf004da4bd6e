/*
 * Connects SearchActivity's fields to views in the inflated layout by id. It routes clicks on the
 * search button, the back layout and the history view to the single oncliks method. Each lookup
 * fails with its quoted description when the id is absent, and castView converts the view to the
 * field's type.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_but, "field 'searchBut' and method 'oncliks'");
    target.searchBut = finder.castView(view, R.id.search_but, "field 'searchBut'");
    // A debounced listener, so a quick burst of taps produces one oncliks call; oncliks tells the
    // views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oncliks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
    target.searchlayout = finder.castView(view, R.id.searchlayout, "field 'searchlayout'");
    view = finder.findRequiredView(source, R.id.layoutSearchs, "field 'layoutSearchs'");
    target.layoutSearchs = finder.castView(view, R.id.layoutSearchs, "field 'layoutSearchs'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
    view = finder.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'oncliks'");
    target.layoutBack = finder.castView(view, R.id.layoutBack, "field 'layoutBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oncliks(p0);
      }
    });
    // The history view gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.history, "method 'oncliks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oncliks(p0);
      }
    });
  }

  /**
   * Clears the seven fields that bind set. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.searchBut = null;
    target.searchlayout = null;
    target.layoutSearchs = null;
    target.recyclerView = null;
    target.viewListNoData = null;
    target.layoutBack = null;
  }
}
