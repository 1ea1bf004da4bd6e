/*
 * Generated binder that fills the ProductDetailsActivity view fields from the layout and sends
 * clicks on six of those views to the activity's single onclicks method. bind looks each view up
 * by id through the finder, which fails with the quoted description if the view is missing, and
 * then casts it to the field's type. For a view that also takes a click, the found view is held in
 * the local variable so the listener goes on that same view. unbind clears the same sixteen fields
 * that bind sets.
 */
package com.elbenex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;

public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is final so the anonymous listeners below can capture it and call its onclicks with
   * the clicked view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Refresh, "field 'Refresh' and method 'onclicks'");
    target.Refresh = finder.castView(view, R.id.Refresh, "field 'Refresh'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a quick double tap reaches onclicks once. onclicks then tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Commodity, "field 'tv_Commodity' and method 'onclicks'");
    target.tv_Commodity = finder.castView(view, R.id.tv_Commodity, "field 'tv_Commodity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Details, "field 'tv_Details' and method 'onclicks'");
    target.tv_Details = finder.castView(view, R.id.tv_Details, "field 'tv_Details'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, because nothing else
    // needs the found view.
    target.lt_CommodityAndDetails = finder.castView(finder.findRequiredView(source, R.id.lt_CommodityAndDetails, "field 'lt_CommodityAndDetails'"), R.id.lt_CommodityAndDetails, "field 'lt_CommodityAndDetails'");
    target.roll_view_pager = finder.castView(finder.findRequiredView(source, R.id.roll_view_pager, "field 'roll_view_pager'"), R.id.roll_view_pager, "field 'roll_view_pager'");
    target.tv_ProductName = finder.castView(finder.findRequiredView(source, R.id.tv_ProductName, "field 'tv_ProductName'"), R.id.tv_ProductName, "field 'tv_ProductName'");
    target.tv_Simple = finder.castView(finder.findRequiredView(source, R.id.tv_Simple, "field 'tv_Simple'"), R.id.tv_Simple, "field 'tv_Simple'");
    target.tv_Price = finder.castView(finder.findRequiredView(source, R.id.tv_Price, "field 'tv_Price'"), R.id.tv_Price, "field 'tv_Price'");
    target.ProductDailylist = finder.castView(finder.findRequiredView(source, R.id.ProductDailylist, "field 'ProductDailylist'"), R.id.ProductDailylist, "field 'ProductDailylist'");
    // The field is named webView but the layout id is wv_webView. The description strings use the
    // field name, so an error message names webView.
    target.webView = finder.castView(finder.findRequiredView(source, R.id.wv_webView, "field 'webView'"), R.id.wv_webView, "field 'webView'");
    // The id vehicle is stored in the field cartButton, while the messages still say 'vehicle'.
    // onclicks matches this view by R.id.vehicle.
    view = finder.findRequiredView(source, R.id.vehicle, "field 'vehicle' and method 'onclicks'");
    target.cartButton = finder.castView(view, R.id.vehicle, "field 'vehicle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.product_Count = finder.castView(finder.findRequiredView(source, R.id.product_Count, "field 'product_Count'"), R.id.product_Count, "field 'product_Count'");
    view = finder.findRequiredView(source, R.id.shopping_cart, "field 'shopping_cart' and method 'onclicks'");
    target.shopping_cart = finder.castView(view, R.id.shopping_cart, "field 'shopping_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_immediately, "field 'buy_immediately' and method 'onclicks'");
    target.buy_immediately = finder.castView(view, R.id.buy_immediately, "field 'buy_immediately'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.layout_Title = finder.castView(finder.findRequiredView(source, R.id.layout_Title, "field 'layout_Title'"), R.id.layout_Title, "field 'layout_Title'");
    target.ImgSellOut = finder.castView(finder.findRequiredView(source, R.id.ImgSellOut, "field 'ImgSellOut'"), R.id.ImgSellOut, "field 'ImgSellOut'");
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views and keep a
   * reference to the target until the views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.Refresh = null;
    target.tv_Commodity = null;
    target.tv_Details = null;
    target.lt_CommodityAndDetails = null;
    target.roll_view_pager = null;
    target.tv_ProductName = null;
    target.tv_Simple = null;
    target.tv_Price = null;
    target.ProductDailylist = null;
    target.webView = null;
    target.cartButton = null;
    target.product_Count = null;
    target.shopping_cart = null;
    target.buy_immediately = null;
    target.layout_Title = null;
    target.ImgSellOut = null;
  }
}
