/*
 * Binds the phone-change screen's views with ButterKnife. bind finds each required view by id and
 * casts it into the target's matching field. It also attaches click handlers to the send-code text
 * and the submit button, and both forward to target.onViewClicked. unbind nulls the twelve fields
 * but does not remove the click listeners set in bind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class NewModifyPhoneNewActivity$$ViewBinder<T extends NewModifyPhoneNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so a layout change that drops
    // any of these ids fails at bind time, with the quoted text naming the field.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.editOldPhone, "field 'editOldPhone'");
    target.editOldPhone = finder.castView(view, R.id.editOldPhone, "field 'editOldPhone'");
    // castView converts to the field's declared type. LayoutoldPsw is a LinearLayout in the
    // target, so the view at this id must be one.
    view = finder.findRequiredView(source, R.id.LayoutoldPsw, "field 'LayoutoldPsw'");
    target.LayoutoldPsw = finder.castView(view, R.id.LayoutoldPsw, "field 'LayoutoldPsw'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.editNewPhone, "field 'editNewPhone'");
    target.editNewPhone = finder.castView(view, R.id.editNewPhone, "field 'editNewPhone'");
    view = finder.findRequiredView(source, R.id.editSMS, "field 'editSMS'");
    target.editSMS = finder.castView(view, R.id.editSMS, "field 'editSMS'");
    // The description names both the field and onViewClicked, so a missing id reports both
    // bindings in the error.
    view = finder.findRequiredView(source, R.id.tvSendOut, "field 'tvSendOut' and method 'onViewClicked'");
    target.tvSendOut = finder.castView(view, R.id.tvSendOut, "field 'tvSendOut'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onViewClicked switches on the view's id, so passing the clicked view p0 is how it tells
        // send-code from submit.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editLoginPsw, "field 'editLoginPsw'");
    target.editLoginPsw = finder.castView(view, R.id.editLoginPsw, "field 'editLoginPsw'");
    view = finder.findRequiredView(source, R.id.LayoutLoginPsw, "field 'LayoutLoginPsw'");
    target.LayoutLoginPsw = finder.castView(view, R.id.LayoutLoginPsw, "field 'LayoutLoginPsw'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The same debounce applies to the submit button, so one quick double tap sends a single
    // submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Views are released in the same set that bind assigned, leaving the target with no view
   * references.
   */
  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.editOldPhone = null;
    target.LayoutoldPsw = null;
    target.tvPhone = null;
    target.editNewPhone = null;
    target.editSMS = null;
    target.tvSendOut = null;
    target.editLoginPsw = null;
    target.LayoutLoginPsw = null;
    target.btnSubmit = null;
  }
}
