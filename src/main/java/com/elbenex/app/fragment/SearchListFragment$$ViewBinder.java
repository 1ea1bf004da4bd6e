/*
 * Connects a SearchListFragment to its inflated layout. bind finds the required grid and
 * back-button views, casts them into the fragment's fields, and makes a click on the back button
 * call back(). unbind clears both fields again.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SearchListFragment$$ViewBinder<T extends SearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchgridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.searchgridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.comeback, "field 'comeback' and method 'back'");
    target.comeback = finder.castView(view, R.id.comeback, "field 'comeback'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so one tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.comeback = null;
  }
}
