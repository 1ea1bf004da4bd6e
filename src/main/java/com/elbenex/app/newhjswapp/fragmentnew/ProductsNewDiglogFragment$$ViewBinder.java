/*
 * Binds the product dialog's views from the inflated layout into the fragment's package-private
 * fields and wires the clickable ones to its single onClick handler. bind must run once the view
 * tree exists, and it assigns every field before any click can arrive. unbind later clears the
 * same fields so the fragment stops referencing views after they are torn down. Both methods touch
 * the same seventeen fields, so any field added to the fragment must be added to both.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;

public class ProductsNewDiglogFragment$$ViewBinder<T extends com.elbenex.app.newhjswapp.fragmentnew.ProductsNewDiglogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up a view by id with findRequiredView, which fails with the given description
   * when the id is absent, and then casts it to the field's declared type. A layout missing any of
   * these ids or using a different widget class stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = (LinearLayout) finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.type_layout, "field 'type_layout'");
    target.type_layout = (LinearLayout) finder.castView(view, R.id.type_layout, "field 'type_layout'");
    view = finder.findRequiredView(source, R.id.image_product, "field 'image_product'");
    target.image_product = (SimpleDraweeView) finder.castView(view, R.id.image_product, "field 'image_product'");
    view = finder.findRequiredView(source, R.id.prices, "field 'prices'");
    target.prices = (TextView) finder.castView(view, R.id.prices, "field 'prices'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.Specification, "field 'Specification'");
    target.Specification = (TextView) finder.castView(view, R.id.Specification, "field 'Specification'");
    // The description names both the field and the onClick method, so an error for a missing view
    // reports both uses of the id.
    view = finder.findRequiredView(source, R.id.button_ok, "field 'button_ok' and method 'onClick'");
    target.button_ok = (Button) finder.castView(view, R.id.button_ok, "field 'button_ok'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on the confirm
    // button reaches onClick once instead of starting two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group itself gets no listener; choosing the order type is tracked only through the three
    // radio buttons' clicks.
    view = finder.findRequiredView(source, R.id.radioGroupID, "field 'radioGroupID'");
    target.radioGroupID = (RadioGroup) finder.castView(view, R.id.radioGroupID, "field 'radioGroupID'");
    view = finder.findRequiredView(source, R.id.Radio1, "field 'Radio1' and method 'onClick'");
    target.Radio1 = (RadioButton) finder.castView(view, R.id.Radio1, "field 'Radio1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Radio2, "field 'Radio2' and method 'onClick'");
    target.Radio2 = (RadioButton) finder.castView(view, R.id.Radio2, "field 'Radio2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Radio3, "field 'Radio3' and method 'onClick'");
    target.Radio3 = (RadioButton) finder.castView(view, R.id.Radio3, "field 'Radio3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quantity field has no listener here; the fragment reads its text itself on focus loss
    // and on confirm.
    view = finder.findRequiredView(source, R.id.product_count, "field 'product_count'");
    target.product_count = (EditText) finder.castView(view, R.id.product_count, "field 'product_count'");
    // reduce and add share the same onClick as the other buttons, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'onClick'");
    target.reduce = (TextView) finder.castView(view, R.id.reduce, "field 'reduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = (TextView) finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layout_type'");
    target.layout_type = (LinearLayout) finder.castView(view, R.id.layout_type, "field 'layout_type'");
    view = finder.findRequiredView(source, R.id.ImgSellOut, "field 'ImgSellOut'");
    target.ImgSellOut = (ImageView) finder.castView(view, R.id.ImgSellOut, "field 'ImgSellOut'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves. After this, any fragment code that touches these fields sees null.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.layout2 = null;
    target.type_layout = null;
    target.image_product = null;
    target.prices = null;
    target.type = null;
    target.Specification = null;
    target.button_ok = null;
    target.radioGroupID = null;
    target.Radio1 = null;
    target.Radio2 = null;
    target.Radio3 = null;
    target.product_count = null;
    target.reduce = null;
    target.add = null;
    target.layout_type = null;
    target.ImgSellOut = null;
  }
}
