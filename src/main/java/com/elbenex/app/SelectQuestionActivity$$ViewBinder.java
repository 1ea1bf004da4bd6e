/*
 * Wires SelectQuestionActivity's three question labels, three answer fields, the answer section
 * and the Save button into its fields, and makes Save clicks call SaveOnClick(). unbind nulls each
 * of the eight fields it set.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SelectQuestionActivity$$ViewBinder<T extends SelectQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView casts to the field's declared type, so the layout needs TextViews for the
    // three labels, EditTexts for the answers, a LinearLayout for layout_pwd and a Button for
    // Save; otherwise binding fails.
    target.SpinnerOne = finder.castView((View) finder.findRequiredView(source, R.id.SpinnerOne, "field 'SpinnerOne'"), R.id.SpinnerOne, "field 'SpinnerOne'");
    target.SpinnerTwo = finder.castView((View) finder.findRequiredView(source, R.id.SpinnerTwo, "field 'SpinnerTwo'"), R.id.SpinnerTwo, "field 'SpinnerTwo'");
    target.SpinnerThree = finder.castView((View) finder.findRequiredView(source, R.id.SpinnerThree, "field 'SpinnerThree'"), R.id.SpinnerThree, "field 'SpinnerThree'");
    target.edtResultOne = finder.castView((View) finder.findRequiredView(source, R.id.edtResultOne, "field 'edtResultOne'"), R.id.edtResultOne, "field 'edtResultOne'");
    target.edtResultTwo = finder.castView((View) finder.findRequiredView(source, R.id.edtResultTwo, "field 'edtResultTwo'"), R.id.edtResultTwo, "field 'edtResultTwo'");
    target.edtResultThree = finder.castView((View) finder.findRequiredView(source, R.id.edtResultThree, "field 'edtResultThree'"), R.id.edtResultThree, "field 'edtResultThree'");
    target.layout_pwd = finder.castView((View) finder.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd'"), R.id.layout_pwd, "field 'layout_pwd'");
    // The Save view is looked up once, then both stored in its field and given the debouncing
    // listener, which drops rapid repeat taps so SaveOnClick() runs once per tap.
    view = (View) finder.findRequiredView(source, R.id.Save, "field 'Save' and method 'SaveOnClick'");
    target.Save = finder.castView(view, R.id.Save, "field 'Save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.SaveOnClick();
      }
    });
  }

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
