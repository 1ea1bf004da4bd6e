/*
 * Binds the checkout screen's views into an OrderFormNewActivity. bind looks up each required view
 * by id in source through the Finder, casts it and stores it in the matching target field. It also
 * attaches debouncing click listeners to three of those views, and all three forward to
 * target.onclicks. unbind clears the same twelve fields, so the activity stops holding its views.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderFormNewActivity$$ViewBinder<T extends OrderFormNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent, so every id used
    // here must exist in the inflated layout. The uncast local view is kept so the click listener
    // can be attached after the cast.
    view = finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onclicks'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. A quick double tap therefore reaches onclicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onclicks(clickedView);
      }
    });
    target.tv_NameAndPhone = finder.castView(finder.findRequiredView(source, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'"), R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");
    target.tv_Address = finder.castView(finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'"), R.id.tv_Address, "field 'tv_Address'");
    target.productListLayout = finder.castView(finder.findRequiredView(source, R.id.layout_product_list, "field 'productListLayout'"), R.id.layout_product_list, "field 'productListLayout'");
    target.ProductTotalPrice = finder.castView(finder.findRequiredView(source, R.id.ProductTotalPrice, "field 'ProductTotalPrice'"), R.id.ProductTotalPrice, "field 'ProductTotalPrice'");
    target.Fee = finder.castView(finder.findRequiredView(source, R.id.Fee, "field 'Fee'"), R.id.Fee, "field 'Fee'");
    target.ToAmount = finder.castView(finder.findRequiredView(source, R.id.ToAmount, "field 'ToAmount'"), R.id.ToAmount, "field 'ToAmount'");
    // Remarks gets a click listener as well as a field, so tapping the remark box also goes
    // through onclicks.
    view = finder.findRequiredView(source, R.id.Remarks, "field 'Remarks' and method 'onclicks'");
    target.Remarks = finder.castView(view, R.id.Remarks, "field 'Remarks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onclicks(clickedView);
      }
    });
    target.Prices = finder.castView(finder.findRequiredView(source, R.id.Prices, "field 'Prices'"), R.id.Prices, "field 'Prices'");
    // The next button uses the same debounced listener, so a fast double tap starts Load through
    // onclicks only once.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onclicks'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onclicks(clickedView);
      }
    });
    target.layoutFee = finder.castView(finder.findRequiredView(source, R.id.layoutFee, "field 'layoutFee'"), R.id.layoutFee, "field 'layoutFee'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'");
  }

  /**
   * Must null every field that bind assigns. A field added to bind but not cleared here keeps its
   * view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.layoutAddress = null;
    target.tv_NameAndPhone = null;
    target.tv_Address = null;
    target.productListLayout = null;
    target.ProductTotalPrice = null;
    target.Fee = null;
    target.ToAmount = null;
    target.Remarks = null;
    target.Prices = null;
    target.next = null;
    target.layoutFee = null;
    target.tvTip = null;
  }
}
