/*
 * Connects views in an inflated layout to the fields of a Best_SellersFragment and clears them
 * again. bind looks up each of six views by id, casts it to its field's type and stores it; the
 * MoreVideo view also gets a click listener that forwards to the fragment's onClicks. unbind nulls
 * the same six fields. bind has to run before the fragment touches any of these fields, and the
 * fragment calls it right after inflating its layout.
 */
package com.elbenex.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.jude.rollviewpager.RollPagerView;

public class Best_SellersFragment$$ViewBinder<T extends Best_SellersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is absent from the layout, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
    target.rollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
    view = finder.findRequiredView(source, R.id.product_img_listview, "field 'productImgListview'");
    target.productImgListview = finder.castView(view, R.id.product_img_listview, "field 'productImgListview'");
    view = finder.findRequiredView(source, R.id.MoreVideo, "field 'MoreVideo' and method 'onClicks'");
    target.MoreVideo = finder.castView(view, R.id.MoreVideo, "field 'MoreVideo'");
    // ButterKnife's debouncing listener ignores a second click that arrives while the first is
    // still being handled, so a fast double tap does not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.Video_listview, "field 'VideoListview'");
    target.VideoListview = finder.castView(view, R.id.Video_listview, "field 'VideoListview'");
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.nestedScroll, "field 'nestedScroll'");
    target.nestedScroll = finder.castView(view, R.id.nestedScroll, "field 'nestedScroll'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView, so the fragment holds no
   * views once its view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.rollViewPager = null;
    target.productImgListview = null;
    target.MoreVideo = null;
    target.VideoListview = null;
    target.rvList = null;
    target.nestedScroll = null;
  }
}
