/*
 * Binds ApplyCashListActivity's list, its pull-to-refresh wrapper and the empty-state view by id,
 * and sends taps on the create view to onCreateClick. unbind sets the three fields to null. Only
 * the create view's debounced listener refers to that view.
 */
package com.elbenex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;

public class ApplyCashListActivity$$ViewBinder<T extends ApplyCashListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.Dailylist = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'"), R.id.Dailylist, "field 'Dailylist'");
    target.easylayout = (EasyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'"), R.id.easylayout, "field 'easylayout'");
    target.viewListNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'"), R.id.view_list_no_data, "field 'viewListNoData'");
    // A missing create view fails here with a description that names the method rather than a
    // field, since no field stores it.
    view = (View) finder.findRequiredView(source, R.id.create, "method 'onCreateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
    target.viewListNoData = null;
  }
}
