/*
 * Wires the withdrawal detail screen's views to ApplyCashListContentActivity. bind looks up each
 * view by resource id, casts it into the matching activity field and attaches a click handler to
 * the invalidate button. unbind clears the same fields. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, so the fields can be used only after that call and until unbind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

/**
 * Sits in the activity's package, so it can assign the package-private view fields directly. The
 * type bound on T gives it typed access to those fields.
 */
public class ApplyCashListContentActivity$$ViewBinder<T extends ApplyCashListContentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each found view before the cast. Every view here is required: if
        // the layout lacks any listed id, findRequiredView fails and its error message quotes the
        // description string. The layout must therefore contain all sixteen ids.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ApplyCashCode, "field 'ApplyCashCode'");
        target.ApplyCashCode = finder.castView(view, R.id.ApplyCashCode, "field 'ApplyCashCode'");
        view = (View) finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
        target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
        view = (View) finder.findRequiredView(source, R.id.WalletTypeName, "field 'WalletTypeName'");
        target.WalletTypeName = finder.castView(view, R.id.WalletTypeName, "field 'WalletTypeName'");
        view = (View) finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
        target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
        view = (View) finder.findRequiredView(source, R.id.TaxAmount, "field 'TaxAmount'");
        target.TaxAmount = finder.castView(view, R.id.TaxAmount, "field 'TaxAmount'");
        view = (View) finder.findRequiredView(source, R.id.IssueAmount, "field 'IssueAmount'");
        target.IssueAmount = finder.castView(view, R.id.IssueAmount, "field 'IssueAmount'");
        view = (View) finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
        target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
        view = (View) finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
        target.BankAccountNumber = finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
        view = (View) finder.findRequiredView(source, R.id.BankAccountName, "field 'BankAccountName'");
        target.BankAccountName = finder.castView(view, R.id.BankAccountName, "field 'BankAccountName'");
        view = (View) finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
        target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
        view = (View) finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
        target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
        view = (View) finder.findRequiredView(source, R.id.AuditedDate, "field 'AuditedDate'");
        target.AuditedDate = finder.castView(view, R.id.AuditedDate, "field 'AuditedDate'");
        view = (View) finder.findRequiredView(source, R.id.Status, "field 'Status'");
        target.Status = finder.castView(view, R.id.Status, "field 'Status'");
        view = (View) finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
        target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
        // The description names both the field and its click method, so an error for this id
        // reports both uses.
        view = (View) finder.findRequiredView(source, R.id.InvalidOrder, "field 'InvalidOrder' and method 'toInvalidOrder'");
        target.InvalidOrder = finder.castView(view, R.id.InvalidOrder, "field 'InvalidOrder'");
        // The debouncing listener drops taps that repeat in quick succession. This helps keep a
        // fast double tap from starting two invalidate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toInvalidOrder();
            }
        });
    }

    /**
     * Nulls all sixteen fields that bind set, so the activity holds no view references afterwards.
     * The click listener stays attached to the view itself.
     */
    @Override
    public void unbind(T target) {
        target.ApplyCashCode = null;
        target.MemberCode = null;
        target.WalletTypeName = null;
        target.Amount = null;
        target.TaxAmount = null;
        target.IssueAmount = null;
        target.BankName = null;
        target.BankAccountNumber = null;
        target.BankAccountName = null;
        target.MobilePhone = null;
        target.CreationTime = null;
        target.AuditedDate = null;
        target.Status = null;
        target.Remark = null;
        target.layout_content = null;
        target.InvalidOrder = null;
    }
}
