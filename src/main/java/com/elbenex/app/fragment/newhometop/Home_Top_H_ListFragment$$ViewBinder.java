/*
 * Looks up the list fragment's three views in the inflated layout and stores them in its fields,
 * and clears those fields again in unbind. Each lookup goes through findRequiredView, so the
 * finder reports the named field if the layout lacks that id.
 */
package com.elbenex.app.fragment.newhometop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class Home_Top_H_ListFragment$$ViewBinder<T extends com.elbenex.app.fragment.newhometop.Home_Top_H_ListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup, and each view is cast to its field's type
    // before it is assigned.
    view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
    target.Dailylist = finder.<RecyclerView>castView(view, R.id.Dailylist, "field 'Dailylist'");
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.<EasyRefreshLayout>castView(view, R.id.easylayout, "field 'easylayout'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.<LinearLayout>castView(view, R.id.view_list_no_data, "field 'viewListNoData'");

  }

  @Override
  public void unbind(T target) {
      // Clearing these fields after the view is destroyed makes them null, which is why the
      // fragment's delayed refresh callbacks test easylayout for null before using it.
      target.Dailylist = null;
      target.easylayout = null;
      target.viewListNoData = null;


  }
}
