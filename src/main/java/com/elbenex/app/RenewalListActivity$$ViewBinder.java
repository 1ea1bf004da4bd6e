/*
 * Binds RenewalListActivity's orderTypeRadioGroup field to the required view with id
 * OrderTypeRadioGroup, casting it to the field's type; unbind sets the field back to null.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class RenewalListActivity$$ViewBinder<T extends com.elbenex.app.RenewalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.OrderTypeRadioGroup, "field 'orderTypeRadioGroup'");
    target.orderTypeRadioGroup = finder.castView(view, R.id.OrderTypeRadioGroup, "field 'orderTypeRadioGroup'");
  }

  @Override public void unbind(T target) {
    target.orderTypeRadioGroup = null;
  }
}
