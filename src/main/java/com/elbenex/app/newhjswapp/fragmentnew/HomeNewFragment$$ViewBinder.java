/*
 * Connects HomeNewFragment's fields to the views of an inflated layout and detaches them again.
 * bind finds each view by resource id in the source, casts it to the type of the matching field
 * and stores it on the target. Six of those views also get a debounced click listener that
 * forwards to target.onViewClicked. unbind sets each field that bind assigned back to null, so
 * bind must run after the layout exists and unbind once the fragment stops using the views.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.elbenex.app.ui.refresh.SuperEasyRefreshLayout;
import com.youth.banner.Banner;

/**
 * Typed on T so the same binder serves HomeNewFragment or a subclass; it writes the target's
 * fields directly, so those fields cannot be private.
 */
public class HomeNewFragment$$ViewBinder<T extends HomeNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids stops binding
   * with an exception whose message carries the quoted field description; fields assigned before
   * that point keep their values. target is final because the anonymous click listeners capture
   * it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it matters only where a listener follows the cast,
    // because setOnClickListener is called on the view just found.
    View view;
    // castView returns the view typed as the field being assigned; if the view in the layout has
    // another class, it fails with a message naming the same field instead of a bare
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rvTopClassification, "field 'rvTopClassification'");
    target.rvTopClassification = finder.castView(view, R.id.rvTopClassification, "field 'rvTopClassification'");
    // The description names both the field and the click method because this one view is used for
    // both; the listener below goes on the same view object.
    view = finder.findRequiredView(source, R.id.layoutSearchs, "field 'layoutSearchs' and method 'onViewClicked'");
    target.layoutSearchs = finder.castView(view, R.id.layoutSearchs, "field 'layoutSearchs'");
    // DebouncingOnClickListener passes one click through and ignores further clicks until it
    // re-enables itself on a later main-thread pass, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every debounced view reports to the same onViewClicked, which tells them apart by
        // view.getId(); p0 is the view that was clicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvSmallIcons, "field 'rvSmallIcons'");
    target.rvSmallIcons = finder.castView(view, R.id.rvSmallIcons, "field 'rvSmallIcons'");
    view = finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tvSite, "field 'tvSite'");
    target.tvSite = finder.castView(view, R.id.tvSite, "field 'tvSite'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvBranchTime, "field 'tvBranchTime'");
    target.tvBranchTime = finder.castView(view, R.id.tvBranchTime, "field 'tvBranchTime'");
    view = finder.findRequiredView(source, R.id.tvSecondTime, "field 'tvSecondTime'");
    target.tvSecondTime = finder.castView(view, R.id.tvSecondTime, "field 'tvSecondTime'");
    view = finder.findRequiredView(source, R.id.layoutDiscount, "field 'layoutDiscount'");
    target.layoutDiscount = finder.castView(view, R.id.layoutDiscount, "field 'layoutDiscount'");
    view = finder.findRequiredView(source, R.id.tvProductNameOne, "field 'tvProductNameOne'");
    target.tvProductNameOne = finder.castView(view, R.id.tvProductNameOne, "field 'tvProductNameOne'");
    view = finder.findRequiredView(source, R.id.ivProductImgOne, "field 'ivProductImgOne'");
    target.ivProductImgOne = finder.castView(view, R.id.ivProductImgOne, "field 'ivProductImgOne'");
    // The layout id is ivivProductImgTwo while the field is ivProductImgTwo, so the id in the
    // lookup, the cast and the field's @Bind must change together.
    view = finder.findRequiredView(source, R.id.ivivProductImgTwo, "field 'ivivProductImgTwo'");
    target.ivProductImgTwo = finder.castView(view, R.id.ivivProductImgTwo, "field 'ivivProductImgTwo'");
    view = finder.findRequiredView(source, R.id.tvPriceOne, "field 'tvPriceOne'");
    target.tvPriceOne = finder.castView(view, R.id.tvPriceOne, "field 'tvPriceOne'");
    view = finder.findRequiredView(source, R.id.tvOldPriceOne, "field 'tvOldPriceOne'");
    target.tvOldPriceOne = finder.castView(view, R.id.tvOldPriceOne, "field 'tvOldPriceOne'");
    view = finder.findRequiredView(source, R.id.tvPriceTow, "field 'tvPriceTow'");
    target.tvPriceTow = finder.castView(view, R.id.tvPriceTow, "field 'tvPriceTow'");
    view = finder.findRequiredView(source, R.id.tvOldPriceTow, "field 'tvOldPriceTow'");
    target.tvOldPriceTow = finder.castView(view, R.id.tvOldPriceTow, "field 'tvOldPriceTow'");
    // Same id and field mismatch as the second image, here for the third product image.
    view = finder.findRequiredView(source, R.id.ivivProductImgThree, "field 'ivivProductImgThree'");
    target.ivProductImgThree = finder.castView(view, R.id.ivivProductImgThree, "field 'ivivProductImgThree'");
    view = finder.findRequiredView(source, R.id.layoutDiscountContetn, "field 'layoutDiscountContetn'");
    target.layoutDiscountContetn = finder.castView(view, R.id.layoutDiscountContetn, "field 'layoutDiscountContetn'");
    view = finder.findRequiredView(source, R.id.layoutDiscountAll, "field 'layoutDiscountAll'");
    target.layoutDiscountAll = finder.castView(view, R.id.layoutDiscountAll, "field 'layoutDiscountAll'");
    view = finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'");
    target.ivRecommend = finder.castView(view, R.id.ivRecommend, "field 'ivRecommend'");
    view = finder.findRequiredView(source, R.id.layoutRecommend, "field 'layoutRecommend' and method 'onViewClicked'");
    target.layoutRecommend = finder.castView(view, R.id.layoutRecommend, "field 'layoutRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvRecommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rvRecommend, "field 'rvRecommend'");
    view = finder.findRequiredView(source, R.id.tvProduct, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.tvProduct, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.layoutProductTitle, "field 'layoutProductTitle'");
    target.layoutProductTitle = finder.castView(view, R.id.layoutProductTitle, "field 'layoutProductTitle'");
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
    // No listener is attached to the refresh layout here; the fragment sets its refresh and
    // load-more listeners itself in initListener.
    view = finder.findRequiredView(source, R.id.serlSwipeRefreshLayout, "field 'serlSwipeRefreshLayout'");
    target.serlSwipeRefreshLayout = finder.castView(view, R.id.serlSwipeRefreshLayout, "field 'serlSwipeRefreshLayout'");
    // The three flash sale slot containers all forward to onViewClicked, which handles their three
    // ids as one case.
    view = finder.findRequiredView(source, R.id.layoutDiscountContetnOne, "field 'layoutDiscountContetnOne' and method 'onViewClicked'");
    target.layoutDiscountContetnOne = finder.castView(view, R.id.layoutDiscountContetnOne, "field 'layoutDiscountContetnOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutDiscountContetnTwo, "field 'layoutDiscountContetnTwo' and method 'onViewClicked'");
    target.layoutDiscountContetnTwo = finder.castView(view, R.id.layoutDiscountContetnTwo, "field 'layoutDiscountContetnTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutlayoutDiscountContetnThree, "field 'layoutlayoutDiscountContetnThree' and method 'onViewClicked'");
    target.layoutlayoutDiscountContetnThree = finder.castView(view, R.id.layoutlayoutDiscountContetnThree, "field 'layoutlayoutDiscountContetnThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProductNameTwo, "field 'tvProductNameTwo'");
    target.tvProductNameTwo = finder.castView(view, R.id.tvProductNameTwo, "field 'tvProductNameTwo'");
    view = finder.findRequiredView(source, R.id.tvProductNameThree, "field 'tvProductNameThree'");
    target.tvProductNameThree = finder.castView(view, R.id.tvProductNameThree, "field 'tvProductNameThree'");
    view = finder.findRequiredView(source, R.id.tvLiebOne, "field 'tvLiebOne'");
    target.tvLiebOne = finder.castView(view, R.id.tvLiebOne, "field 'tvLiebOne'");
    view = finder.findRequiredView(source, R.id.tvLiebTwo, "field 'tvLiebTwo'");
    target.tvLiebTwo = finder.castView(view, R.id.tvLiebTwo, "field 'tvLiebTwo'");
    // ivKeFu is the last view with a click forward; ivVideo and bVideo after it are only bound.
    view = finder.findRequiredView(source, R.id.ivKeFu, "field 'ivKeFu' and method 'onViewClicked'");
    target.ivKeFu = finder.castView(view, R.id.ivKeFu, "field 'ivKeFu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view = finder.findRequiredView(source, R.id.bVideo, "field 'bVideo'");
    target.bVideo = finder.castView(view, R.id.bVideo, "field 'bVideo'");
  }

  /**
   * Clears each field bind assigned, in the same order, so the fragment no longer holds its views;
   * the click listeners stay on the views, and any later read of these fields from the fragment
   * gets null.
   */
  @Override
  public void unbind(T target) {
    target.banner = null;
    target.rvTopClassification = null;
    target.layoutSearchs = null;
    target.rvSmallIcons = null;
    target.tvDiscount = null;
    target.tvSite = null;
    target.tvTime = null;
    target.tvBranchTime = null;
    target.tvSecondTime = null;
    target.layoutDiscount = null;
    target.tvProductNameOne = null;
    target.ivProductImgOne = null;
    target.ivProductImgTwo = null;
    target.tvPriceOne = null;
    target.tvOldPriceOne = null;
    target.tvPriceTow = null;
    target.tvOldPriceTow = null;
    target.ivProductImgThree = null;
    target.layoutDiscountContetn = null;
    target.layoutDiscountAll = null;
    target.ivRecommend = null;
    target.layoutRecommend = null;
    target.rvRecommend = null;
    target.tvProduct = null;
    target.layoutProductTitle = null;
    target.rvProductList = null;
    target.serlSwipeRefreshLayout = null;
    target.layoutDiscountContetnOne = null;
    target.layoutDiscountContetnTwo = null;
    target.layoutlayoutDiscountContetnThree = null;
    target.tvProductNameTwo = null;
    target.tvProductNameThree = null;
    target.tvLiebOne = null;
    target.tvLiebTwo = null;
    target.ivKeFu = null;
    target.ivVideo = null;
    target.bVideo = null;
  }
}
