/*
 * Connects ForgetPassWordActivity's fields to views in its layout. bind finds each view by id in
 * source and casts it into the matching target field. The submit button and the captcha image both
 * get click handlers that call onVClicked. unbind sets the same four fields back to null to drop
 * the view references.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgetPassWordActivity$$ViewBinder<T extends com.elbenex.app.ForgetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so each field is
    // non-null after bind.
    view = finder.findRequiredView(source, R.id.InputID, "field 'InputID'");
    target.InputID = finder.castView(view, R.id.InputID, "field 'InputID'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onVClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a fast double tap reaches onVClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onVClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_code, "field 'imageCode' and method 'onVClicked'");
    target.imageCode = finder.castView(view, R.id.image_code, "field 'imageCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onVClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.editValidatecode, "field 'editValidatecode'");
    target.editValidatecode = finder.castView(view, R.id.editValidatecode, "field 'editValidatecode'");
  }

  @Override public void unbind(T target) {
    target.InputID = null;
    target.btnSubmit = null;
    target.imageCode = null;
    target.editValidatecode = null;
  }
}
