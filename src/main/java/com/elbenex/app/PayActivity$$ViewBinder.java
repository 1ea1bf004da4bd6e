/*
 * Looks up each view of the payment screen by resource id in the given source, casts it to the
 * field's type and stores it on a PayActivity. The four method radio buttons and the pay button
 * also get click listeners that all call the activity's topay, which tells them apart by view id.
 * unbind clears the same eighteen fields again. Every lookup is required, so bind has to run after
 * the layout holding these ids has been set.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets one binder serve PayActivity and any subclass, since it only touches fields
 * declared on PayActivity.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches and target receives the views. Each description string
   * appears in the error raised when a required view is missing, which makes the failing id easy
   * to find.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.tv_ProductPrice, "field 'tv_ProductPrice'");
    target.tv_ProductPrice = finder.castView(view, R.id.tv_ProductPrice, "field 'tv_ProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_Fee, "field 'tv_Fee'");
    target.tv_Fee = finder.castView(view, R.id.tv_Fee, "field 'tv_Fee'");
    view = finder.findRequiredView(source, R.id.tv_ToAmount, "field 'tv_ToAmount'");
    target.tv_ToAmount = finder.castView(view, R.id.tv_ToAmount, "field 'tv_ToAmount'");
    view = finder.findRequiredView(source, R.id.layout_WX, "field 'layout_WX'");
    target.layout_WX = finder.castView(view, R.id.layout_WX, "field 'layout_WX'");
    view = finder.findRequiredView(source, R.id.layout_ZFB, "field 'layout_ZFB'");
    target.layout_ZFB = finder.castView(view, R.id.layout_ZFB, "field 'layout_ZFB'");
    view = finder.findRequiredView(source, R.id.layout_YL, "field 'layout_YL'");
    target.layout_YL = finder.castView(view, R.id.layout_YL, "field 'layout_YL'");
    view = finder.findRequiredView(source, R.id.layout_YE, "field 'layout_YE'");
    target.layout_YE = finder.castView(view, R.id.layout_YE, "field 'layout_YE'");
    view = finder.findRequiredView(source, R.id.layout_Result, "field 'layout_Result'");
    target.layout_Result = finder.castView(view, R.id.layout_Result, "field 'layout_Result'");
    // The description names both the field and the method, so a missing rb_WX reports that the
    // click binding failed as well.
    view = finder.findRequiredView(source, R.id.rb_WX, "field 'rbWX' and method 'topay'");
    target.rbWX = finder.castView(view, R.id.rb_WX, "field 'rbWX'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not run topay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; topay reads its id and sets mode 1 for this button.
        target.topay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_ZFB, "field 'rbZFB' and method 'topay'");
    target.rbZFB = finder.castView(view, R.id.rb_ZFB, "field 'rbZFB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_YL, "field 'rbYL' and method 'topay'");
    target.rbYL = finder.castView(view, R.id.rb_YL, "field 'rbYL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_YE, "field 'rbYE' and method 'topay'");
    target.rbYE = finder.castView(view, R.id.rb_YE, "field 'rbYE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topay(p0);
      }
    });
    // The pay button goes through the same topay; its id selects the confirm-and-pay branch
    // instead of a method choice.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'topay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topay(p0);
      }
    });
    // The group gets no listener here; the checked state is kept by topay checking and unchecking
    // each button itself.
    view = finder.findRequiredView(source, R.id.radioGroupButton, "field 'radioGroupButton'");
    target.radioGroupButton = finder.castView(view, R.id.radioGroupButton, "field 'radioGroupButton'");
    view = finder.findRequiredView(source, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");
    target.tv_NameAndPhone = finder.castView(view, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");
    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'");
    target.tv_Address = finder.castView(view, R.id.tv_Address, "field 'tv_Address'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.text1 = null;
    target.text2 = null;
    target.tv_ProductPrice = null;
    target.tv_Fee = null;
    target.tv_ToAmount = null;
    target.layout_WX = null;
    target.layout_ZFB = null;
    target.layout_YL = null;
    target.layout_YE = null;
    target.layout_Result = null;
    target.rbWX = null;
    target.rbZFB = null;
    target.rbYL = null;
    target.rbYE = null;
    target.pay = null;
    target.radioGroupButton = null;
    target.tv_NameAndPhone = null;
    target.tv_Address = null;
  }
}
