/*
 * Binds the eight annotated view fields of a PaySuccessActivity to views found in the given
 * source, and clears them again on unbind. bind looks up each view by resource id, casts it to the
 * field's type and stores it on the target. For the back icon and the OK button it also installs a
 * click listener that forwards to target.onViewClicked. unbind nulls the same fields so the
 * activity stops holding its views.
 */
package com.elbenex.app;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    // The debouncing base class drops a click that comes too soon after another; doClick passes
    // the clicked view on, and the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onViewClicked'");
    target.buttonOk = finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ProductPrice, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_ProductPrice, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_Fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_Fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tv_ToAmount, "field 'tvToAmount'");
    target.tvToAmount = finder.castView(view, R.id.tv_ToAmount, "field 'tvToAmount'");
  }

  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.text1 = null;
    target.buttonOk = null;
    target.tvProductPrice = null;
    target.tvFee = null;
    target.tvToAmount = null;
  }
}
