/*
 * ButterKnife binder for LoginActivity. bind looks up the username, password and spinner views in
 * the source, casts them into the activity's fields and sends login button clicks to
 * doAuthenticate through a debounced listener. unbind clears those three fields. Every lookup is
 * required, so a layout without one of these ids fails at bind time, and the quoted string names
 * the missing member.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.login, "method 'doAuthenticate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAuthenticate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.spinner = null;
  }
}
