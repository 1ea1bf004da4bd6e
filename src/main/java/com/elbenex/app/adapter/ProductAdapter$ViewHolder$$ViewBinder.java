/*
 * Connects the six views of a product row to ProductAdapter.ViewHolder. bind finds each view by
 * its layout id, casts it to the field's type and stores it, and unbind clears them. The holder's
 * constructor call ButterKnife.bind(this, view) reaches this class by its name.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.loopj.android.image.SmartImageView;

public class ProductAdapter$ViewHolder$$ViewBinder<T extends ProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type fails the bind with an error naming the quoted field,
    // here productImage for the id image.
    view = finder.findRequiredView(source, R.id.image, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_no, "field 'productNo'");
    target.productNo = finder.castView(view, R.id.product_no, "field 'productNo'");
    view = finder.findRequiredView(source, R.id.product_pv, "field 'productPv'");
    target.productPv = finder.castView(view, R.id.product_pv, "field 'productPv'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.add_to_cart, "field 'addToCart'");
    target.addToCart = finder.castView(view, R.id.add_to_cart, "field 'addToCart'");
  }

  @Override public void unbind(T target) {
    target.productImage = null;
    target.productName = null;
    target.productNo = null;
    target.productPv = null;
    target.productPrice = null;
    target.addToCart = null;
  }
}
