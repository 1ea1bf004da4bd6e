/*
 * Connects the thirteen views of an order-list row to OrderFragmentAdapter.ViewHolder. bind finds
 * each one by its layout id, casts it to the field's type (ImageView, TextView, Button or
 * LinearLayout) and assigns it, and unbind clears them all. The holder's constructor call
 * ButterKnife.bind(this, view) reaches this class by its name, so the field names here must match
 * the holder's.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class OrderFragmentAdapter$ViewHolder$$ViewBinder<T extends OrderFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id productImage feeds the field ProductImage; the quoted string names that field
    // in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.productImage, "field 'ProductImage'");
    target.ProductImage = finder.castView(view, R.id.productImage, "field 'ProductImage'");
    view = finder.findRequiredView(source, R.id.ProductName, "field 'ProductName'");
    target.ProductName = finder.castView(view, R.id.ProductName, "field 'ProductName'");
    view = finder.findRequiredView(source, R.id.Specifications, "field 'Specifications'");
    target.Specifications = finder.castView(view, R.id.Specifications, "field 'Specifications'");
    view = finder.findRequiredView(source, R.id.Price, "field 'Price'");
    target.Price = finder.castView(view, R.id.Price, "field 'Price'");
    view = finder.findRequiredView(source, R.id.Count, "field 'Count'");
    target.Count = finder.castView(view, R.id.Count, "field 'Count'");
    view = finder.findRequiredView(source, R.id.ProductCount, "field 'ProductCount'");
    target.ProductCount = finder.castView(view, R.id.ProductCount, "field 'ProductCount'");
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.logistics, "field 'logistics'");
    target.logistics = finder.castView(view, R.id.logistics, "field 'logistics'");
    view = finder.findRequiredView(source, R.id.topay, "field 'topay'");
    target.topay = finder.castView(view, R.id.topay, "field 'topay'");
    // Ids and field names are used exactly as spelled, such as invaild and editAdress, so renaming
    // only one side breaks the bind.
    view = finder.findRequiredView(source, R.id.invaild, "field 'invaild'");
    target.invaild = finder.castView(view, R.id.invaild, "field 'invaild'");
    view = finder.findRequiredView(source, R.id.editAdress, "field 'editAdress'");
    target.editAdress = finder.castView(view, R.id.editAdress, "field 'editAdress'");
    view = finder.findRequiredView(source, R.id.waitpay, "field 'waitpay'");
    target.waitpay = finder.castView(view, R.id.waitpay, "field 'waitpay'");
    // The layout field holds the row container that OrderFragmentAdapter makes clickable.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Setting every field to null releases the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ProductImage = null;
    target.ProductName = null;
    target.Specifications = null;
    target.Price = null;
    target.Count = null;
    target.ProductCount = null;
    target.orderAmount = null;
    target.logistics = null;
    target.topay = null;
    target.invaild = null;
    target.editAdress = null;
    target.waitpay = null;
    target.layout = null;
  }
}
