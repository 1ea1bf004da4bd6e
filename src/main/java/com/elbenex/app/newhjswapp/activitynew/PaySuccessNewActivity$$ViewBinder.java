/*
 * Connects PaySuccessNewActivity's view fields to the views in its layout, and sends clicks on the
 * back icon, the OK button and the shop button to the activity's one onViewClicked handler. bind
 * must run after the layout is set, because every lookup is required and fails when an id is
 * absent. unbind clears the same nine fields so the activity no longer holds the views.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class PaySuccessNewActivity$$ViewBinder<T extends PaySuccessNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that also get a listener are fetched once into view and then cast to the field's type.
    // castView fails when the found view is not of that type.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.text1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onViewClicked'");
    target.buttonOk = finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btButtonShop, "field 'btButtonShop' and method 'onViewClicked'");
    target.btButtonShop = finder.castView(view, R.id.btButtonShop, "field 'btButtonShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductPrice = finder.castView(finder.findRequiredView(source, R.id.tv_ProductPrice, "field 'tvProductPrice'"), R.id.tv_ProductPrice, "field 'tvProductPrice'");
    target.tvFee = finder.castView(finder.findRequiredView(source, R.id.tv_Fee, "field 'tvFee'"), R.id.tv_Fee, "field 'tvFee'");
    target.tvToAmount = finder.castView(finder.findRequiredView(source, R.id.tv_ToAmount, "field 'tvToAmount'"), R.id.tv_ToAmount, "field 'tvToAmount'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all nine fields after the activity is done stops later code from touching detached
    // views through them.
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.text1 = null;
    target.buttonOk = null;
    target.btButtonShop = null;
    target.tvProductPrice = null;
    target.tvFee = null;
    target.tvToAmount = null;
  }
}
