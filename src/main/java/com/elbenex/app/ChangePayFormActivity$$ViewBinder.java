/*
 * Binds ChangePayFormActivity's old-password input, the two new-password text views and the
 * loading container by resource id, and installs debounced click listeners. Both new-password
 * views pass the clicked view to onViewClicked, so the activity can tell them apart by id. The OK
 * button is held in no field and calls onOkClick.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangePayFormActivity$$ViewBinder<T extends ChangePayFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword' and method 'onViewClicked'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The same view variable is reused, so each setOnClickListener call must directly follow its
    // own lookup to attach to the right view.
    view = finder.findRequiredView(source, R.id.new_password_repeat, "field 'newPasswordRepeat' and method 'onViewClicked'");
    target.newPasswordRepeat = finder.castView(view, R.id.new_password_repeat, "field 'newPasswordRepeat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.ok_button, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onOkClick();
      }
    });
  }

  /**
   * Clears the four stored fields; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.newPassword = null;
    target.newPasswordRepeat = null;
    target.viewDialogLoading = null;
  }
}
