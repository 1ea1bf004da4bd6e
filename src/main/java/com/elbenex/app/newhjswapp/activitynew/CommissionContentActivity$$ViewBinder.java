/*
 * Wires the views of the commission detail screen into CommissionContentActivity. bind looks up
 * each id in the given source, casts the view to the field's declared type and stores it in the
 * activity, and unbind clears those same fields. The activity's ButterKnife.bind call in onCreate
 * reaches bind, so the fields can only be used after that call, and the activity's init needs
 * every one of them set.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

/**
 * T is bounded by CommissionContentActivity, which lets bind assign the activity's package-visible
 * fields directly; making those fields private would break this class.
 */
public class CommissionContentActivity$$ViewBinder<T extends CommissionContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each result is consumed by the cast on the
    // following line before it is overwritten.
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted
    // description names the field in that error; castView likewise reports a view whose class does
    // not match the field type. A layout edit that removes or retypes any of these ids therefore
    // fails here at bind time.
    view = finder.findRequiredView(source, R.id.PeriodId, "field 'PeriodId'");
    target.PeriodId = (TextView) finder.castView(view, R.id.PeriodId, "field 'PeriodId'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = (TextView) finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    target.RecommenderMemberCode = (TextView) finder.castView(view, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = (TextView) finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.PurchasePV, "field 'PurchasePV'");
    target.PurchasePV = (TextView) finder.castView(view, R.id.PurchasePV, "field 'PurchasePV'");
    view = finder.findRequiredView(source, R.id.PersonNewPV, "field 'PersonNewPV'");
    target.PersonNewPV = (TextView) finder.castView(view, R.id.PersonNewPV, "field 'PersonNewPV'");
    view = finder.findRequiredView(source, R.id.NewPV, "field 'NewPV'");
    target.NewPV = (TextView) finder.castView(view, R.id.NewPV, "field 'NewPV'");
    view = finder.findRequiredView(source, R.id.TotalPV, "field 'TotalPV'");
    target.TotalPV = (TextView) finder.castView(view, R.id.TotalPV, "field 'TotalPV'");
    view = finder.findRequiredView(source, R.id.SalesBonus, "field 'SalesBonus'");
    target.SalesBonus = (TextView) finder.castView(view, R.id.SalesBonus, "field 'SalesBonus'");
    view = finder.findRequiredView(source, R.id.ShopBonus, "field 'ShopBonus'");
    target.ShopBonus = (TextView) finder.castView(view, R.id.ShopBonus, "field 'ShopBonus'");
    view = finder.findRequiredView(source, R.id.BonusAmount, "field 'BonusAmount'");
    target.BonusAmount = (TextView) finder.castView(view, R.id.BonusAmount, "field 'BonusAmount'");
    view = finder.findRequiredView(source, R.id.Fee, "field 'Fee'");
    target.Fee = (TextView) finder.castView(view, R.id.Fee, "field 'Fee'");
    view = finder.findRequiredView(source, R.id.IncomeAmount, "field 'IncomeAmount'");
    target.IncomeAmount = (TextView) finder.castView(view, R.id.IncomeAmount, "field 'IncomeAmount'");
    // The toolbar ids are required like the value fields, so the layout must still contain them.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = (ImageView) finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // These are the same sixteen fields bind set, and clearing them drops the activity's
    // references to its views; any field added to bind needs a matching line here.
    target.PeriodId = null;
    target.MemberCode = null;
    target.RecommenderMemberCode = null;
    target.MemberBandName = null;
    target.PurchasePV = null;
    target.PersonNewPV = null;
    target.NewPV = null;
    target.TotalPV = null;
    target.SalesBonus = null;
    target.ShopBonus = null;
    target.BonusAmount = null;
    target.Fee = null;
    target.IncomeAmount = null;
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
