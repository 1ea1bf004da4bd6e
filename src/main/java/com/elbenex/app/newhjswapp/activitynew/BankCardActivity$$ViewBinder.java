/*
 * Wires the bank-card form's views into a BankCardActivity and routes its clicks. bind looks up
 * each required view by id in source, casts it into the matching target field, and attaches
 * debouncing click listeners, while unbind clears the same eight fields. BankName and
 * btnSelectProvinces both call seltctAddress, which tells them apart by view id, and btnSave calls
 * toSave.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field (and the method, where there is one) so that failure points to the binding that
    // could not be made.
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName' and method 'seltctAddress'");
    target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
    // The listener goes on the view just stored in BankName and passes the clicked view on, so
    // seltctAddress can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.seltctAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_bank_name, "field 'layoutSelectBankName'");
    target.layoutSelectBankName = finder.castView(view, R.id.layout_select_bank_name, "field 'layoutSelectBankName'");
    view = finder.findRequiredView(source, R.id.btn_selectProvinces, "field 'btnSelectProvinces' and method 'seltctAddress'");
    target.btnSelectProvinces = finder.castView(view, R.id.btn_selectProvinces, "field 'btnSelectProvinces'");
    // Shares seltctAddress with the BankName listener, and the id of p0 selects the province
    // branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.seltctAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BankBranchName, "field 'BankBranchName'");
    target.BankBranchName = finder.castView(view, R.id.BankBranchName, "field 'BankBranchName'");
    view = finder.findRequiredView(source, R.id.BankAccountName, "field 'BankAccountName'");
    target.BankAccountName = finder.castView(view, R.id.BankAccountName, "field 'BankAccountName'");
    view = finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    target.BankAccountNumber = finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'toSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // toSave takes no view argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity holds no view references afterwards; the
   * click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.MemberCode = null;
    target.BankName = null;
    target.layoutSelectBankName = null;
    target.btnSelectProvinces = null;
    target.BankBranchName = null;
    target.BankAccountName = null;
    target.BankAccountNumber = null;
    target.btnSave = null;
  }
}
