/*
 * Binds each view field of OrderDetailsNewActivity to its layout view and routes clicks on seven
 * of those views to the activity's single onViewClicked handler. bind runs once the content view
 * is set: it looks up each id in source, casts the view to the field's declared type and stores it
 * on the target. unbind clears those same fields. Every field assigned in bind is nulled in
 * unbind, so the two methods must gain or lose fields together.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets bind read and write the activity's package-private view fields and call
 * onViewClicked directly.
 */
public class OrderDetailsNewActivity$$ViewBinder<T extends OrderDetailsNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when the id is not in the inflated layout, so every
   * id listed here must exist in activity_order_details_new. The description string names the
   * field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused by each view that also gets a click listener, so the listener is attached to the same
    // object that was stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the view against the field's type, so changing a field's type in the
    // activity without changing the layout view makes binding fail here.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being dispatched, which keeps a double tap from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, and onViewClicked switches on its id to choose
        // the action.
        target.onViewClicked(p0);
      }
    });
    // tvState is bound as a RelativeLayout even though its name suggests a TextView. The activity
    // only toggles its visibility.
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_State, "field 'tvState'"), R.id.tv_State, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.layout_Logistic, "field 'layout_Logistic' and method 'onViewClicked'");
    target.layout_Logistic = finder.castView(view, R.id.layout_Logistic, "field 'layout_Logistic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameAndPhone = finder.castView(finder.findRequiredView(source, R.id.tv_NameAndPhone, "field 'tvNameAndPhone'"), R.id.tv_NameAndPhone, "field 'tvNameAndPhone'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_Address, "field 'tvAddress'"), R.id.tv_Address, "field 'tvAddress'");
    target.layoutAddress = finder.castView(finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress'"), R.id.layoutAddress, "field 'layoutAddress'");
    // The activity fills this table with one inflated row per product and empties it before each
    // reload.
    target.layoutProductList = finder.castView(finder.findRequiredView(source, R.id.layout_product_list, "field 'layoutProductList'"), R.id.layout_product_list, "field 'layoutProductList'");
    target.tvProductDiscountPrice = finder.castView(finder.findRequiredView(source, R.id.tv_ProductDiscountPrice, "field 'tvProductDiscountPrice'"), R.id.tv_ProductDiscountPrice, "field 'tvProductDiscountPrice'");
    target.tvFee = finder.castView(finder.findRequiredView(source, R.id.tv_Fee, "field 'tvFee'"), R.id.tv_Fee, "field 'tvFee'");
    target.tvToAmount = finder.castView(finder.findRequiredView(source, R.id.tv_ToAmount, "field 'tvToAmount'"), R.id.tv_ToAmount, "field 'tvToAmount'");
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_OrderNumber, "field 'tvOrderNumber'"), R.id.tv_OrderNumber, "field 'tvOrderNumber'");
    // tvCopy, tvCancel, layout_queren, Determine and btRevoke follow the same find, cast and
    // listener pattern as back.
    view = finder.findRequiredView(source, R.id.tv_Copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = finder.castView(view, R.id.tv_Copy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLowerTime = finder.castView(finder.findRequiredView(source, R.id.tv_lowerTime, "field 'tvLowerTime'"), R.id.tv_lowerTime, "field 'tvLowerTime'");
    target.tvPayTime = finder.castView(finder.findRequiredView(source, R.id.tv_PayTime, "field 'tvPayTime'"), R.id.tv_PayTime, "field 'tvPayTime'");
    target.tvMode = finder.castView(finder.findRequiredView(source, R.id.tv_Mode, "field 'tvMode'"), R.id.tv_Mode, "field 'tvMode'");
    target.layoutState = finder.castView(finder.findRequiredView(source, R.id.layout_State, "field 'layoutState'"), R.id.layout_State, "field 'layoutState'");
    view = finder.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_Cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm-receipt button; its visibility is decided by the activity from the order's state
    // flags.
    view = finder.findRequiredView(source, R.id.layout_queren, "field 'layout_queren' and method 'onViewClicked'");
    target.layout_queren = finder.castView(view, R.id.layout_queren, "field 'layout_queren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Determine, "field 'Determine' and method 'onViewClicked'");
    target.Determine = finder.castView(view, R.id.Determine, "field 'Determine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is wrapped by a LoadingView in the activity's onCreate, which shows or hides
    // it around requests.
    target.viewDialogLoading = finder.castView(finder.findRequiredView(source, R.id.dialog_loading_show, "field 'viewDialogLoading'"), R.id.dialog_loading_show, "field 'viewDialogLoading'");
    target.layout_order_detail = finder.castView(finder.findRequiredView(source, R.id.layout_order_detail, "field 'layout_order_detail'"), R.id.layout_order_detail, "field 'layout_order_detail'");
    target.ordertype = finder.castView(finder.findRequiredView(source, R.id.ordertype, "field 'ordertype'"), R.id.ordertype, "field 'ordertype'");
    target.torderCode = finder.castView(finder.findRequiredView(source, R.id.orderCode, "field 'torderCode'"), R.id.orderCode, "field 'torderCode'");
    target.orderStatus = finder.castView(finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'"), R.id.orderStatus, "field 'orderStatus'");
    target.layout_Button = finder.castView(finder.findRequiredView(source, R.id.layout_Button, "field 'layout_Button'"), R.id.layout_Button, "field 'layout_Button'");
    target.logsictext = finder.castView(finder.findRequiredView(source, R.id.logsictext, "field 'logsictext'"), R.id.logsictext, "field 'logsictext'");
    target.logsictime = finder.castView(finder.findRequiredView(source, R.id.logsictime, "field 'logsictime'"), R.id.logsictime, "field 'logsictime'");
    target.layoutLogistics = finder.castView(finder.findRequiredView(source, R.id.layoutLogistics, "field 'layoutLogistics'"), R.id.layoutLogistics, "field 'layoutLogistics'");
    target.tvLogisticsName = finder.castView(finder.findRequiredView(source, R.id.tvLogisticsName, "field 'tvLogisticsName'"), R.id.tvLogisticsName, "field 'tvLogisticsName'");
    target.tvLogisticsCode = finder.castView(finder.findRequiredView(source, R.id.tvLogisticsCode, "field 'tvLogisticsCode'"), R.id.tvLogisticsCode, "field 'tvLogisticsCode'");
    target.TVRemark = finder.castView(finder.findRequiredView(source, R.id.TVRemark, "field 'TVRemark'"), R.id.TVRemark, "field 'TVRemark'");
    // btRevoke is the seventh and last view that gets a click listener.
    view = finder.findRequiredView(source, R.id.btRevoke, "field 'btRevoke' and method 'onViewClicked'");
    target.btRevoke = finder.castView(view, R.id.btRevoke, "field 'btRevoke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 32 fields set in bind so the activity stops holding its views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvState = null;
    target.layout_Logistic = null;
    target.tvNameAndPhone = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.layoutProductList = null;
    target.tvProductDiscountPrice = null;
    target.tvFee = null;
    target.tvToAmount = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvLowerTime = null;
    target.tvPayTime = null;
    target.tvMode = null;
    target.layoutState = null;
    target.tvCancel = null;
    target.layout_queren = null;
    target.Determine = null;
    target.viewDialogLoading = null;
    target.layout_order_detail = null;
    target.ordertype = null;
    target.torderCode = null;
    target.orderStatus = null;
    target.layout_Button = null;
    target.logsictext = null;
    target.logsictime = null;
    target.layoutLogistics = null;
    target.tvLogisticsName = null;
    target.tvLogisticsCode = null;
    target.TVRemark = null;
    target.btRevoke = null;
  }
}
