/*
 * Connects MoreProductListActivity to its layout. bind looks up the list, the refresh layout and
 * the empty-data panel by id in the given source, casts each one to its field's type and stores it
 * on the activity. unbind sets the same three fields back to null. If a required view is missing
 * from the layout, bind fails with an error that names the quoted field.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class MoreProductListActivity$$ViewBinder<T extends MoreProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
  }

  @Override
  public void unbind(T target) {
    target.Dailylist = null;
    target.easylayout = null;
    target.viewListNoData = null;
  }
}
