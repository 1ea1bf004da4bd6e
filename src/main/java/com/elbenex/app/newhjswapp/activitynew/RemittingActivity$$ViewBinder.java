/*
 * Connects RemittingActivity's layout views to its fields and click handlers for ButterKnife. bind
 * looks up each id in the given source, casts the view to the field's widget type and assigns it.
 * It also sets click listeners on five of those views: cboBankName, PaymentType, tvRemittingType
 * and remittingTime send the clicked view to selectItem, and button_ok calls toSaveClick. unbind
 * nulls every field that bind set, so bind must run before the activity reads any of these fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class RemittingActivity$$ViewBinder<T extends RemittingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception whose message includes the description string when the id
   * is missing from source, so bind stops at the first absent view. castView reports a view of the
   * wrong widget type the same way.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = (TextView) finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.TVRemittingType, "field 'TVRemittingType'");
    target.TVRemittingType = (TextView) finder.castView(view, R.id.TVRemittingType, "field 'TVRemittingType'");
    view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
    target.fullName = (EditText) finder.castView(view, R.id.fullName, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = (EditText) finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.cboBankName, "field 'cboBankName' and method 'selectItem'");
    target.cboBankName = (TextView) finder.castView(view, R.id.cboBankName, "field 'cboBankName'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a fast double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BankAccountName, "field 'BankAccountName'");
    target.BankAccountName = (TextView) finder.castView(view, R.id.BankAccountName, "field 'BankAccountName'");
    view = finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    target.BankAccountNumber = (TextView) finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = (TextView) finder.castView(view, R.id.BankName, "field 'BankName'");
    view = finder.findRequiredView(source, R.id.PaymentType, "field 'PaymentType' and method 'selectItem'");
    target.PaymentType = (TextView) finder.castView(view, R.id.PaymentType, "field 'PaymentType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    // R.id.tvRemittingType and R.id.TVRemittingType differ only in case, but they are separate
    // ids, each bound to its own field.
    view = finder.findRequiredView(source, R.id.tvRemittingType, "field 'tvRemittingType' and method 'selectItem'");
    target.tvRemittingType = (TextView) finder.castView(view, R.id.tvRemittingType, "field 'tvRemittingType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remittingAmount, "field 'remittingAmount'");
    target.remittingAmount = (EditText) finder.castView(view, R.id.remittingAmount, "field 'remittingAmount'");
    view = finder.findRequiredView(source, R.id.remittingDate, "field 'remittingDate'");
    target.remittingDate = (TextView) finder.castView(view, R.id.remittingDate, "field 'remittingDate'");
    view = finder.findRequiredView(source, R.id.remittingTime, "field 'remittingTime' and method 'selectItem'");
    target.remittingTime = (TextView) finder.castView(view, R.id.remittingTime, "field 'remittingTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = (EditText) finder.castView(view, R.id.remark, "field 'remark'");
    // The layout id is button_ok but the field is buttonOk, and the description strings use the
    // field name.
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'toSaveClick'");
    target.buttonOk = (TextView) finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    // The save button calls toSaveClick with no argument. The picker views instead pass the
    // clicked view, so that selectItem can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSaveClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(final T target) {
    target.MemberCode = null;
    target.TVRemittingType = null;
    target.fullName = null;
    target.MobilePhone = null;
    target.cboBankName = null;
    target.BankAccountName = null;
    target.BankAccountNumber = null;
    target.BankName = null;
    target.PaymentType = null;
    target.tvRemittingType = null;
    target.remittingAmount = null;
    target.remittingDate = null;
    target.remittingTime = null;
    target.remark = null;
    target.buttonOk = null;
  }
}
