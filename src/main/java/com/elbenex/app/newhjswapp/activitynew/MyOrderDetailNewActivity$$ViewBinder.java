/*
 * Connects the order-detail screen's layout views to the fields of MyOrderDetailNewActivity, and
 * disconnects them again. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it on the target. Seven views also get a click listener that forwards to
 * the single target.onViewClicked(View), which tells them apart by id. unbind nulls each field
 * that bind filled, so the activity stops holding those views. bind has to run after the layout
 * has been inflated.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

/**
 * The generic bound lets one binder serve MyOrderDetailNewActivity or any subclass. Each field it
 * writes must be reachable from this package, not private, because the binder assigns them
 * directly.
 */
public class MyOrderDetailNewActivity$$ViewBinder<T extends MyOrderDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields in one pass, in declaration order. source is the object whose view hierarchy
   * is searched, here the activity itself, and finder decides how to search it. If an id is
   * missing, the bind fails at that lookup and any later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the inflated
    // layout. The quoted description goes into that error message, so a renamed id shows which
    // field broke.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    // castView converts the found view to the declared field type, here ImageView. If the layout
    // uses an incompatible widget class for this id, the cast fails with the same field
    // description.
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imgLogcar, "field 'imgLogcar'");
    target.imgLogcar = finder.castView(view, R.id.imgLogcar, "field 'imgLogcar'");
    view = finder.findRequiredView(source, R.id.tvLogsicText, "field 'tvLogsicText'");
    target.tvLogsicText = finder.castView(view, R.id.tvLogsicText, "field 'tvLogsicText'");
    view = finder.findRequiredView(source, R.id.tvLogsicTime, "field 'tvLogsicTime'");
    target.tvLogsicTime = finder.castView(view, R.id.tvLogsicTime, "field 'tvLogsicTime'");
    view = finder.findRequiredView(source, R.id.layoutState, "field 'layoutState'");
    target.layoutState = finder.castView(view, R.id.layoutState, "field 'layoutState'");
    view = finder.findRequiredView(source, R.id.tvNameAndPhone, "field 'tvNameAndPhone'");
    target.tvNameAndPhone = finder.castView(view, R.id.tvNameAndPhone, "field 'tvNameAndPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    view = finder.findRequiredView(source, R.id.layoutProductList, "field 'layoutProductList'");
    target.layoutProductList = finder.castView(view, R.id.layoutProductList, "field 'layoutProductList'");
    view = finder.findRequiredView(source, R.id.tvAssembleState, "field 'tvAssembleState'");
    target.tvAssembleState = finder.castView(view, R.id.tvAssembleState, "field 'tvAssembleState'");
    view = finder.findRequiredView(source, R.id.rvAssembleHeadImg, "field 'rvAssembleHeadImg'");
    // The RecyclerView is only stored here. The activity gives it its layout manager and adapter
    // in onCreate, after bind returns.
    target.rvAssembleHeadImg = finder.castView(view, R.id.rvAssembleHeadImg, "field 'rvAssembleHeadImg'");
    view = finder.findRequiredView(source, R.id.tvProductDiscountPrice, "field 'tvProductDiscountPrice'");
    target.tvProductDiscountPrice = finder.castView(view, R.id.tvProductDiscountPrice, "field 'tvProductDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tvFee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tvDiscountPrice, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tvVoucherAmount, "field 'tvVoucherAmount'");
    target.tvVoucherAmount = finder.castView(view, R.id.tvVoucherAmount, "field 'tvVoucherAmount'");
    view = finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tvOrderCode, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvPayTypeName, "field 'tvPayTypeName'");
    target.tvPayTypeName = finder.castView(view, R.id.tvPayTypeName, "field 'tvPayTypeName'");
    view = finder.findRequiredView(source, R.id.layoutPayTypeName, "field 'layoutPayTypeName'");
    target.layoutPayTypeName = finder.castView(view, R.id.layoutPayTypeName, "field 'layoutPayTypeName'");
    view = finder.findRequiredView(source, R.id.tvCreationTime, "field 'tvCreationTime'");
    target.tvCreationTime = finder.castView(view, R.id.tvCreationTime, "field 'tvCreationTime'");
    view = finder.findRequiredView(source, R.id.tvPayDate, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tvPayDate, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.layoutPayDate, "field 'layoutPayDate'");
    target.layoutPayDate = finder.castView(view, R.id.layoutPayDate, "field 'layoutPayDate'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tvLogisticsName, "field 'tvLogisticsName'");
    target.tvLogisticsName = finder.castView(view, R.id.tvLogisticsName, "field 'tvLogisticsName'");
    view = finder.findRequiredView(source, R.id.tvLogisticsCode, "field 'tvLogisticsCode'");
    target.tvLogisticsCode = finder.castView(view, R.id.tvLogisticsCode, "field 'tvLogisticsCode'");
    view = finder.findRequiredView(source, R.id.layoutLogistics, "field 'layoutLogistics'");
    target.layoutLogistics = finder.castView(view, R.id.layoutLogistics, "field 'layoutLogistics'");
    view = finder.findRequiredView(source, R.id.layoutOrderDetail, "field 'layoutOrderDetail'");
    target.layoutOrderDetail = finder.castView(view, R.id.layoutOrderDetail, "field 'layoutOrderDetail'");
    // The description names both the field and the click method, so a missing view reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled. A fast double tap therefore does not start two requests or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id. A view whose id has no
        // case there does nothing when clicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDetermine, "field 'tvDetermine' and method 'onViewClicked'");
    target.tvDetermine = finder.castView(view, R.id.tvDetermine, "field 'tvDetermine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirmationOfReceipt, "field 'tvConfirmationOfReceipt' and method 'onViewClicked'");
    target.tvConfirmationOfReceipt = finder.castView(view, R.id.tvConfirmationOfReceipt, "field 'tvConfirmationOfReceipt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEvaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = finder.castView(view, R.id.tvEvaluate, "field 'tvEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutLogistic, "field 'layoutLogistic' and method 'onViewClicked'");
    target.layoutLogistic = finder.castView(view, R.id.layoutLogistic, "field 'layoutLogistic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRollBack, "field 'tvRollBack' and method 'onViewClicked'");
    target.tvRollBack = finder.castView(view, R.id.tvRollBack, "field 'tvRollBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'");
    target.layoutLoading = finder.castView(view, R.id.layoutLoading, "field 'layoutLoading'");
    // tvCopy gets only a click handler and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references. Click listeners set in bind stay on the views themselves,
   * and after this call the activity must not touch these fields without binding again.
   */
  @Override public void unbind(T target) {
    // Every field assigned in bind is set back to null here, in the same order. A field added to
    // bind needs a matching line in this method.
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgLogcar = null;
    target.tvLogsicText = null;
    target.tvLogsicTime = null;
    target.layoutState = null;
    target.tvNameAndPhone = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.layoutProductList = null;
    target.tvAssembleState = null;
    target.rvAssembleHeadImg = null;
    target.tvProductDiscountPrice = null;
    target.tvFee = null;
    target.tvDiscountPrice = null;
    target.tvVoucherAmount = null;
    target.tvOrderCode = null;
    target.tvOrderStatus = null;
    target.tvPayTypeName = null;
    target.layoutPayTypeName = null;
    target.tvCreationTime = null;
    target.tvPayDate = null;
    target.layoutPayDate = null;
    target.tvRemark = null;
    target.tvLogisticsName = null;
    target.tvLogisticsCode = null;
    target.layoutLogistics = null;
    target.layoutOrderDetail = null;
    target.tvCancel = null;
    target.tvDetermine = null;
    target.tvConfirmationOfReceipt = null;
    target.tvEvaluate = null;
    target.layoutLogistic = null;
    target.tvRollBack = null;
    target.layoutButton = null;
    target.layoutLoading = null;
  }
}
