/*
 * Binds the checkout screen's views into the fields of an OrderFormNewActivity and clears them
 * again. bind looks up each required view by its resource id in the source, casts it to the
 * field's declared type and assigns it to the target. Three of those views, the address row, the
 * remarks box and the pay button, also get a click listener that forwards the clicked view to
 * target.onclicks, which branches on the view id. unbind sets the same sixteen fields back to
 * null, so bind must run before the activity touches any of them.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class OrderFormNewActivity$$ViewBinder<T extends OrderFormNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, so a layout missing any of these ids fails
   * here with the quoted field description rather than leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local so that one lookup serves both the field assignment and the
    // listener registration below.
    view = finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onclicks'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a quick double tap
    // from calling onclicks twice, for example opening the address picker twice or submitting the
    // order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.tv_NameAndPhone = finder.castView(finder.findRequiredView(source, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'"), R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");
    target.tv_Address = finder.castView(finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'"), R.id.tv_Address, "field 'tv_Address'");
    target.productListLayout = finder.castView(finder.findRequiredView(source, R.id.layout_product_list, "field 'productListLayout'"), R.id.layout_product_list, "field 'productListLayout'");
    target.ProductTotalPrice = finder.castView(finder.findRequiredView(source, R.id.ProductTotalPrice, "field 'ProductTotalPrice'"), R.id.ProductTotalPrice, "field 'ProductTotalPrice'");
    target.Fee = finder.castView(finder.findRequiredView(source, R.id.Fee, "field 'Fee'"), R.id.Fee, "field 'Fee'");
    target.ToAmount = finder.castView(finder.findRequiredView(source, R.id.ToAmount, "field 'ToAmount'"), R.id.ToAmount, "field 'ToAmount'");
    view = finder.findRequiredView(source, R.id.Remarks, "field 'Remarks' and method 'onclicks'");
    target.Remarks = finder.castView(view, R.id.Remarks, "field 'Remarks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.Prices = finder.castView(finder.findRequiredView(source, R.id.Prices, "field 'Prices'"), R.id.Prices, "field 'Prices'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onclicks'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.leftBack = finder.castView(finder.findRequiredView(source, R.id.left_back, "field 'leftBack'"), R.id.left_back, "field 'leftBack'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.rightMore = finder.castView(finder.findRequiredView(source, R.id.right_more, "field 'rightMore'"), R.id.right_more, "field 'rightMore'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.layoutFee = finder.castView(finder.findRequiredView(source, R.id.layoutFee, "field 'layoutFee'"), R.id.layoutFee, "field 'layoutFee'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'");
  }

  /**
   * Clearing the fields lets the detached views be released; any code that runs after this and
   * reads them will see null.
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
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.layoutFee = null;
    target.tvTip = null;
  }
}
