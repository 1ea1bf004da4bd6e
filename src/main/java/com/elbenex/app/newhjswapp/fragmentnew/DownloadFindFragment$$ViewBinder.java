/*
 * Connects six views of the DownloadFindFragment layout to that fragment's fields and clears them
 * again. bind finds each required view by its id in the source, casts it to the field's type and
 * assigns it to the target. unbind sets the same six fields to null, so the fragment holds no
 * views after its view is destroyed.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class DownloadFindFragment$$ViewBinder<T extends com.elbenex.app.newhjswapp.fragmentnew.DownloadFindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Layout ids use underscores while field names are camel case; the quoted text only appears in
    // the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
    target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flTab, "field 'flTab'");
    target.flTab = finder.castView(view, R.id.flTab, "field 'flTab'");
    view = finder.findRequiredView(source, R.id.vpViewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vpViewpager, "field 'vpViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.flTab = null;
    target.vpViewpager = null;
  }
}
