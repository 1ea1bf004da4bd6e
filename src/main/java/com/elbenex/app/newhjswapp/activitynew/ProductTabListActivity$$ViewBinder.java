/*
 * Wires two views of ProductTabListActivity for Butter Knife: bind looks up flTab and vpViewpager
 * in the source by id and casts each into the matching target field, and unbind nulls both fields
 * so the activity stops holding those views.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class ProductTabListActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.ProductTabListActivity> implements ButterKnife.ViewBinder<T> {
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
