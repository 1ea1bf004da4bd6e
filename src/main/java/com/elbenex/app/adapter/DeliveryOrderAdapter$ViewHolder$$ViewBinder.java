/*
 * Connects the six fields of DeliveryOrderAdapter.ViewHolder to views in its row by resource id
 * through ButterKnife. bind must run before the holder's fields are read, and unbind clears them
 * afterwards.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.loopj.android.image.SmartImageView;

public class DeliveryOrderAdapter$ViewHolder$$ViewBinder<T extends DeliveryOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which fails with the given field description if the
   * id is not in the layout. castView then casts it to the field's declared type, so the
   * productImage view must be a SmartImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.TotalAmount, "field 'TotalAmount'");
    target.TotalAmount = finder.castView(view, R.id.TotalAmount, "field 'TotalAmount'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
  }

  /**
   * Setting every field to null drops the holder's references to the row's views so that view
   * hierarchy can be released.
   */
  @Override public void unbind(T target) {
    target.Consignee = null;
    target.CreationTime = null;
    target.productImage = null;
    target.product_name = null;
    target.TotalAmount = null;
    target.Status = null;
  }
}
