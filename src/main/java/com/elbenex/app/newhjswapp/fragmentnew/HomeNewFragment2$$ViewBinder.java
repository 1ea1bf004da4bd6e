/*
 * Connects HomeNewFragment2's thirty view fields to the views of an inflated layout, and later
 * releases them. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. For nine of those views it also installs a click listener
 * that forwards to target.onViewClicked, so one fragment method handles every tap. unbind sets
 * each of the same fields back to null, and the fragment's async callbacks check for that null
 * before touching a view.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.elbenex.app.ui.refresh.SuperEasyRefreshLayout;
import com.youth.banner.Banner;

public class HomeNewFragment2$$ViewBinder<T extends HomeNewFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an exception instead of leaving a null field. The quoted field and method descriptions
   * passed in are only used in that exception's message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView or setOnClickListener call acts on the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    // vSearch is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.vSearch, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a fast double tap starts only one screen. doClick receives the tapped view, and
    // onViewClicked tells the nine views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.clTitle, "field 'clTitle'");
    target.clTitle = finder.castView(view, R.id.clTitle, "field 'clTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rvSmallIcons, "field 'rvSmallIcons'");
    target.rvSmallIcons = finder.castView(view, R.id.rvSmallIcons, "field 'rvSmallIcons'");
    // For clickable views the field is assigned first and the listener is then attached to the
    // same found view, so the field and the listener refer to one object.
    view = finder.findRequiredView(source, R.id.layoutHotSale, "field 'layoutHotSale' and method 'onViewClicked'");
    target.layoutHotSale = finder.castView(view, R.id.layoutHotSale, "field 'layoutHotSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutLiveBroadcast, "field 'layoutLiveBroadcast' and method 'onViewClicked'");
    target.layoutLiveBroadcast = finder.castView(view, R.id.layoutLiveBroadcast, "field 'layoutLiveBroadcast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutActivityZone, "field 'layoutActivityZone' and method 'onViewClicked'");
    target.layoutActivityZone = finder.castView(view, R.id.layoutActivityZone, "field 'layoutActivityZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLabel1, "field 'tvLabel1'");
    target.tvLabel1 = finder.castView(view, R.id.tvLabel1, "field 'tvLabel1'");
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLabel2, "field 'tvLabel2'");
    target.tvLabel2 = finder.castView(view, R.id.tvLabel2, "field 'tvLabel2'");
    view = finder.findRequiredView(source, R.id.tvSite, "field 'tvSite'");
    target.tvSite = finder.castView(view, R.id.tvSite, "field 'tvSite'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvBranchTime, "field 'tvBranchTime'");
    target.tvBranchTime = finder.castView(view, R.id.tvBranchTime, "field 'tvBranchTime'");
    view = finder.findRequiredView(source, R.id.tvSecondTime, "field 'tvSecondTime'");
    target.tvSecondTime = finder.castView(view, R.id.tvSecondTime, "field 'tvSecondTime'");
    view = finder.findRequiredView(source, R.id.tvLabel3, "field 'tvLabel3'");
    target.tvLabel3 = finder.castView(view, R.id.tvLabel3, "field 'tvLabel3'");
    // ivLooting, ivKeFu, layoutMember and ivImg2 below follow the same field-plus-listener
    // pattern. The remaining ids are bound as fields only.
    view = finder.findRequiredView(source, R.id.ivLooting, "field 'ivLooting' and method 'onViewClicked'");
    target.ivLooting = finder.castView(view, R.id.ivLooting, "field 'ivLooting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bannerGroup, banner and bVideo are all Banner fields bound to different ids. Each lookup is
    // independent, so the order of these bindings does not change the result.
    view = finder.findRequiredView(source, R.id.bannerGroup, "field 'bannerGroup'");
    target.bannerGroup = finder.castView(view, R.id.bannerGroup, "field 'bannerGroup'");
    view = finder.findRequiredView(source, R.id.tvLabel4, "field 'tvLabel4'");
    target.tvLabel4 = finder.castView(view, R.id.tvLabel4, "field 'tvLabel4'");
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
    view = finder.findRequiredView(source, R.id.clBanner, "field 'clBanner'");
    target.clBanner = finder.castView(view, R.id.clBanner, "field 'clBanner'");
    view = finder.findRequiredView(source, R.id.nsvScroll, "field 'nsvScroll'");
    target.nsvScroll = finder.castView(view, R.id.nsvScroll, "field 'nsvScroll'");
    view = finder.findRequiredView(source, R.id.serlSwipeRefreshLayout, "field 'serlSwipeRefreshLayout'");
    target.serlSwipeRefreshLayout = finder.castView(view, R.id.serlSwipeRefreshLayout, "field 'serlSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ivKeFu, "field 'ivKeFu' and method 'onViewClicked'");
    target.ivKeFu = finder.castView(view, R.id.ivKeFu, "field 'ivKeFu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutMember, "field 'layoutMember' and method 'onViewClicked'");
    target.layoutMember = finder.castView(view, R.id.layoutMember, "field 'layoutMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivImg2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = finder.castView(view, R.id.ivImg2, "field 'ivImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bVideo, "field 'bVideo'");
    target.bVideo = finder.castView(view, R.id.bVideo, "field 'bVideo'");
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view = finder.findRequiredView(source, R.id.clBannerVideo, "field 'clBannerVideo'");
    target.clBannerVideo = finder.castView(view, R.id.clBannerVideo, "field 'clBannerVideo'");
  }

  /**
   * Only the fields are reset; the click listeners set in bind stay on the views. After this call
   * every bound field reads null, which is the signal the fragment's late-arriving load callbacks
   * test for.
   */
  @Override
  public void unbind(T target) {
    target.tvLabel = null;
    target.vSearch = null;
    target.tvPosition = null;
    target.clTitle = null;
    target.banner = null;
    target.rvSmallIcons = null;
    target.layoutHotSale = null;
    target.layoutLiveBroadcast = null;
    target.layoutActivityZone = null;
    target.tvLabel1 = null;
    target.ivImg = null;
    target.tvLabel2 = null;
    target.tvSite = null;
    target.tvTime = null;
    target.tvBranchTime = null;
    target.tvSecondTime = null;
    target.tvLabel3 = null;
    target.ivLooting = null;
    target.bannerGroup = null;
    target.tvLabel4 = null;
    target.rvProductList = null;
    target.clBanner = null;
    target.nsvScroll = null;
    target.serlSwipeRefreshLayout = null;
    target.ivKeFu = null;
    target.layoutMember = null;
    target.ivImg2 = null;
    target.bVideo = null;
    target.ivVideo = null;
    target.clBannerVideo = null;
  }
}
