/*
 * Wires SearchListActivity's grid and back button from the inflated layout into the activity's
 * fields, and routes back-button clicks to back(); unbind clears both fields again.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain both views.
    target.gridView = finder.castView((View) finder.findRequiredView(source, R.id.searchgridView, "field 'gridView'"), R.id.searchgridView, "field 'gridView'");
    view = (View) finder.findRequiredView(source, R.id.comeback, "field 'comeback' and method 'back'");
    target.comeback = finder.castView(view, R.id.comeback, "field 'comeback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.comeback = null;
  }
}
