/*
 * Binds each detail field of RemittingListContentActivity to the view with the same id in source,
 * so the activity can fill them from a loaded record. Each lookup goes through findRequiredView
 * and then castView, which fail with the quoted description if the id is missing or the view's
 * type does not match the field. The InvalidOrder view is both stored and given a debounced click
 * listener that calls doInvalidOrder. unbind nulls every field that bind stored.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class RemittingListContentActivity$$ViewBinder<T extends RemittingListContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup and cast pairs do not depend on each other. Adding a field takes one pair here and
   * one null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RemittingCode, "field 'RemittingCode'");
    // The cast targets the declared type of the field, so a layout that turns one of these
    // TextViews into another widget fails here, at bind time, not later when text is set.
    target.RemittingCode = finder.castView(view, R.id.RemittingCode, "field 'RemittingCode'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.RemittingAmount, "field 'RemittingAmount'");
    target.RemittingAmount = finder.castView(view, R.id.RemittingAmount, "field 'RemittingAmount'");
    view = finder.findRequiredView(source, R.id.RemittingDate, "field 'RemittingDate'");
    target.RemittingDate = finder.castView(view, R.id.RemittingDate, "field 'RemittingDate'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
    view = finder.findRequiredView(source, R.id.CompanyBankAccountName, "field 'CompanyBankAccountName'");
    target.CompanyBankAccountName = finder.castView(view, R.id.CompanyBankAccountName, "field 'CompanyBankAccountName'");
    view = finder.findRequiredView(source, R.id.PaymentType, "field 'PaymentType'");
    target.PaymentType = finder.castView(view, R.id.PaymentType, "field 'PaymentType'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.AllotedDate, "field 'AllotedDate'");
    target.AllotedDate = finder.castView(view, R.id.AllotedDate, "field 'AllotedDate'");
    view = finder.findRequiredView(source, R.id.AuditedAmount, "field 'AuditedAmount'");
    target.AuditedAmount = finder.castView(view, R.id.AuditedAmount, "field 'AuditedAmount'");
    view = finder.findRequiredView(source, R.id.WalletBillCode, "field 'WalletBillCode'");
    target.WalletBillCode = finder.castView(view, R.id.WalletBillCode, "field 'WalletBillCode'");
    view = finder.findRequiredView(source, R.id.AuditedRemark, "field 'AuditedRemark'");
    target.AuditedRemark = finder.castView(view, R.id.AuditedRemark, "field 'AuditedRemark'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
    // The description names both the field and the method because this one lookup feeds both.
    view = finder.findRequiredView(source, R.id.InvalidOrder, "field 'InvalidOrder' and method 'doInvalidOrder'");
    target.InvalidOrder = finder.castView(view, R.id.InvalidOrder, "field 'InvalidOrder'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its queued reset,
    // so a quick double tap calls doInvalidOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doInvalidOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_IsAudited, "field 'layout_IsAudited'");
    target.layout_IsAudited = finder.castView(view, R.id.layout_IsAudited, "field 'layout_IsAudited'");
    view = finder.findRequiredView(source, R.id.tvRemittingType, "field 'tvRemittingType'");
    target.tvRemittingType = finder.castView(view, R.id.tvRemittingType, "field 'tvRemittingType'");
    view = finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    target.BankAccountNumber = finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    view = finder.findRequiredView(source, R.id.layout_remitting_content, "field 'layout_remitting_content'");
    // This ScrollView is the container the activity hides while loading and shows once a record
    // arrives.
    target.layout_remitting_content = finder.castView(view, R.id.layout_remitting_content, "field 'layout_remitting_content'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the InvalidOrder view and still
   * refers to the target.
   */
  @Override public void unbind(T target) {
    target.RemittingCode = null;
    target.MemberCode = null;
    target.FullName = null;
    target.MobilePhone = null;
    target.RemittingAmount = null;
    target.RemittingDate = null;
    target.BankName = null;
    target.CompanyBankAccountName = null;
    target.PaymentType = null;
    target.CreationTime = null;
    target.Status = null;
    target.AllotedDate = null;
    target.AuditedAmount = null;
    target.WalletBillCode = null;
    target.AuditedRemark = null;
    target.Remark = null;
    target.InvalidOrder = null;
    target.layout_IsAudited = null;
    target.tvRemittingType = null;
    target.BankAccountNumber = null;
    target.layout_remitting_content = null;
  }
}
