/*
 * Binds AppInItActivity's view fields from a layout source and connects three of those views to
 * one shared click handler. bind finds each view by id, casts it to the field's type and stores it
 * on the target. A missing view or a view of the wrong type fails at bind time, and the quoted
 * description names the field. unbind sets the same five fields back to null so the activity no
 * longer holds its views.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class AppInItActivity$$ViewBinder<T extends AppInItActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    // The layoutOld lookup serves both the field and the click listener. A missing id fails here
    // with a description that names both uses.
    view = (View) finder.findRequiredView(source, R.id.layoutOld, "field 'layoutOld' and method 'onViewClicked'");
    target.layoutOld = (LinearLayout) finder.castView(view, R.id.layoutOld, "field 'layoutOld'");
    // The debouncing wrapper ignores repeat taps that arrive before the first one is handled. All
    // three listeners call onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutNew, "field 'layoutNew' and method 'onViewClicked'");
    target.layoutNew = (LinearLayout) finder.castView(view, R.id.layoutNew, "field 'layoutNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutButton = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'"), R.id.layoutButton, "field 'layoutButton'");
    view = (View) finder.findRequiredView(source, R.id.NewVideo, "field 'NewVideo' and method 'onViewClicked'");
    target.NewVideo = (SimpleDraweeView) finder.castView(view, R.id.NewVideo, "field 'NewVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
    target.layoutOld = null;
    target.layoutNew = null;
    target.layoutButton = null;
    target.NewVideo = null;
  }
}
