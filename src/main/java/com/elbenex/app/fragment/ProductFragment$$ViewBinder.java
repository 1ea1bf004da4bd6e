/*
 * Looks up each of the five product views in the source by its id, casts it to the type of its
 * field and stores it on the ProductFragment. unbind sets the same five fields back to null, so
 * the fragment keeps no view references once its view is gone. bind has to run before any code
 * reads those fields.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.loopj.android.image.SmartImageView;

public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source, and the quoted text names the field
    // it was looking for.
    view = finder.findRequiredView(source, R.id.ProductImage, "field 'ProductImage'");
    target.ProductImage = finder.castView(view, R.id.ProductImage, "field 'ProductImage'");
    view = finder.findRequiredView(source, R.id.ProductName, "field 'productName'");
    target.productName = finder.castView(view, R.id.ProductName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.ProductCode, "field 'productCode'");
    target.productCode = finder.castView(view, R.id.ProductCode, "field 'productCode'");
    view = finder.findRequiredView(source, R.id.product_content, "field 'productContent'");
    target.productContent = finder.castView(view, R.id.product_content, "field 'productContent'");
    view = finder.findRequiredView(source, R.id.ProductPrice, "field 'ProductPrice'");
    target.ProductPrice = finder.castView(view, R.id.ProductPrice, "field 'ProductPrice'");
  }

  @Override public void unbind(T target) {
    target.ProductImage = null;
    target.productName = null;
    target.productCode = null;
    target.productContent = null;
    target.ProductPrice = null;
  }
}
