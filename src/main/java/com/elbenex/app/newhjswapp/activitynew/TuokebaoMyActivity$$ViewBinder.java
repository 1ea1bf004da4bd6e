/*
 * Binds the five view fields of TuokebaoMyActivity to views found by resource id in the given
 * source, and nulls them in unbind. Each lookup uses findRequiredView, which names the quoted
 * field if the view is missing, then castView, which gives the view the field's declared type.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class TuokebaoMyActivity$$ViewBinder<T extends TuokebaoMyActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
    target.rvIncludeRecyclerView = finder.castView(view, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
  }

  /**
   * This clears exactly the fields that bind set, leaving the target without references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.rvIncludeRecyclerView = null;
  }
}
