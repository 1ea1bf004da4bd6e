/*
 * Wires the logistics screen's nine view fields to views in its inflated layout, then releases
 * them again. bind looks up each id with findRequiredView, which treats the view as mandatory and
 * uses the quoted text to name the field if it is absent. castView then converts the view to the
 * field's declared type before it is assigned. unbind nulls exactly the fields that bind set, so
 * the activity stops holding the views after teardown.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.custom.CustomNodeListView;

public class LogisticsActivity$$ViewBinder<T extends com.elbenex.app.LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the view hierarchy passed in by ButterKnife.bind. The local view is reused for
   * each lookup, and each assignment depends only on its own id, so the order of the pairs does
   * not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ProductName, "field 'ProductName'");
    target.ProductName = finder.castView(view, R.id.ProductName, "field 'ProductName'");
    view = finder.findRequiredView(source, R.id.Specifications, "field 'Specifications'");
    target.Specifications = finder.castView(view, R.id.Specifications, "field 'Specifications'");
    view = finder.findRequiredView(source, R.id.Price, "field 'Price'");
    target.Price = finder.castView(view, R.id.Price, "field 'Price'");
    view = finder.findRequiredView(source, R.id.Count, "field 'Count'");
    target.Count = finder.castView(view, R.id.Count, "field 'Count'");
    view = finder.findRequiredView(source, R.id.layout_logistics, "field 'layout_logistics'");
    target.layout_logistics = finder.castView(view, R.id.layout_logistics, "field 'layout_logistics'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.tvExpressCompany, "field 'tvExpressCompany'");
    target.tvExpressCompany = finder.castView(view, R.id.tvExpressCompany, "field 'tvExpressCompany'");
    view = finder.findRequiredView(source, R.id.tvExpressSerialCode, "field 'tvExpressSerialCode'");
    target.tvExpressSerialCode = finder.castView(view, R.id.tvExpressSerialCode, "field 'tvExpressSerialCode'");
  }

  /**
   * Any field added to bind needs a matching null here, or its view stays referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.ProductName = null;
    target.Specifications = null;
    target.Price = null;
    target.Count = null;
    target.layout_logistics = null;
    target.productImage = null;
    target.tvExpressCompany = null;
    target.tvExpressSerialCode = null;
  }
}
