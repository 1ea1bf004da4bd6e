/*
 * Binds eleven views from OrderActivity's layout into its fields by resource id, and unbind nulls
 * the same eleven. Several field names differ from their ids: InvalidateButton is
 * invalidate_button, PayButton is pay_button, tableLayout is layout_product_list and
 * viewDialogLoading is view_dialog_loading. No click listeners are attached here; OrderActivity
 * sets them in initOrderView. The layout_activity_order and loadingView fields are not touched by
 * this binder.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain all eleven ids, or binding fails with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.OrderCode, "field 'OrderCode'");
    target.OrderCode = finder.castView(view, R.id.OrderCode, "field 'OrderCode'");
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
    target.Phone = finder.castView(view, R.id.Phone, "field 'Phone'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.invalidate_button, "field 'InvalidateButton'");
    target.InvalidateButton = finder.castView(view, R.id.invalidate_button, "field 'InvalidateButton'");
    view = finder.findRequiredView(source, R.id.pay_button, "field 'PayButton'");
    target.PayButton = finder.castView(view, R.id.pay_button, "field 'PayButton'");
    view = finder.findRequiredView(source, R.id.layout_order_pay, "field 'layout_order_pay'");
    target.layout_order_pay = finder.castView(view, R.id.layout_order_pay, "field 'layout_order_pay'");
    view = finder.findRequiredView(source, R.id.tv_ConsigneeAndAddress, "field 'tv_ConsigneeAndAddress'");
    target.tv_ConsigneeAndAddress = finder.castView(view, R.id.tv_ConsigneeAndAddress, "field 'tv_ConsigneeAndAddress'");
    // The product-row container is bound from layout_product_list; the activity appends detail
    // rows and a footer to it.
    view = finder.findRequiredView(source, R.id.layout_product_list, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.layout_product_list, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
    // Only the container is bound here; OrderActivity wraps it in a LoadingView after binding.
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
  }

  @Override public void unbind(T target) {
    target.OrderCode = null;
    target.Consignee = null;
    target.Phone = null;
    target.Status = null;
    target.InvalidateButton = null;
    target.PayButton = null;
    target.layout_order_pay = null;
    target.tv_ConsigneeAndAddress = null;
    target.tableLayout = null;
    target.Remark = null;
    target.viewDialogLoading = null;
  }
}
