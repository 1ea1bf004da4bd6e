/*
 * Binds the product-details screen's views to the fields of ProductDetailsNewActivity, sends
 * clicks on fifteen of them to its single onViewClicked handler, and clears the fields again on
 * unbind. bind finds each view by resource id in the source, casts it to the field's declared type
 * and stores it on the target. unbind sets the same 49 fields back to null. Every lookup is
 * required, so the inflated layout must contain each id before bind runs.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

/**
 * Generic over T so one binder can fill the activity or any subclass of it. The fields it writes
 * have no access modifier on the activity, so this class must stay in the same package to reach
 * them.
 */
public class ProductDetailsNewActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable widget, so the listener is attached to the same view object that
    // was cast into the field.
    View view;
    // The description names both the field and onViewClicked because this one view serves both the
    // field and the click handler.
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, and onViewClicked tells the buttons apart
        // by view.getId().
        target.onViewClicked(p0);
      }
    });
    // The two tab buttons are clickable, but their underline views vProduct and vDetail are not.
    view = finder.findRequiredView(source, R.id.rbProduct, "field 'rbProduct' and method 'onViewClicked'");
    target.rbProduct = finder.castView(view, R.id.rbProduct, "field 'rbProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vProduct and vDetail are declared as plain View, so the found view is stored without
    // castView.
    target.vProduct = finder.findRequiredView(source, R.id.vProduct, "field 'vProduct'");
    view = finder.findRequiredView(source, R.id.rbDetail, "field 'rbDetail' and method 'onViewClicked'");
    target.rbDetail = finder.castView(view, R.id.rbDetail, "field 'rbDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vDetail = finder.findRequiredView(source, R.id.vDetail, "field 'vDetail'");
    // Views that only display data are found and cast in one expression, and no listener is
    // attached to them.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.layoutLoading = finder.castView(finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'"), R.id.layoutLoading, "field 'layoutLoading'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.tvDiscountPrice = finder.castView(finder.findRequiredView(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'"), R.id.tvDiscountPrice, "field 'tvDiscountPrice'");
    target.tvObsoleteAmount = finder.castView(finder.findRequiredView(source, R.id.tvObsoleteAmount, "field 'tvObsoleteAmount'"), R.id.tvObsoleteAmount, "field 'tvObsoleteAmount'");
    target.tvStock = finder.castView(finder.findRequiredView(source, R.id.tvStock, "field 'tvStock'"), R.id.tvStock, "field 'tvStock'");
    target.tvBV = finder.castView(finder.findRequiredView(source, R.id.tvBV, "field 'tvBV'"), R.id.tvBV, "field 'tvBV'");
    target.tvProductName = finder.castView(finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'"), R.id.tvProductName, "field 'tvProductName'");
    target.tvDescribe = finder.castView(finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'"), R.id.tvDescribe, "field 'tvDescribe'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'");
    // layoutSpecificationsView is a plain View field, so no cast is needed. The clickable row
    // layoutSpecifications is bound separately below.
    target.layoutSpecificationsView = finder.findRequiredView(source, R.id.layoutSpecificationsView, "field 'layoutSpecificationsView'");
    target.tvSpecifications = finder.castView(finder.findRequiredView(source, R.id.tvSpecifications, "field 'tvSpecifications'"), R.id.tvSpecifications, "field 'tvSpecifications'");
    // Tapping the specifications row runs onViewClicked, which opens the SKU dialog in
    // specification mode.
    view = finder.findRequiredView(source, R.id.layoutSpecifications, "field 'layoutSpecifications' and method 'onViewClicked'");
    target.layoutSpecifications = finder.castView(view, R.id.layoutSpecifications, "field 'layoutSpecifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutProductTop = finder.castView(finder.findRequiredView(source, R.id.layoutProductTop, "field 'layoutProductTop'"), R.id.layoutProductTop, "field 'layoutProductTop'");
    // Opens the full group-buy list screen through onViewClicked.
    view = finder.findRequiredView(source, R.id.layoutGroupBuyProductMore, "field 'layoutGroupBuyProductMore' and method 'onViewClicked'");
    target.layoutGroupBuyProductMore = finder.castView(view, R.id.layoutGroupBuyProductMore, "field 'layoutGroupBuyProductMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadImg = finder.castView(finder.findRequiredView(source, R.id.ivHeadImg, "field 'ivHeadImg'"), R.id.ivHeadImg, "field 'ivHeadImg'");
    target.tvFullName = finder.castView(finder.findRequiredView(source, R.id.tvFullName, "field 'tvFullName'"), R.id.tvFullName, "field 'tvFullName'");
    target.tvStillBad = finder.castView(finder.findRequiredView(source, R.id.tvStillBad, "field 'tvStillBad'"), R.id.tvStillBad, "field 'tvStillBad'");
    view = finder.findRequiredView(source, R.id.layoutStillBad, "field 'layoutStillBad' and method 'onViewClicked'");
    target.layoutStillBad = finder.castView(view, R.id.layoutStillBad, "field 'layoutStillBad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvProduct = finder.castView(finder.findRequiredView(source, R.id.wvProduct, "field 'wvProduct'"), R.id.wvProduct, "field 'wvProduct'");
    target.nsvScroll = finder.castView(finder.findRequiredView(source, R.id.nsvScroll, "field 'nsvScroll'"), R.id.nsvScroll, "field 'nsvScroll'");
    // The id keeps the spelling ivDateliTop, and onViewClicked matches on R.id.ivDateliTop, so
    // both places must change together.
    view = finder.findRequiredView(source, R.id.ivDateliTop, "field 'ivDateliTop' and method 'onViewClicked'");
    target.ivDateliTop = finder.castView(view, R.id.ivDateliTop, "field 'ivDateliTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutProductDetail = finder.castView(finder.findRequiredView(source, R.id.layoutProductDetail, "field 'layoutProductDetail'"), R.id.layoutProductDetail, "field 'layoutProductDetail'");
    target.wvDetail = finder.castView(finder.findRequiredView(source, R.id.wvDetail, "field 'wvDetail'"), R.id.wvDetail, "field 'wvDetail'");
    target.tvGroupBuyNumber = finder.castView(finder.findRequiredView(source, R.id.tvGroupBuyNumber, "field 'tvGroupBuyNumber'"), R.id.tvGroupBuyNumber, "field 'tvGroupBuyNumber'");
    target.tvGroupBuyAmount = finder.castView(finder.findRequiredView(source, R.id.tvGroupBuyAmount, "field 'tvGroupBuyAmount'"), R.id.tvGroupBuyAmount, "field 'tvGroupBuyAmount'");
    target.tvGroupBuyProvince = finder.castView(finder.findRequiredView(source, R.id.tvGroupBuyProvince, "field 'tvGroupBuyProvince'"), R.id.tvGroupBuyProvince, "field 'tvGroupBuyProvince'");
    view = finder.findRequiredView(source, R.id.layoutGroupBuy, "field 'layoutGroupBuy' and method 'onViewClicked'");
    target.layoutGroupBuy = finder.castView(view, R.id.layoutGroupBuy, "field 'layoutGroupBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutIsGroupBuyProduct = finder.castView(finder.findRequiredView(source, R.id.layoutIsGroupBuyProduct, "field 'layoutIsGroupBuyProduct'"), R.id.layoutIsGroupBuyProduct, "field 'layoutIsGroupBuyProduct'");
    target.ivlblimg = finder.castView(finder.findRequiredView(source, R.id.ivlblimg, "field 'ivlblimg'"), R.id.ivlblimg, "field 'ivlblimg'");
    target.tvProductCount = finder.castView(finder.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount'"), R.id.tvProductCount, "field 'tvProductCount'");
    // The cart entry in the bottom bar. It is a LinearLayout, while the two action buttons below
    // are bound into TextView fields.
    view = finder.findRequiredView(source, R.id.layoutShopping, "field 'layoutShopping' and method 'onViewClicked'");
    target.layoutShopping = finder.castView(view, R.id.layoutShopping, "field 'layoutShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the found view against the field type TextView and fails with the given
    // description if the layout widget is not one.
    view = finder.findRequiredView(source, R.id.btAddShopping, "field 'btAddShopping' and method 'onViewClicked'");
    target.btAddShopping = finder.castView(view, R.id.btAddShopping, "field 'btAddShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy button. onViewClicked handles it without building an intent.
    view = finder.findRequiredView(source, R.id.btBuy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = finder.castView(view, R.id.btBuy, "field 'btBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = finder.castView(finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'"), R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutGroupBuyTime = finder.castView(finder.findRequiredView(source, R.id.layoutGroupBuyTime, "field 'layoutGroupBuyTime'"), R.id.layoutGroupBuyTime, "field 'layoutGroupBuyTime'");
    // The share icon. onViewClicked also checks it against the login state and whether WeChat is
    // installed.
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This RecyclerView is filled by the activity's group-buy list load.
    target.rvGroupBuy = finder.castView(finder.findRequiredView(source, R.id.rvGroupBuy, "field 'rvGroupBuy'"), R.id.rvGroupBuy, "field 'rvGroupBuy'");
    // The play icon starts the inline jsTikTok player. ivVideoBack below stops it.
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two player widgets are only stored. The activity drives jsTikTok through its click
    // handler and superVodPlayerView through its player callbacks.
    target.jsTikTok = finder.castView(finder.findRequiredView(source, R.id.jsTikTok, "field 'jsTikTok'"), R.id.jsTikTok, "field 'jsTikTok'");
    target.superVodPlayerView = finder.castView(finder.findRequiredView(source, R.id.superVodPlayerView, "field 'superVodPlayerView'"), R.id.superVodPlayerView, "field 'superVodPlayerView'");
    view = finder.findRequiredView(source, R.id.ivVideoBack, "field 'ivVideoBack' and method 'onViewClicked'");
    target.ivVideoBack = finder.castView(view, R.id.ivVideoBack, "field 'ivVideoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivLeftBack = null;
    target.rbProduct = null;
    target.vProduct = null;
    target.rbDetail = null;
    target.vDetail = null;
    target.toolbar = null;
    target.layoutLoading = null;
    target.banner = null;
    target.tvDiscountPrice = null;
    target.tvObsoleteAmount = null;
    target.tvStock = null;
    target.tvBV = null;
    target.tvProductName = null;
    target.tvDescribe = null;
    target.tvTip = null;
    target.layoutSpecificationsView = null;
    target.tvSpecifications = null;
    target.layoutSpecifications = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.layoutProductTop = null;
    target.layoutGroupBuyProductMore = null;
    target.ivHeadImg = null;
    target.tvFullName = null;
    target.tvStillBad = null;
    target.layoutStillBad = null;
    target.wvProduct = null;
    target.nsvScroll = null;
    target.ivDateliTop = null;
    target.layoutProductDetail = null;
    target.wvDetail = null;
    target.tvGroupBuyNumber = null;
    target.tvGroupBuyAmount = null;
    target.tvGroupBuyProvince = null;
    target.layoutGroupBuy = null;
    target.layoutIsGroupBuyProduct = null;
    target.ivlblimg = null;
    target.tvProductCount = null;
    target.layoutShopping = null;
    target.btAddShopping = null;
    target.btBuy = null;
    target.layoutBottom = null;
    target.layoutGroupBuyTime = null;
    target.ivShare = null;
    target.rvGroupBuy = null;
    target.ivVideo = null;
    target.jsTikTok = null;
    target.superVodPlayerView = null;
    target.ivVideoBack = null;
  }
}
