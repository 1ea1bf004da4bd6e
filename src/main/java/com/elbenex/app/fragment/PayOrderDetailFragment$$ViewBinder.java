/*
 * Wires a PayOrderDetailFragment's views to its fields and its click handler. bind looks up seven
 * required views in the given source and stores them in the target's fields. It then attaches a
 * debounced listener to eight more views, and each listener forwards the click to the target's
 * single onClick method. unbind clears only the seven fields and leaves the listeners on the
 * views. bind must run before the target reads any of those fields.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class PayOrderDetailFragment$$ViewBinder<T extends PayOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails through the Finder when the id is not present in source, and
   * the quoted description names the field or method in that error. castView then casts the view
   * to the field's declared type, so a layout whose view type differs from the field fails at bind
   * time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.OrderType = finder.castView(finder.findRequiredView(source, R.id.OrderType, "field 'OrderType'"), R.id.OrderType, "field 'OrderType'");
    target.PayType = finder.castView(finder.findRequiredView(source, R.id.PayType, "field 'PayType'"), R.id.PayType, "field 'PayType'");
    target.ProductAmount = finder.castView(finder.findRequiredView(source, R.id.ProductAmount, "field 'ProductAmount'"), R.id.ProductAmount, "field 'ProductAmount'");
    target.Fee = finder.castView(finder.findRequiredView(source, R.id.Fee, "field 'Fee'"), R.id.Fee, "field 'Fee'");
    target.OrderTotalAmount = finder.castView(finder.findRequiredView(source, R.id.OrderTotalAmount, "field 'OrderTotalAmount'"), R.id.OrderTotalAmount, "field 'OrderTotalAmount'");
    target.rePayDetail = finder.castView(finder.findRequiredView(source, R.id.re_pay_detail, "field 'rePayDetail'"), R.id.re_pay_detail, "field 'rePayDetail'");
    target.linPayWay = finder.castView(finder.findRequiredView(source, R.id.lin_pay_way, "field 'linPayWay'"), R.id.lin_pay_way, "field 'linPayWay'");
    // The view local is reused for each clickable id. Each id gets its own
    // DebouncingOnClickListener, which suppresses rapid repeat clicks before calling doClick.
    // Every doClick passes the view to target.onClick, which tells the buttons apart by switching
    // on the view's id.
    view = finder.findRequiredView(source, R.id.image_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_pay_way, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_zfb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_unionpay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the seven view fields so the target no longer holds views that have been destroyed. The
   * fragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.OrderType = null;
    target.PayType = null;
    target.ProductAmount = null;
    target.Fee = null;
    target.OrderTotalAmount = null;
    target.rePayDetail = null;
    target.linPayWay = null;
  }
}
