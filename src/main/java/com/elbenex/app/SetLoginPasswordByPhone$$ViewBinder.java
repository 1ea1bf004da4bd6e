/*
 * Connects the phone-verification screen's views to its fields and sends taps on the send-code
 * label, the captcha image and the submit button to the screen's single onViewClicked(View)
 * handler, which tells them apart by view id. bind must run before the screen reads any of these
 * fields, and unbind clears all six references afterwards.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetLoginPasswordByPhone$$ViewBinder<T extends com.elbenex.app.SetLoginPasswordByPhone> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind if an id is absent from the inflated layout; the
    // string only labels that failure.
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.editSMS, "field 'editSMS'");
    target.editSMS = finder.castView(view, R.id.editSMS, "field 'editSMS'");
    view = finder.findRequiredView(source, R.id.tvSendOut, "field 'tvSendOut' and method 'onViewClicked'");
    target.tvSendOut = finder.castView(view, R.id.tvSendOut, "field 'tvSendOut'");
    // DebouncingOnClickListener passes the tapped view on, so the one shared handler can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editValidatecode, "field 'editValidatecode'");
    target.editValidatecode = finder.castView(view, R.id.editValidatecode, "field 'editValidatecode'");
    view = finder.findRequiredView(source, R.id.image_code, "field 'imageCode' and method 'onViewClicked'");
    target.imageCode = finder.castView(view, R.id.image_code, "field 'imageCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every view reference set in bind, so the target no longer holds the views once unbound.
   */
  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.editSMS = null;
    target.tvSendOut = null;
    target.editValidatecode = null;
    target.imageCode = null;
    target.btnSubmit = null;
  }
}
