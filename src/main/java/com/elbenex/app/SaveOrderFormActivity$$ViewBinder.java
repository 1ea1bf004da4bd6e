/*
 * Binds SaveOrderFormActivity's three view fields to layout views by id in bind and clears them in
 * unbind. The view with id hello fills the field named message.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class SaveOrderFormActivity$$ViewBinder<T extends SaveOrderFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hello, "field 'hello'");
    target.message = finder.castView(view, R.id.hello, "field 'hello'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.view_button, "field 'button'");
    target.button = finder.castView(view, R.id.view_button, "field 'button'");
  }

  /**
   * Nulls only the fields that bind set, so the activity stops holding its views once unbound.
   */
  @Override public void unbind(T target) {
    target.message = null;
    target.image = null;
    target.button = null;
  }
}
