/*
 * Connects the six views of one order row to the fields of OrderAdapter.ViewHolder. bind looks up
 * each view by its layout id, casts it to the field's type and stores it, and unbind clears every
 * field. The holder's constructor call ButterKnife.bind(this, view) finds this class by its name.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.loopj.android.image.SmartImageView;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so a row layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.TotalAmount, "field 'TotalAmount'");
    target.TotalAmount = finder.castView(view, R.id.TotalAmount, "field 'TotalAmount'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
  }

  @Override public void unbind(T target) {
    target.Consignee = null;
    target.CreationTime = null;
    target.TotalAmount = null;
    target.Status = null;
    target.productImage = null;
    target.product_name = null;
  }
}
