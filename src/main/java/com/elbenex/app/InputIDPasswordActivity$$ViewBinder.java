/*
 * Binds InputIDPasswordActivity's views to its fields: bind finds the ID input and the submit
 * button in the given source, stores them on the target and sends submit taps to
 * toProblemPassword, while unbind clears both fields again.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InputIDPasswordActivity$$ViewBinder<T extends InputIDPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.InputID, "field 'InputID'");
    target.InputID = finder.castView(view, R.id.InputID, "field 'InputID'");
    // The submit button is both stored and wired, and its debouncing listener drops taps that
    // follow in quick succession, so one tap starts one navigation.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'toProblemPassword'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toProblemPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    target.InputID = null;
    target.btnSubmit = null;
  }
}
