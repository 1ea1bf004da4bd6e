/*
 * Connects VideoGuanZongListActivity's view fields to the views in its layout and wires the
 * new-video button, in the form that ButterKnife's ViewBinder interface expects. bind looks up
 * each id in the given source and assigns the cast view to the field of the same name. unbind
 * clears those same fields so the activity stops holding its views. Every id is fetched with
 * findRequiredView, so each of these views must exist in the layout or binding stops with an error
 * for the whole screen.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class VideoGuanZongListActivity$$ViewBinder<T extends VideoGuanZongListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tvLabel2, "field 'tvLabel2'");
    target.tvLabel2 = finder.castView(view, R.id.tvLabel2, "field 'tvLabel2'");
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
    // The description names both the field and the handler because this one view serves both. The
    // click listener is attached to this found view before the variable is reused for the next
    // lookup.
    view = finder.findRequiredView(source, R.id.tvNewVideo, "field 'tvNewVideo' and method 'onViewClicked'");
    target.tvNewVideo = finder.castView(view, R.id.tvNewVideo, "field 'tvNewVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Clicks go straight to the activity's onViewClicked, which applies its own one-second
        // throttle on top of this listener.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rvPlayback, "field 'rvPlayback'");
    target.rvPlayback = finder.castView(view, R.id.rvPlayback, "field 'rvPlayback'");
  }

  /**
   * Every field set in bind is cleared here, so a field added to bind needs a matching null line
   * here.
   */
  @Override public void unbind(T target) {
    target.tvLabel = null;
    target.tvLabel2 = null;
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.rvIncludeRecyclerView = null;
    target.tvNewVideo = null;
    target.rvPlayback = null;
  }
}
