/*
 * Binds the login fragment's views: username, password and the login button go into fields, clicks
 * on the login button call doAuthenticate, and clicks on the forget-password view call
 * forgetPassword. unbind nulls the three fields but leaves the click listeners attached to the
 * views.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class LoginFragment$$ViewBinder<T extends com.elbenex.app.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'doAuthenticate'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one is
    // released, which cuts down on duplicate logins from a quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doAuthenticate();
        }
      });
    // This view is looked up only to attach its click listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.forgetPassword, "method 'forgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.forgetPassword();
        }
      });
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.login = null;
  }
}
