/*
 * Binds VideoLiveResponseActivity's player view, back button, title text and title bar for
 * ButterKnife, and unbind clears all four fields. Every id is looked up as required, so a layout
 * missing any of them stops binding with an error. No listeners are attached here, because the
 * activity sets its own back-button handler after binding.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoLiveResponseActivity$$ViewBinder<T extends VideoLiveResponseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.superVodPlayerView, "field 'superVodPlayerView'");
    target.superVodPlayerView = finder.castView(view, R.id.superVodPlayerView, "field 'superVodPlayerView'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.superplayer_rl_title, "field 'superplayerRlTitle'");
    target.superplayerRlTitle = finder.castView(view, R.id.superplayer_rl_title, "field 'superplayerRlTitle'");
  }

  /**
   * This drops the field references only. The player itself is released by the activity's
   * onDestroy.
   */
  @Override public void unbind(T target) {
    target.superVodPlayerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.superplayerRlTitle = null;
  }
}
