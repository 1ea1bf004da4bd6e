/*
 * Binds VideoGuanZongActivity's view fields and click handling to its inflated layout with
 * ButterKnife. bind runs once per target after the layout exists. Each required view is looked up
 * by id, cast to the field's declared type and stored. Three views also get a debouncing click
 * listener that forwards to the target's onViewClicked. unbind later clears the twelve view
 * fields, so the fields are usable only between the two calls.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.elbenex.app.ui.RecyclerViewNoScrollView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoGuanZongActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.VideoGuanZongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the description string in its message, when the id is absent
    // from source. A layout missing any of these ids therefore stops binding at that view.
    view = finder.findRequiredView(source, R.id.video_view_full_screen, "field 'videoViewFullScreen'");
    target.videoViewFullScreen = finder.castView(view, R.id.video_view_full_screen, "field 'videoViewFullScreen'");
    view = finder.findRequiredView(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'");
    target.anchorIvHeadIcon = finder.castView(view, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'");
    view = finder.findRequiredView(source, R.id.anchor_tv_broadcasting_time, "field 'anchorTvBroadcastingTime'");
    target.anchorTvBroadcastingTime = finder.castView(view, R.id.anchor_tv_broadcasting_time, "field 'anchorTvBroadcastingTime'");
    view = finder.findRequiredView(source, R.id.anchor_iv_record_ball, "field 'anchorIvRecordBall'");
    target.anchorIvRecordBall = finder.castView(view, R.id.anchor_iv_record_ball, "field 'anchorIvRecordBall'");
    view = finder.findRequiredView(source, R.id.anchor_tv_member_counts, "field 'anchorTvMemberCounts'");
    target.anchorTvMemberCounts = finder.castView(view, R.id.anchor_tv_member_counts, "field 'anchorTvMemberCounts'");
    view = finder.findRequiredView(source, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
    target.rvIncludeRecyclerView = finder.castView(view, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
    // ivMsg is both stored and clickable, so its description names the field and the method; the
    // listener goes on the same view object that was cast into the field.
    view = finder.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = finder.castView(view, R.id.ivMsg, "field 'ivMsg'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so an accidental double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
    target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivAddShop, "field 'ivAddShop' and method 'onViewClicked'");
    target.ivAddShop = finder.castView(view, R.id.ivAddShop, "field 'ivAddShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRedEnvelope gets only a listener and has no field, so unbind does not touch it;
    // onViewClicked receives the view and dispatches on its id.
    view = finder.findRequiredView(source, R.id.ivRedEnvelope, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.videoViewFullScreen = null;
    target.anchorIvHeadIcon = null;
    target.anchorTvBroadcastingTime = null;
    target.anchorIvRecordBall = null;
    target.anchorTvMemberCounts = null;
    target.rvIncludeRecyclerView = null;
    target.ivMsg = null;
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.ivAddShop = null;
  }
}
