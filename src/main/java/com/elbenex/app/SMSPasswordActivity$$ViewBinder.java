/*
 * Binds the phone label, the code input and the countdown button of SMSPasswordActivity to its
 * fields. Clicks on both the countdown button and the submit button go to the single OnClick
 * method, which tells them apart by view id.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SMSPasswordActivity$$ViewBinder<T extends SMSPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
    target.Phone = finder.castView(view, R.id.Phone, "field 'Phone'");
    view = finder.findRequiredView(source, R.id.edtSMS, "field 'edtSMS'");
    target.edtSMS = finder.castView(view, R.id.edtSMS, "field 'edtSMS'");
    // btnTime is both stored and given a listener, while btnSubmit below only gets a listener, so
    // unbind clears three fields.
    view = finder.findRequiredView(source, R.id.btnTime, "field 'btnTime' and method 'OnClick'");
    target.btnTime = finder.castView(view, R.id.btnTime, "field 'btnTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on so OnClick can switch on its id.
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.Phone = null;
    target.edtSMS = null;
    target.btnTime = null;
  }
}
