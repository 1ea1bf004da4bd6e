/*
 * Wires BulletinListContentActivity's view fields to views looked up by resource id, and sends
 * clicks on the back image to the activity's onViewClicked. unbind clears the same five fields.
 * bind has to run after the layout is set, because every lookup is required and throws for a
 * missing id.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BulletinListContentActivity$$ViewBinder<T extends BulletinListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
    target.Subject = finder.castView(view, R.id.Subject, "field 'Subject'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Content, "field 'Content'");
    target.Content = finder.castView(view, R.id.Content, "field 'Content'");
    view = finder.findRequiredView(source, R.id.tvNoticeDetail, "field 'tvNoticeDetail'");
    target.tvNoticeDetail = finder.castView(view, R.id.tvNoticeDetail, "field 'tvNoticeDetail'");
    // left_back gets both the field and a debounced click listener, so rapid repeated taps are
    // collapsed instead of each reaching onViewClicked.
    view = finder.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'onViewClicked'");
    target.left_back = finder.castView(view, R.id.left_back, "field 'left_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops holding view references; the click listener stays
   * attached to the view.
   */
  @Override public void unbind(T target) {
    target.Subject = null;
    target.CreationTime = null;
    target.Content = null;
    target.tvNoticeDetail = null;
    target.left_back = null;
  }
}
