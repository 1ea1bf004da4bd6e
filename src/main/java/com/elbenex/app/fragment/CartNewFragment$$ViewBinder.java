/*
 * Binds the cart fragment's view fields to their layout views by resource id and wires the next
 * button to the fragment's checkout handler. Each field is looked up with findRequiredView, which
 * fails with the given description if the id is missing, then castView casts it to the field's
 * type. unbind nulls the same nine fields so the fragment keeps no views after its view is
 * destroyed.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

/**
 * Used by ButterKnife.bind(this, view) in the fragment's onCreateView and by ButterKnife.unbind in
 * onDestroyView.
 */
public class CartNewFragment$$ViewBinder<T extends CartNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated fragment view; every lookup is required, so a layout without one of
   * these ids stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title=finder.castView(view,R.id.title,"field 'title'");
    view = finder.findRequiredView(source, R.id.select_all_1, "field 'checkedAll1'");
    target.checkedAll1 = finder.castView(view, R.id.select_all_1, "field 'checkedAll1'");
    view = finder.findRequiredView(source, R.id.delete_from_cart, "field 'deleteFromCart'");
    target.deleteFromCart = finder.castView(view, R.id.delete_from_cart, "field 'deleteFromCart'");
    view = finder.findRequiredView(source, R.id.recyclelistview, "field 'listView'");
    target.listView = finder.castView(view, R.id.recyclelistview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.total_pv, "field 'totalPv'");
    target.totalPv = finder.castView(view, R.id.total_pv, "field 'totalPv'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.img_cart_no, "field 'img_cart_no'");
    target.img_cart_no = finder.castView(view, R.id.img_cart_no, "field 'img_cart_no'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
    // The next button is not stored in a field; only its click listener is set.
    // DebouncingOnClickListener ignores clicks that arrive too close together, so repeated taps do
    // not open several order dialogs.
    view = finder.findRequiredView(source, R.id.next, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title= null;
    target.checkedAll1 = null;
    target.deleteFromCart = null;
    target.listView = null;
    target.totalPrice = null;
    target.totalPv = null;
    target.layout = null;
    target.img_cart_no = null;
    target.layout_bottom = null;
  }
}
