/*
 * Finds each view that the layout of CommissionMonth_ContentActivity must contain, casts it to the
 * field's type and assigns it to the activity. These are five toolbar and loading views plus
 * eleven value fields. unbind sets the same sixteen fields back to null, and the activity's init
 * reads the eleven value fields, so it only works after bind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

/**
 * The type bound lets bind write the activity's package-visible fields directly, so those fields
 * cannot be made private without breaking this class.
 */
public class CommissionMonth_ContentActivity$$ViewBinder<T extends CommissionMonth_ContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup and is consumed by the cast right after it.
    View view;
    // Each lookup fails at bind time with the quoted field description if the id is absent, and
    // castView fails the same way when the view is not of the field's class, so none of these
    // views is optional.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = (ImageView) finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
    target.rightMore = (ImageView) finder.castView(view, R.id.right_more, "field 'rightMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // layoutLoading must exist in this layout even though init does not touch it.
    view = finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'");
    target.layoutLoading = (RelativeLayout) finder.castView(view, R.id.layoutLoading, "field 'layoutLoading'");
    // Ids such as PeriodId, MemberCode and BonusAmount are also looked up by
    // CommissionContentActivity$$ViewBinder; each binder searches only its own activity's views,
    // so the shared names do not clash.
    view = finder.findRequiredView(source, R.id.PeriodId, "field 'PeriodId'");
    target.PeriodId = (TextView) finder.castView(view, R.id.PeriodId, "field 'PeriodId'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = (TextView) finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = (TextView) finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.TotalPV, "field 'TotalPV'");
    target.TotalPV = (TextView) finder.castView(view, R.id.TotalPV, "field 'TotalPV'");
    view = finder.findRequiredView(source, R.id.MaxDepartment, "field 'MaxDepartment'");
    target.MaxDepartment = (TextView) finder.castView(view, R.id.MaxDepartment, "field 'MaxDepartment'");
    view = finder.findRequiredView(source, R.id.MaxDepartmentPV, "field 'MaxDepartmentPV'");
    target.MaxDepartmentPV = (TextView) finder.castView(view, R.id.MaxDepartmentPV, "field 'MaxDepartmentPV'");
    view = finder.findRequiredView(source, R.id.MinDepartmentPV, "field 'MinDepartmentPV'");
    target.MinDepartmentPV = (TextView) finder.castView(view, R.id.MinDepartmentPV, "field 'MinDepartmentPV'");
    view = finder.findRequiredView(source, R.id.RangeBonus, "field 'RangeBonus'");
    target.RangeBonus = (TextView) finder.castView(view, R.id.RangeBonus, "field 'RangeBonus'");
    view = finder.findRequiredView(source, R.id.SameBandBonus, "field 'SameBandBonus'");
    target.SameBandBonus = (TextView) finder.castView(view, R.id.SameBandBonus, "field 'SameBandBonus'");
    view = finder.findRequiredView(source, R.id.BonusAmount, "field 'BonusAmount'");
    target.BonusAmount = (TextView) finder.castView(view, R.id.BonusAmount, "field 'BonusAmount'");
    view = finder.findRequiredView(source, R.id.IncomeAmount, "field 'IncomeAmount'");
    target.IncomeAmount = (TextView) finder.castView(view, R.id.IncomeAmount, "field 'IncomeAmount'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same sixteen fields that bind set, releasing the activity's references to its
    // views; keep it in step with bind when ids are added.
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.layoutLoading = null;
    target.PeriodId = null;
    target.MemberCode = null;
    target.MemberBandName = null;
    target.TotalPV = null;
    target.MaxDepartment = null;
    target.MaxDepartmentPV = null;
    target.MinDepartmentPV = null;
    target.RangeBonus = null;
    target.SameBandBonus = null;
    target.BonusAmount = null;
    target.IncomeAmount = null;
  }
}
