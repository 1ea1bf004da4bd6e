/*
 * Binds StartupActivity's ivProductImg field to the view with that id in bind and sets it back to
 * null in unbind. findRequiredView makes that view mandatory in the layout.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class StartupActivity$$ViewBinder<T extends StartupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivProductImg, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.ivProductImg, "field 'ivProductImg'");
  }

  @Override
  public void unbind(T target) {
    target.ivProductImg = null;
  }
}
