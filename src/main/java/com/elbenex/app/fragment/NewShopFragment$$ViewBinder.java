/*
 * Finds NewShopFragment's search layout, horizontal tab list and child container, stores them in
 * its fields and sends search layout clicks to onClicks. unbind clears the same three fields.
 */
package com.elbenex.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class NewShopFragment$$ViewBinder<T extends NewShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClicks'");
    target.searchLayout = (LinearLayout) finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    // Only the search layout gets a click listener. Taps on TabList items are handled through the
    // adapter instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // TabList and homeFrameLayout are only looked up and cast. A missing id throws with a message
    // that names the field.
    target.TabList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.TabList, "field 'TabList'"), R.id.TabList, "field 'TabList'");
    target.homeFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_frameLayout, "field 'homeFrameLayout'"), R.id.home_frameLayout, "field 'homeFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.searchLayout = null;
    target.TabList = null;
    target.homeFrameLayout = null;
  }
}
