/*
 * Connects eleven TextView fields of WalletExchangeListContentActivity to views in its inflated
 * layout and later clears them. bind looks each view up by the R.id of the same name through the
 * ButterKnife Finder, casts it to TextView and assigns it to the target, and unbind sets the same
 * fields back to null. bind must run after the target's layout is set, because every lookup is
 * required.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class WalletExchangeListContentActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.WalletExchangeListContentActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * The quoted field description is what ButterKnife reports when an id is missing from the layout
   * or its view is not a TextView. A renamed or removed id therefore fails here, at bind time,
   * rather than later as a null field.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.FromMemberCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.FromMemberCode, "field 'FromMemberCode'"), R.id.FromMemberCode, "field 'FromMemberCode'"));
    target.FromMemberName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.FromMemberName, "field 'FromMemberName'"), R.id.FromMemberName, "field 'FromMemberName'"));
    target.ToMemberCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.ToMemberCode, "field 'ToMemberCode'"), R.id.ToMemberCode, "field 'ToMemberCode'"));
    target.ToMemberName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'"), R.id.ToMemberName, "field 'ToMemberName'"));
    target.WalletExchangeTypeName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.WalletExchangeTypeName, "field 'WalletExchangeTypeName'"), R.id.WalletExchangeTypeName, "field 'WalletExchangeTypeName'"));
    target.Amount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.Amount, "field 'Amount'"), R.id.Amount, "field 'Amount'"));
    target.CreationTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'"), R.id.CreationTime, "field 'CreationTime'"));
    target.WalletExchangeCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.WalletExchangeCode, "field 'WalletExchangeCode'"), R.id.WalletExchangeCode, "field 'WalletExchangeCode'"));
    target.Remark = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.Remark, "field 'Remark'"), R.id.Remark, "field 'Remark'"));
    // tvFromMemberName and tvToMemberName are separate views from FromMemberName and ToMemberName,
    // though the activity fills both pairs from the same names.
    target.tvFromMemberName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvFromMemberName, "field 'tvFromMemberName'"), R.id.tvFromMemberName, "field 'tvFromMemberName'"));
    target.tvToMemberName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvToMemberName, "field 'tvToMemberName'"), R.id.tvToMemberName, "field 'tvToMemberName'"));
  }

  /**
   * Drops the view references so the target no longer holds the layout; any field added to bind
   * needs a matching line here.
   */
  public void unbind(T target)
  {
    target.FromMemberCode = null;
    target.FromMemberName = null;
    target.ToMemberCode = null;
    target.ToMemberName = null;
    target.WalletExchangeTypeName = null;
    target.Amount = null;
    target.CreationTime = null;
    target.WalletExchangeCode = null;
    target.Remark = null;
    target.tvFromMemberName = null;
    target.tvToMemberName = null;
  }
}
