/*
 * Connects a ShopFragment to its layout. bind finds and casts the category list, toolbar title,
 * back icon and search icon into the fragment's fields, and routes clicks on the search icon to
 * onclicks. unbind nulls all four fields. Each lookup is required, so a layout without one of
 * these ids fails at bind time instead of leaving a field null.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_listview, "field 'class_listview'");
    target.class_listview = finder.castView(view, R.id.class_listview, "field 'class_listview'");
    view = finder.findRequiredView(source, R.id.newtoolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.newtoolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.newtoolbarback, "field 'back'");
    target.back = finder.castView(view, R.id.newtoolbarback, "field 'back'");
    view = finder.findRequiredView(source, R.id.newtoolsearch, "field 'search' and method 'onclicks'");
    target.search = finder.castView(view, R.id.newtoolsearch, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onclicks can switch on its id.
        target.onclicks(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.class_listview = null;
    target.title = null;
    target.back = null;
    target.search = null;
  }
}
