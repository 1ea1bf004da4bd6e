/*
 * Binds the three password fields of ChangeTwoPasswordActivity and makes the btnSave view call
 * setPassword when clicked.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ChangeTwoPasswordActivity$$ViewBinder<T extends ChangeTwoPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPassword, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.oldPassword, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.repeatPassword, "field 'repeatPassword'");
    target.repeatPassword = finder.castView(view, R.id.repeatPassword, "field 'repeatPassword'");
    // btnSave is looked up only to attach the listener and is not stored on the target; the
    // debouncing listener drops taps that come in quick succession.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'setPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setPassword();
      }
    });
  }

  /**
   * Clears the three stored fields; the save button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.newPassword = null;
    target.repeatPassword = null;
  }
}
