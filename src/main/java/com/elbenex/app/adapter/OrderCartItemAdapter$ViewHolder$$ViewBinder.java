/*
 * Connects the nine views of a cart row to OrderCartItemAdapter.ViewHolder. bind finds each view
 * by its layout id, casts it to the field's type and stores it, and unbind sets every field back
 * to null. The holder's constructor call ButterKnife.bind(this, view) reaches this class by its
 * name.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.loopj.android.image.SmartImageView;

public class OrderCartItemAdapter$ViewHolder$$ViewBinder<T extends OrderCartItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted string names the holder field, not the id, so a missing R.id.text is reported as
    // field 'productName'. A missing id or a view of the wrong type makes the bind fail.
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = finder.castView(view, R.id.selected, "field 'selected'");
    view = finder.findRequiredView(source, R.id.image, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.count, "field 'productCount'");
    target.productCount = finder.castView(view, R.id.count, "field 'productCount'");
    view = finder.findRequiredView(source, R.id.text, "field 'productName'");
    target.productName = finder.castView(view, R.id.text, "field 'productName'");
    view = finder.findRequiredView(source, R.id.text1, "field 'productNo'");
    target.productNo = finder.castView(view, R.id.text1, "field 'productNo'");
    view = finder.findRequiredView(source, R.id.text2, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.text2, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_pv, "field 'productPV'");
    target.productPV = finder.castView(view, R.id.product_pv, "field 'productPV'");
    view = finder.findRequiredView(source, R.id.increase, "field 'increase'");
    target.increase = finder.castView(view, R.id.increase, "field 'increase'");
    view = finder.findRequiredView(source, R.id.decrease, "field 'decrease'");
    target.decrease = finder.castView(view, R.id.decrease, "field 'decrease'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.selected = null;
    target.productImage = null;
    target.productCount = null;
    target.productName = null;
    target.productNo = null;
    target.productPrice = null;
    target.productPV = null;
    target.increase = null;
    target.decrease = null;
  }
}
