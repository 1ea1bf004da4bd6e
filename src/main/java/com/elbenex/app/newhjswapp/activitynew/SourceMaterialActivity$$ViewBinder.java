/*
 * Looks up the two views of a SourceMaterialActivity by resource id, casts them to the field types
 * and stores them on the target; unbind sets both fields back to null.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class SourceMaterialActivity$$ViewBinder<T extends SourceMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source view, so a layout without flTab cannot be bound.
    view = finder.findRequiredView(source, R.id.flTab, "field 'flTab'");
    target.flTab = finder.castView(view, R.id.flTab, "field 'flTab'");
    view = finder.findRequiredView(source, R.id.vpViewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vpViewpager, "field 'vpViewpager'");
  }

  @Override public void unbind(T target) {
    target.flTab = null;
    target.vpViewpager = null;
  }
}
