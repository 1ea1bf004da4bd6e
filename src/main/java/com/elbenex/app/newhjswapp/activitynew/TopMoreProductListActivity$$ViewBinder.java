/*
 * Binds the three views of a TopMoreProductListActivity (the product RecyclerView, the
 * EasyRefreshLayout and the no-data LinearLayout) onto the target's fields by resource id, and
 * unbind sets all three back to null.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class TopMoreProductListActivity$$ViewBinder<T extends TopMoreProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids fails at bind time with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
    // Resource id view_list_no_data is bound to the field named viewListNoData.
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
  }

  @Override public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
    target.viewListNoData = null;
  }
}
