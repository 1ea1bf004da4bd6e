/*
 * Connects the pay-password screen's loading panel, two password displays and confirm button to
 * its fields. Taps on either password display go to onViewClicked(View), which tells them apart by
 * id. The confirm button goes to the no-argument onViewClicked(), which validates and saves.
 * unbind clears all four references.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetPayPasswordActivity$$ViewBinder<T extends com.elbenex.app.SetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail the whole bind.
    view = finder.findRequiredView(source, R.id.dialog_loading_show, "field 'dialogLoadingShow'");
    target.dialogLoadingShow = finder.castView(view, R.id.dialog_loading_show, "field 'dialogLoadingShow'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword' and method 'onViewClicked'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_password_repeat, "field 'newPasswordRepeat' and method 'onViewClicked'");
    target.newPasswordRepeat = finder.castView(view, R.id.new_password_repeat, "field 'newPasswordRepeat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onViewClicked'");
    target.okButton = finder.castView(view, R.id.ok_button, "field 'okButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The confirm button calls the no-argument overload, so it never passes through the id
        // switch.
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.dialogLoadingShow = null;
    target.newPassword = null;
    target.newPasswordRepeat = null;
    target.okButton = null;
  }
}
