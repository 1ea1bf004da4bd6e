/*
 * Connects SetLoginPasswordByPhoneNewActivity to its layout. bind finds each required view by id,
 * casts it to its field type and stores it on the target. The send-code text, the image code and
 * the submit button all share one click path into onViewClicked. unbind clears the six fields set
 * here.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SetLoginPasswordByPhoneNewActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.SetLoginPasswordByPhoneNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.editSMS, "field 'editSMS'");
    target.editSMS = finder.castView(view, R.id.editSMS, "field 'editSMS'");
    // The clicked view is passed through as p0, so onViewClicked can tell the three clickable
    // views apart by their id.
    view = finder.findRequiredView(source, R.id.tvSendOut, "field 'tvSendOut' and method 'onViewClicked'");
    target.tvSendOut = finder.castView(view, R.id.tvSendOut, "field 'tvSendOut'");
    // Debouncing drops rapid repeat taps, so a double tap does not run onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editValidatecode, "field 'editValidatecode'");
    target.editValidatecode = finder.castView(view, R.id.editValidatecode, "field 'editValidatecode'");
    view = finder.findRequiredView(source, R.id.image_code, "field 'imageCode' and method 'onViewClicked'");
    target.imageCode = finder.castView(view, R.id.image_code, "field 'imageCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references; the listeners attached in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.editSMS = null;
    target.tvSendOut = null;
    target.editValidatecode = null;
    target.imageCode = null;
    target.btnSubmit = null;
  }
}
