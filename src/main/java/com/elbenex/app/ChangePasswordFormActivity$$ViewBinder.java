/*
 * Binds the three password inputs and the loading container of ChangePasswordFormActivity by
 * resource id, and sends debounced clicks on the OK button to onOkClick. The OK button is looked
 * up only to attach its listener and is kept in no field, so unbind clears just four fields.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangePasswordFormActivity$$ViewBinder<T extends ChangePasswordFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.new_password_repeat, "field 'newPasswordRepeat'");
    target.newPasswordRepeat = finder.castView(view, R.id.new_password_repeat, "field 'newPasswordRepeat'");
    view = finder.findRequiredView(source, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    // This is a required lookup: if the layout lacks ok_button, bind throws instead of leaving the
    // form without a submit action.
    view = finder.findRequiredView(source, R.id.ok_button, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onOkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.newPassword = null;
    target.newPasswordRepeat = null;
    target.viewDialogLoading = null;
  }
}
