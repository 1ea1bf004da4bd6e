/*
 * Connects the views of a ClassificationRightFragment layout to the fragment's fields and detaches
 * them again. bind looks up each required view by id in the source, casts it to the field's type
 * and stores it on the target. The tvMore view also gets a click listener that forwards to the
 * target's onViewClicked. unbind sets the same six fields back to null.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ClassificationRightFragment$$ViewBinder<T extends com.elbenex.app.newhjswapp.fragmentnew.ClassificationRightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.ivProductImg, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.ivProductImg, "field 'ivProductImg'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    // A debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rvPopularProduct, "field 'rvPopularProduct'");
    target.rvPopularProduct = finder.castView(view, R.id.rvPopularProduct, "field 'rvPopularProduct'");
    view = finder.findRequiredView(source, R.id.layoutPopularProduct, "field 'layoutPopularProduct'");
    target.layoutPopularProduct = finder.castView(view, R.id.layoutPopularProduct, "field 'layoutPopularProduct'");
    view = finder.findRequiredView(source, R.id.rvClassification, "field 'rvClassification'");
    target.rvClassification = finder.castView(view, R.id.rvClassification, "field 'rvClassification'");
  }

  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.ivProductImg = null;
    target.tvMore = null;
    target.rvPopularProduct = null;
    target.layoutPopularProduct = null;
    target.rvClassification = null;
  }
}
