/*
 * Connects CommissionActivity's view fields to the views in its inflated layout, and clears them
 * again. bind looks up each id through the finder, which fails when a view is absent. It casts the
 * view to the field's type and stores it on the target. unbind sets the same nineteen fields back
 * to null. The fields handled here must match the @Bind fields declared in CommissionActivity, or
 * a field is left unset or the cast fails.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class CommissionActivity$$ViewBinder<T extends CommissionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local View is reused for every lookup. The description string passed with each id appears
   * only in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView infers its result type from the assignment, so viewDialogLoading becomes the
    // LinearLayout declared on the activity, and each later field becomes a TextView.
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.SettleDate, "field 'SettleDate'");
    target.SettleDate = finder.castView(view, R.id.SettleDate, "field 'SettleDate'");
    view = finder.findRequiredView(source, R.id.ANewPV, "field 'ANewPV'");
    target.ANewPV = finder.castView(view, R.id.ANewPV, "field 'ANewPV'");
    view = finder.findRequiredView(source, R.id.APV, "field 'APV'");
    target.APV = finder.castView(view, R.id.APV, "field 'APV'");
    view = finder.findRequiredView(source, R.id.BNewPV, "field 'BNewPV'");
    target.BNewPV = finder.castView(view, R.id.BNewPV, "field 'BNewPV'");
    view = finder.findRequiredView(source, R.id.BPV, "field 'BPV'");
    target.BPV = finder.castView(view, R.id.BPV, "field 'BPV'");
    view = finder.findRequiredView(source, R.id.CNewPV, "field 'CNewPV'");
    target.CNewPV = finder.castView(view, R.id.CNewPV, "field 'CNewPV'");
    view = finder.findRequiredView(source, R.id.CPV, "field 'CPV'");
    target.CPV = finder.castView(view, R.id.CPV, "field 'CPV'");
    view = finder.findRequiredView(source, R.id.ExchangeDepartment, "field 'ExchangeDepartment'");
    target.ExchangeDepartment = finder.castView(view, R.id.ExchangeDepartment, "field 'ExchangeDepartment'");
    view = finder.findRequiredView(source, R.id.ExchangePV, "field 'ExchangePV'");
    target.ExchangePV = finder.castView(view, R.id.ExchangePV, "field 'ExchangePV'");
    view = finder.findRequiredView(source, R.id.DotBonus, "field 'DotBonus'");
    target.DotBonus = finder.castView(view, R.id.DotBonus, "field 'DotBonus'");
    view = finder.findRequiredView(source, R.id.SalesBonus, "field 'SalesBonus'");
    target.SalesBonus = finder.castView(view, R.id.SalesBonus, "field 'SalesBonus'");
    view = finder.findRequiredView(source, R.id.LeaderBonus, "field 'LeaderBonus'");
    target.LeaderBonus = finder.castView(view, R.id.LeaderBonus, "field 'LeaderBonus'");
    view = finder.findRequiredView(source, R.id.RenewalBonus, "field 'RenewalBonus'");
    target.RenewalBonus = finder.castView(view, R.id.RenewalBonus, "field 'RenewalBonus'");
    view = finder.findRequiredView(source, R.id.BonusAmount, "field 'BonusAmount'");
    target.BonusAmount = finder.castView(view, R.id.BonusAmount, "field 'BonusAmount'");
    view = finder.findRequiredView(source, R.id.LimitedBonus, "field 'LimitedBonus'");
    target.LimitedBonus = finder.castView(view, R.id.LimitedBonus, "field 'LimitedBonus'");
    view = finder.findRequiredView(source, R.id.Fee, "field 'Fee'");
    target.Fee = finder.castView(view, R.id.Fee, "field 'Fee'");
    view = finder.findRequiredView(source, R.id.IncomeAmount, "field 'IncomeAmount'");
    target.IncomeAmount = finder.castView(view, R.id.IncomeAmount, "field 'IncomeAmount'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds the views after teardown.
   * Any later use of these fields before another bind throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.MemberBandName = null;
    target.SettleDate = null;
    target.ANewPV = null;
    target.APV = null;
    target.BNewPV = null;
    target.BPV = null;
    target.CNewPV = null;
    target.CPV = null;
    target.ExchangeDepartment = null;
    target.ExchangePV = null;
    target.DotBonus = null;
    target.SalesBonus = null;
    target.LeaderBonus = null;
    target.RenewalBonus = null;
    target.BonusAmount = null;
    target.LimitedBonus = null;
    target.Fee = null;
    target.IncomeAmount = null;
  }
}
