/*
 * Binds ResetPasswordActivity's two password inputs and its submit button to the activity's fields
 * by view id, and routes submit clicks to toBackLogin; unbind clears the same three fields.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.InputPassword, "field 'InputPassword'");
    target.InputPassword = finder.castView(view, R.id.InputPassword, "field 'InputPassword'");
    view = finder.findRequiredView(source, R.id.AgainInputPassword, "field 'AgainInputPassword'");
    target.AgainInputPassword = finder.castView(view, R.id.AgainInputPassword, "field 'AgainInputPassword'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'toBackLogin'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The listener goes on the same view that was cast into btnSubmit; the debouncing wrapper
    // drops a second tap that arrives before the first click is done, so a double tap calls
    // toBackLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toBackLogin();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.InputPassword = null;
    target.AgainInputPassword = null;
    target.btnSubmit = null;
  }
}
