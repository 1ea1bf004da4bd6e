/*
 * Looks up the list, the refresh layout and the no-data view of NewShopItemListFragment by id and
 * stores them in its fields. findRequiredView fails with the quoted field name if an id is
 * missing, and castView converts the view to the field's type.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class NewShopItemListFragment$$ViewBinder<T extends NewShopItemListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
  }

  /**
   * Sets all three view fields back to null, so the fragment keeps no view references until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
    target.viewListNoData = null;
  }
}
