/*
 * Binds the group-buy order form's views for ButterKnife. bind looks up ten views in the source,
 * casts each one to its field type and stores it on the target. Three of those views also get a
 * debounced click listener that forwards to the activity's onclicks. unbind clears the same ten
 * fields so the activity stops holding the views.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class OrderFormGroupBuyActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.OrderFormGroupBuyActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public  void bind(ButterKnife.Finder finder, final T target, Object source) {

    // One variable is reused for every lookup, so each listener has to be attached right after its
    // own lookup and before view is reassigned.
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and this string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onclicks'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap runs onclicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");
    target.tv_NameAndPhone = finder.castView(view, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");

    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'");
    target.tv_Address = finder.castView(view, R.id.tv_Address, "field 'tv_Address'");

    view = finder.findRequiredView(source, R.id.layout_product_list, "field 'productListLayout'");
    target.productListLayout = finder.castView(view, R.id.layout_product_list, "field 'productListLayout'");

    view = finder.findRequiredView(source, R.id.ProductTotalPrice, "field 'ProductTotalPrice'");
    target.ProductTotalPrice = finder.castView(view, R.id.ProductTotalPrice, "field 'ProductTotalPrice'");

    view = finder.findRequiredView(source, R.id.Fee, "field 'Fee'");
    target.Fee = finder.castView(view, R.id.Fee, "field 'Fee'");

    view = finder.findRequiredView(source, R.id.ToAmount, "field 'ToAmount'");
    target.ToAmount = finder.castView(view, R.id.ToAmount, "field 'ToAmount'");

    view = finder.findRequiredView(source, R.id.Remarks, "field 'Remarks' and method 'onclicks'");
    target.Remarks = finder.castView(view, R.id.Remarks, "field 'Remarks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.Prices, "field 'Prices'");
    target.Prices = finder.castView(view, R.id.Prices, "field 'Prices'");

    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onclicks'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    
  }

  @Override
  public void unbind(T target) {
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
  }

}
