/*
 * Binds the six view fields of TuokebaoDetailActivity to views looked up by resource id in the
 * given source, and clears them again. bind runs the same two steps for each field:
 * findRequiredView looks the view up and reports the quoted field description if it is missing,
 * then castView gives it the field's type. unbind sets the same six fields back to null.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class TuokebaoDetailActivity$$ViewBinder<T extends TuokebaoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, because each field depends only on its own resource id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
    target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    target.rvRecyclerView = finder.castView(view, R.id.rvRecyclerView, "field 'rvRecyclerView'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  /**
   * The target no longer holds the views after this, so they must not be used until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.rvRecyclerView = null;
    target.srlRefresh = null;
  }
}
