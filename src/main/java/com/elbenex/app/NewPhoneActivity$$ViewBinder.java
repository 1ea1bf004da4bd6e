/*
 * Binds six views from the layout into NewPhoneActivity's fields by resource id and sends
 * btnSubmit clicks to onViewClicked through ButterKnife's debouncing listener. unbind nulls those
 * six fields again. The submit button is never kept in a field, so unbind leaves its listener in
 * place.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewPhoneActivity$$ViewBinder<T extends NewPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so each of these
    // ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.editOldPhone, "field 'editOldPhone'");
    // castView casts to the declared field type; editOldPhone is declared as a TextView in the
    // activity.
    target.editOldPhone = finder.castView(view, R.id.editOldPhone, "field 'editOldPhone'");
    view = finder.findRequiredView(source, R.id.editNewPhone, "field 'editNewPhone'");
    target.editNewPhone = finder.castView(view, R.id.editNewPhone, "field 'editNewPhone'");
    view = finder.findRequiredView(source, R.id.editLoginPsw, "field 'editLoginPsw'");
    target.editLoginPsw = finder.castView(view, R.id.editLoginPsw, "field 'editLoginPsw'");
    view = finder.findRequiredView(source, R.id.LayoutoldPsw, "field 'LayoutoldPsw'");
    target.LayoutoldPsw = finder.castView(view, R.id.LayoutoldPsw, "field 'LayoutoldPsw'");
    view = finder.findRequiredView(source, R.id.LayoutLoginPsw, "field 'LayoutLoginPsw'");
    target.LayoutLoginPsw = finder.castView(view, R.id.LayoutLoginPsw, "field 'LayoutLoginPsw'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    // Only the listener is attached here; the button is not stored, which is why unbind does not
    // mention it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editOldPhone = null;
    target.editNewPhone = null;
    target.editLoginPsw = null;
    target.LayoutoldPsw = null;
    target.LayoutLoginPsw = null;
    target.tvPhone = null;
  }
}
