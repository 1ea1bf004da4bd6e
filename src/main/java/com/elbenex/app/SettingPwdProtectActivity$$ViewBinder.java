/*
 * Wires the views of SettingPwdProtectActivity's layout into eight fields and attaches two
 * debounced click listeners: left_back calls toback() and the Save view calls SaveOnClick(), and
 * neither passes the clicked view on. unbind nulls the same eight fields and leaves the listeners
 * in place.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingPwdProtectActivity$$ViewBinder<T extends SettingPwdProtectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, naming the field or method in
   * the message, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SpinnerOne, "field 'SpinnerOne'");
    target.SpinnerOne = finder.castView(view, R.id.SpinnerOne, "field 'SpinnerOne'");
    view = finder.findRequiredView(source, R.id.SpinnerTwo, "field 'SpinnerTwo'");
    target.SpinnerTwo = finder.castView(view, R.id.SpinnerTwo, "field 'SpinnerTwo'");
    view = finder.findRequiredView(source, R.id.SpinnerThree, "field 'SpinnerThree'");
    target.SpinnerThree = finder.castView(view, R.id.SpinnerThree, "field 'SpinnerThree'");
    view = finder.findRequiredView(source, R.id.edtResultOne, "field 'edtResultOne'");
    target.edtResultOne = finder.castView(view, R.id.edtResultOne, "field 'edtResultOne'");
    view = finder.findRequiredView(source, R.id.edtResultTwo, "field 'edtResultTwo'");
    target.edtResultTwo = finder.castView(view, R.id.edtResultTwo, "field 'edtResultTwo'");
    view = finder.findRequiredView(source, R.id.edtResultThree, "field 'edtResultThree'");
    target.edtResultThree = finder.castView(view, R.id.edtResultThree, "field 'edtResultThree'");
    view = finder.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd'");
    target.layout_pwd = finder.castView(view, R.id.layout_pwd, "field 'layout_pwd'");
    // left_back is both stored in a field and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'toback'");
    target.left_back = finder.castView(view, R.id.left_back, "field 'left_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toback();
        }
      });
    // Save is looked up only to hang SaveOnClick on it; no field references it.
    view = finder.findRequiredView(source, R.id.Save, "method 'SaveOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.SaveOnClick();
        }
      });
  }

  /**
   * After this the activity's view fields are null, so code touching them must run only while the
   * views are bound.
   */
  @Override public void unbind(T target) {
    target.SpinnerOne = null;
    target.SpinnerTwo = null;
    target.SpinnerThree = null;
    target.edtResultOne = null;
    target.edtResultTwo = null;
    target.edtResultThree = null;
    target.layout_pwd = null;
    target.left_back = null;
  }
}
