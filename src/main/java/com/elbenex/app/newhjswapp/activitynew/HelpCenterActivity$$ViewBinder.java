/*
 * Binds the help center screen's five view fields to views looked up by resource id, and clears
 * them again in unbind. ButterKnife.bind in HelpCenterActivity runs bind with the activity as both
 * target and source, so these fields are set before onCreate uses them.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error quoting the field name if the layout lacks the id.
    // castView then casts the view to the field's declared type.
    target.leftBack = finder.castView((View) finder.findRequiredView(source, R.id.left_back, "field 'leftBack'"), R.id.left_back, "field 'leftBack'");
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rvRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'"), R.id.rvRecyclerView, "field 'rvRecyclerView'");
    target.srlRefresh = finder.castView((View) finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'"), R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvRecyclerView = null;
    target.srlRefresh = null;
  }
}
