/*
 * Connects the profile form's widget fields to views found by ID and wires up the OK button. bind
 * looks up each view, casts it and stores it on the target. For ok_button it also installs a click
 * listener that calls doSaveMemberProfile. unbind nulls the nine fields again. Every lookup is
 * required, so a layout lacking any of these IDs fails at bind time with an error naming the
 * quoted field.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EditProfileFormActivity$$ViewBinder<T extends EditProfileFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'ViewDialogLoading'");
    target.ViewDialogLoading = (LinearLayout) finder.castView(view, R.id.view_dialog_loading, "field 'ViewDialogLoading'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = (TextView) finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = (TextView) finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = (TextView) finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.BankAccountName, "field 'BankAccountName'");
    target.BankAccountName = (TextView) finder.castView(view, R.id.BankAccountName, "field 'BankAccountName'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = (EditText) finder.castView(view, R.id.BankName, "field 'BankName'");
    view = finder.findRequiredView(source, R.id.bankBranchName, "field 'BankBranchName'");
    target.BankBranchName = (EditText) finder.castView(view, R.id.bankBranchName, "field 'BankBranchName'");
    view = finder.findRequiredView(source, R.id.BankAccount, "field 'BankAccount'");
    target.BankAccount = (EditText) finder.castView(view, R.id.BankAccount, "field 'BankAccount'");
    // The same view serves both as the OkButton field and as the click source, so its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.ok_button, "field 'OkButton' and method 'doSaveMemberProfile'");
    target.OkButton = (Button) finder.castView(view, R.id.ok_button, "field 'OkButton'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSaveMemberProfile();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind is left on the button.
   */
  @Override public void unbind(T target) {
    target.ViewDialogLoading = null;
    target.MemberCode = null;
    target.MemberBandName = null;
    target.FullName = null;
    target.BankAccountName = null;
    target.BankName = null;
    target.BankBranchName = null;
    target.BankAccount = null;
    target.OkButton = null;
  }
}
