/*
 * Binds the views of ShippingAddressActivity by resource id into its fields and wires two click
 * handlers, then clears those fields again in unbind. bind looks up each view with
 * findRequiredView, casts it to the field's type, and on the select-address and save buttons
 * installs DebouncingOnClickListener callbacks that call toSelect and toSave on the target.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.Address, "field 'Address'");
    // The one view found here is stored in btn_selectAddress and also gets the listener below, so
    // a tap on that label runs toSelect.
    view = finder.findRequiredView(source, R.id.btn_selectAddress, "field 'btn_selectAddress' and method 'toSelect'");
    target.btn_selectAddress = finder.castView(view, R.id.btn_selectAddress, "field 'btn_selectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.toSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.IsDefault, "field 'IsDefault'");
    target.IsDefault = finder.castView(view, R.id.IsDefault, "field 'IsDefault'");
    view = finder.findRequiredView(source, R.id.layout_select_address, "field 'layout_select_address'");
    target.layout_select_address = finder.castView(view, R.id.layout_select_address, "field 'layout_select_address'");
    // btnSave has no field on the target. Only its click is wired to toSave, so unbind has nothing
    // of it to clear.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'toSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.toSave();
      }
    });
  }

  /**
   * Nulls the six fields that bind filled in. The click listeners set in bind are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.Consignee = null;
    target.MobilePhone = null;
    target.Address = null;
    target.btn_selectAddress = null;
    target.IsDefault = null;
    target.layout_select_address = null;
  }
}
