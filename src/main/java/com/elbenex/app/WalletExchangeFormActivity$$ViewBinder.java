/*
 * Binds the wallet transfer form's view fields to views looked up by resource id, and clears them
 * again on unbind. For each field, bind asks the finder for a required view and then casts it to
 * the field's declared type. The description string passed with each call names the field it
 * fills. unbind sets the same eight fields back to null, so the activity stops holding references
 * to the views.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WalletExchangeFormActivity$$ViewBinder<T extends WalletExchangeFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must find its id in source, so the layout must contain all eight views. The ids
   * are matched exactly as written, for example toMemberCode in lower case feeding the field
   * ToMemberCode.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.toMemberCode, "field 'ToMemberCode'");
    target.ToMemberCode = finder.castView(view, R.id.toMemberCode, "field 'ToMemberCode'");
    view = finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'");
    target.ToMemberName = finder.castView(view, R.id.ToMemberName, "field 'ToMemberName'");
    view = finder.findRequiredView(source, R.id.ToMemberNameLayout, "field 'ToMemberNameLayout'");
    target.ToMemberNameLayout = finder.castView(view, R.id.ToMemberNameLayout, "field 'ToMemberNameLayout'");
    view = finder.findRequiredView(source, R.id.amount, "field 'Amount'");
    target.Amount = finder.castView(view, R.id.amount, "field 'Amount'");
    view = finder.findRequiredView(source, R.id.remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.remark, "field 'Remark'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.previous, "field 'previous'");
    target.previous = finder.castView(view, R.id.previous, "field 'previous'");
  }

  /**
   * Clears exactly the fields that bind assigned and touches no listeners, because this binder
   * sets none.
   */
  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.ToMemberCode = null;
    target.ToMemberName = null;
    target.ToMemberNameLayout = null;
    target.Amount = null;
    target.Remark = null;
    target.next = null;
    target.previous = null;
  }
}
