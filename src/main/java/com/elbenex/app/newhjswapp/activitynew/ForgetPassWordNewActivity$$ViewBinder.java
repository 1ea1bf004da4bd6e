/*
 * Binds the password recovery screen's views by resource id. The member code input, the captcha
 * input, the submit button and the captcha image are cast into the activity's fields. Clicks on
 * both the button and the image go to onVClicked through debouncing listeners.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ForgetPassWordNewActivity$$ViewBinder<T extends ForgetPassWordNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.InputID, "field 'InputID'");
    target.InputID = finder.castView(view, R.id.InputID, "field 'InputID'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onVClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // DebouncingOnClickListener filters rapid repeated taps before onVClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onVClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_code, "field 'imageCode' and method 'onVClicked'");
    target.imageCode = finder.castView(view, R.id.image_code, "field 'imageCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onVClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.editValidatecode, "field 'editValidatecode'");
    target.editValidatecode = finder.castView(view, R.id.editValidatecode, "field 'editValidatecode'");
  }

  /**
   * Clears the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.InputID = null;
    target.btnSubmit = null;
    target.imageCode = null;
    target.editValidatecode = null;
  }
}
