/*
 * Binds ApplyCashFormActivity's loading container, two display text views and two input fields by
 * id, and sends taps on the create view to doSaveApplyCashOrder. A missing view or one of the
 * wrong type fails at bind time with the quoted field name. unbind sets the five fields to null.
 * The create view has no field, so only its listener refers to it.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ApplyCashFormActivity$$ViewBinder<T extends ApplyCashFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.viewDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'"), R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.MemberCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'"), R.id.MemberCode, "field 'MemberCode'");
    target.BonusBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.BonusBalance, "field 'BonusBalance'"), R.id.BonusBalance, "field 'BonusBalance'");
    target.Amount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.Amount, "field 'Amount'"), R.id.Amount, "field 'Amount'");
    target.Remark = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.Remark, "field 'Remark'"), R.id.Remark, "field 'Remark'");
    // The create view is looked up only to attach the listener. The debouncing wrapper ignores
    // repeat taps until the first is handled, so a quick double tap starts one save rather than
    // two.
    view = (View) finder.findRequiredView(source, R.id.create, "method 'doSaveApplyCashOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSaveApplyCashOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewDialogLoading = null;
    target.MemberCode = null;
    target.BonusBalance = null;
    target.Amount = null;
    target.Remark = null;
  }
}
