/*
 * Wires the views of SetPhoneActivity's layout into its fields and sends three clicks, on
 * tvSendOut, image_code and btnSubmit, to the activity's single onViewClicked(View), which tells
 * them apart by view id. Each listener is a DebouncingOnClickListener, so a quick double tap
 * yields one call. unbind only clears the five view fields.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetPhoneActivity$$ViewBinder<T extends SetPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from source, putting the quoted description in
   * the error; castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.editSMS, "field 'editSMS'");
    target.editSMS = finder.castView(view, R.id.editSMS, "field 'editSMS'");
    view = finder.findRequiredView(source, R.id.tvSendOut, "field 'tvSendOut' and method 'onViewClicked'");
    target.tvSendOut = finder.castView(view, R.id.tvSendOut, "field 'tvSendOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editValidatecode, "field 'editValidatecode'");
    target.editValidatecode = finder.castView(view, R.id.editValidatecode, "field 'editValidatecode'");
    view = finder.findRequiredView(source, R.id.image_code, "field 'imageCode' and method 'onViewClicked'");
    target.imageCode = finder.castView(view, R.id.image_code, "field 'imageCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // btnSubmit is looked up only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * The listeners stay on the views; only the references held by target are dropped.
   */
  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.editSMS = null;
    target.tvSendOut = null;
    target.editValidatecode = null;
    target.imageCode = null;
  }
}
