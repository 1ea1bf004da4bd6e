/*
 * Binds the fragment's product list and refresh layout from the inflated view, and clears both
 * references on unbind.
 */
package com.elbenex.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class New_Skin_Care_ProductsFragment$$ViewBinder<T extends New_Skin_Care_ProductsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id, so a
    // missing view shows up at bind time rather than as a later null.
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
