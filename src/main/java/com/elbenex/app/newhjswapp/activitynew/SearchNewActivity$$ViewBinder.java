/*
 * Binds the search screen's input, button, layouts, result list and empty-state view onto
 * SearchNewActivity. Four views, the search button, the back layout, the history control and the
 * back image button, all route clicks to the same oncliks(View). That method tells them apart by
 * view id. unbind nulls only the fields that were bound.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SearchNewActivity$$ViewBinder<T extends SearchNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        // search_but is both stored in searchBut and wired to oncliks. The clicked view is passed
        // through so the switch on its id selects the search branch.
        view = finder.findRequiredView(source, R.id.search_but, "field 'searchBut' and method 'oncliks'");
        target.searchBut = finder.castView(view, R.id.search_but, "field 'searchBut'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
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
        // The layout-style back control gets the same handler as ibBack. oncliks groups both ids
        // into one branch that finishes the activity.
        view = finder.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'oncliks'");
        target.layoutBack = finder.castView(view, R.id.layoutBack, "field 'layoutBack'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.oncliks(p0);
            }
          });
        // history and ibBack get click listeners only, with no field. That is why unbind below
        // does not touch them.
        view = finder.findRequiredView(source, R.id.history, "method 'oncliks'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.oncliks(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.ibBack, "method 'oncliks'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.oncliks(p0);
            }
          });
    }

    /**
     * Seven fields are cleared, matching the seven castView assignments in bind.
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
