/*
 * Binds the profile page's layout views to MyFragment's fields and sends their clicks to the
 * fragment. bind finds each view by id under source, casts it to the field's declared type and
 * stores it on the target. Views whose description also names 'onViewClicked' get a click listener
 * that calls target.onViewClicked, so one handler receives all these clicks and has to switch on
 * the view id. unbind sets the same fields back to null. bind has to run before any of these
 * fields is read, and unbind after their last use.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;

/**
 * ButterKnife.bind(this, view) in the fragment runs this binder. The type bound lets a MyFragment
 * subclass reuse the same bindings.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view, and finder does the lookups in it. The quoted descriptions
   * only feed error messages: findRequiredView throws when an id is missing from the layout and
   * names the field and method. Every id below must therefore exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup, so each click listener must be attached before
    // view is reassigned to the next id.
    view = (View) finder.findRequiredView(source, R.id.sdvProfileImage, "field 'sdvProfileImage' and method 'onViewClicked'");
    target.sdvProfileImage = (SimpleDraweeView) finder.castView(view, R.id.sdvProfileImage, "field 'sdvProfileImage'");
    // A debouncing listener ignores a click that arrives before the main thread has handled the
    // last accepted one. A quick double tap then starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a field is set here and no listener, so taps on the name text are not handled.
    view = (View) finder.findRequiredView(source, R.id.tvFullName, "field 'tvFullName'");
    target.tvFullName = (TextView) finder.castView(view, R.id.tvFullName, "field 'tvFullName'");
    // This view's field is typed TextView and it shares onViewClicked with the others. The handler
    // tells them apart only by R.id.
    view = (View) finder.findRequiredView(source, R.id.tvGoSELLER, "field 'tvGoSELLER' and method 'onViewClicked'");
    target.tvGoSELLER = (TextView) finder.castView(view, R.id.tvGoSELLER, "field 'tvGoSELLER'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView throws if the view with this id is not a LinearLayout. The same holds for every
    // cast below against its field type.
    view = (View) finder.findRequiredView(source, R.id.layoutMoreOrder, "field 'layoutMoreOrder' and method 'onViewClicked'");
    target.layoutMoreOrder = (LinearLayout) finder.castView(view, R.id.layoutMoreOrder, "field 'layoutMoreOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvPendingPayment, "field 'tvPendingPayment' and method 'onViewClicked'");
    target.tvPendingPayment = (TextView) finder.castView(view, R.id.tvPendingPayment, "field 'tvPendingPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvStayCollectGoods, "field 'tvStayCollectGoods' and method 'onViewClicked'");
    target.tvStayCollectGoods = (TextView) finder.castView(view, R.id.tvStayCollectGoods, "field 'tvStayCollectGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvStayHairGoods, "field 'tvStayHairGoods' and method 'onViewClicked'");
    target.tvStayHairGoods = (TextView) finder.castView(view, R.id.tvStayHairGoods, "field 'tvStayHairGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvCompleted, "field 'tvCompleted' and method 'onViewClicked'");
    target.tvCompleted = (TextView) finder.castView(view, R.id.tvCompleted, "field 'tvCompleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the field is set here. Taps on balance rows are handled by the adapter the fragment
    // attaches to this RecyclerView.
    view = (View) finder.findRequiredView(source, R.id.rvBalance, "field 'rvBalance'");
    target.rvBalance = (RecyclerView) finder.castView(view, R.id.rvBalance, "field 'rvBalance'");
    view = (View) finder.findRequiredView(source, R.id.tvFirstOrderBalanceName, "field 'tvFirstOrderBalanceName'");
    target.tvFirstOrderBalanceName = (TextView) finder.castView(view, R.id.tvFirstOrderBalanceName, "field 'tvFirstOrderBalanceName'");
    view = (View) finder.findRequiredView(source, R.id.tvFirstOrderBalance, "field 'tvFirstOrderBalance'");
    target.tvFirstOrderBalance = (TextView) finder.castView(view, R.id.tvFirstOrderBalance, "field 'tvFirstOrderBalance'");
    view = (View) finder.findRequiredView(source, R.id.layoutFirstOrderBalance, "field 'layoutFirstOrderBalance' and method 'onViewClicked'");
    target.layoutFirstOrderBalance = (LinearLayout) finder.castView(view, R.id.layoutFirstOrderBalance, "field 'layoutFirstOrderBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvShoppingMallName, "field 'tvShoppingMallName'");
    target.tvShoppingMallName = (TextView) finder.castView(view, R.id.tvShoppingMallName, "field 'tvShoppingMallName'");
    view = (View) finder.findRequiredView(source, R.id.tvShoppingMall, "field 'tvShoppingMall'");
    target.tvShoppingMall = (TextView) finder.castView(view, R.id.tvShoppingMall, "field 'tvShoppingMall'");
    view = (View) finder.findRequiredView(source, R.id.layoutShoppingMall, "field 'layoutShoppingMall' and method 'onViewClicked'");
    target.layoutShoppingMall = (LinearLayout) finder.castView(view, R.id.layoutShoppingMall, "field 'layoutShoppingMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutBalance and LayoutIsSync are bound for display only, with no click routing.
    view = (View) finder.findRequiredView(source, R.id.layoutBalance, "field 'layoutBalance'");
    target.layoutBalance = (LinearLayout) finder.castView(view, R.id.layoutBalance, "field 'layoutBalance'");
    view = (View) finder.findRequiredView(source, R.id.LayoutIsSync, "field 'LayoutIsSync'");
    target.LayoutIsSync = (LinearLayout) finder.castView(view, R.id.LayoutIsSync, "field 'LayoutIsSync'");
    view = (View) finder.findRequiredView(source, R.id.tvActivationProduct, "field 'tvActivationProduct'");
    target.tvActivationProduct = (TextView) finder.castView(view, R.id.tvActivationProduct, "field 'tvActivationProduct'");
    view = (View) finder.findRequiredView(source, R.id.layoutActivationProduct, "field 'layoutActivationProduct' and method 'onViewClicked'");
    target.layoutActivationProduct = (LinearLayout) finder.castView(view, R.id.layoutActivationProduct, "field 'layoutActivationProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutAssemble, "field 'layoutAssemble' and method 'onViewClicked'");
    target.layoutAssemble = (LinearLayout) finder.castView(view, R.id.layoutAssemble, "field 'layoutAssemble'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvModular is cast to RecyclerView despite its prefix, so the layout's view with this id must
    // be a RecyclerView or castView throws.
    view = (View) finder.findRequiredView(source, R.id.tvModular, "field 'tvModular'");
    target.tvModular = (RecyclerView) finder.castView(view, R.id.tvModular, "field 'tvModular'");
    // This is the last clickable view bound. Its click copies the member code in the fragment's
    // handler.
    view = (View) finder.findRequiredView(source, R.id.tvMemberCode, "field 'tvMemberCode' and method 'onViewClicked'");
    target.tvMemberCode = (TextView) finder.castView(view, R.id.tvMemberCode, "field 'tvMemberCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each of the 22 fields that bind set, in the same order. Listeners stay on the views
   * themselves, but the fragment no longer holds the views after this.
   */
  @Override public void unbind(T target) {
    target.sdvProfileImage = null;
    target.tvFullName = null;
    target.tvGoSELLER = null;
    target.layoutMoreOrder = null;
    target.tvPendingPayment = null;
    target.tvStayCollectGoods = null;
    target.tvStayHairGoods = null;
    target.tvCompleted = null;
    target.rvBalance = null;
    target.tvFirstOrderBalanceName = null;
    target.tvFirstOrderBalance = null;
    target.layoutFirstOrderBalance = null;
    target.tvShoppingMallName = null;
    target.tvShoppingMall = null;
    target.layoutShoppingMall = null;
    target.layoutBalance = null;
    target.LayoutIsSync = null;
    target.tvActivationProduct = null;
    target.layoutActivationProduct = null;
    target.layoutAssemble = null;
    target.tvModular = null;
    target.tvMemberCode = null;
  }
}
