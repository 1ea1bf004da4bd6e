/*
 * Butter Knife binder for ProductTianTianTabListActivity: bind finds the flTab and vpViewpager
 * views by id in the source and casts them into the activity's fields, while unbind sets both
 * fields back to null once the views are released.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class ProductTianTianTabListActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.ProductTianTianTabListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flTab, "field 'flTab'");
    target.flTab = finder.castView(view, R.id.flTab, "field 'flTab'");
    view = finder.findRequiredView(source, R.id.vpViewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vpViewpager, "field 'vpViewpager'");
  }

  @Override public void unbind(T target) {
    target.flTab = null;
    target.vpViewpager = null;
  }
}
