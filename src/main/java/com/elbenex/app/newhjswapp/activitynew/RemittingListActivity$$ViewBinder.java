/*
 * Wires RemittingListActivity to its layout. bind looks up the pull-to-refresh container, the list
 * and the create button inside source, and stores the first two on the target. Clicks on the
 * create button go to toCreate. unbind clears the two stored view fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.elbenex.app.ui.PullToRefreshView;

public class RemittingListActivity$$ViewBinder<T extends RemittingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the member in the error raised when the id is absent from the
    // layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.create, "method 'toCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCreate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
  }
}
