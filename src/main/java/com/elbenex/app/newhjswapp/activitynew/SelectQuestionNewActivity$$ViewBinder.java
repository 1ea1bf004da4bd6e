/*
 * Connects SelectQuestionNewActivity to its layout. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. It also routes clicks
 * on the Save button to SaveOnClick. unbind clears the same eight fields, so it must stay in step
 * with bind whenever a field is added or removed.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SelectQuestionNewActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.SelectQuestionNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error. castView then checks that the view fits the field's type.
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
    // The Save view is both stored in a field and given a click handler, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.Save, "field 'Save' and method 'SaveOnClick'");
    target.Save = finder.castView(view, R.id.Save, "field 'Save'");
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap does not call SaveOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.SaveOnClick();
      }
    });
  }

  /**
   * Clears only the field references; the click listener set in bind stays attached to the Save
   * view.
   */
  @Override public void unbind(T target) {
    target.SpinnerOne = null;
    target.SpinnerTwo = null;
    target.SpinnerThree = null;
    target.edtResultOne = null;
    target.edtResultTwo = null;
    target.edtResultThree = null;
    target.layout_pwd = null;
    target.Save = null;
  }
}
