/*
 * Connects views in the WeChat pay result layout to WXPayEntryActivity fields and click handlers,
 * and clears those fields on unbind.
 */
package com.elbenex.app.wxapi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class WXPayEntryActivity$$ViewBinder<T extends com.elbenex.app.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description, when the id is not in the layout, so layout
    // ids and these field names must stay in step.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    // The debouncing listener drops rapid repeated clicks, so a burst of taps triggers back
    // navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.text1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
    // The OK button is both stored as a field and bound to toIntent, which opens the order
    // details.
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'toIntent'");
    target.buttonOk = finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntent();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind stay attached to the
    // views.
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.text1 = null;
    target.buttonOk = null;
  }
}
