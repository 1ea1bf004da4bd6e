/*
 * Connects the activity's views to its fields once the layout is inflated. bind finds each view by
 * id in source, casts it to the type of the field it is stored in, and assigns it to target;
 * unbind sets those same fields back to null. Only layoutAddress and next also get click
 * listeners, and both call target.onViewClicked, which tells them apart by view id.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class PayGroupBuyOrderFromActivity$$ViewBinder<T extends PayGroupBuyOrderFromActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here with an
   * error built from the description string, instead of leaving a null field that init would hit
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvConsignee, "field 'tvConsignee'");
    // castView casts to the type of the field being assigned, so a view of another class under
    // this id, such as a TextView where a RelativeLayout is declared, fails at bind time.
    target.tvConsignee = finder.castView(view, R.id.tvConsignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.layoutCartAddress, "field 'layoutCartAddress'");
    target.layoutCartAddress = finder.castView(view, R.id.layoutCartAddress, "field 'layoutCartAddress'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    // The description names both the field and the handler method because this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap on the address row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
    view = finder.findRequiredView(source, R.id.tvImportTax, "field 'tvImportTax'");
    target.tvImportTax = finder.castView(view, R.id.tvImportTax, "field 'tvImportTax'");
    view = finder.findRequiredView(source, R.id.tvProductToPrice, "field 'tvProductToPrice'");
    target.tvProductToPrice = finder.castView(view, R.id.tvProductToPrice, "field 'tvProductToPrice'");
    view = finder.findRequiredView(source, R.id.tvTotalProductAmount, "field 'tvTotalProductAmount'");
    target.tvTotalProductAmount = finder.castView(view, R.id.tvTotalProductAmount, "field 'tvTotalProductAmount'");
    view = finder.findRequiredView(source, R.id.tvToAmount, "field 'tvToAmount'");
    target.tvToAmount = finder.castView(view, R.id.tvToAmount, "field 'tvToAmount'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    // The same routing as the address row; for next this can start doSave, so the debounce also
    // helps keep a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tvFee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tvBVToAmount, "field 'tvBVToAmount'");
    target.tvBVToAmount = finder.castView(view, R.id.tvBVToAmount, "field 'tvBVToAmount'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to their views,
   * and code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.tvConsignee = null;
    target.tvPhone = null;
    target.layoutCartAddress = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.rvProductList = null;
    target.tvImportTax = null;
    target.tvProductToPrice = null;
    target.tvTotalProductAmount = null;
    target.tvToAmount = null;
    target.tvTotalPrice = null;
    target.next = null;
    target.tvFee = null;
    target.tvBVToAmount = null;
    target.etRemark = null;
    target.ivRight = null;
  }
}
