/*
 * Binds SettingPwdProtectNewActivity's three question spinners, three answer inputs, the container
 * layout and the back image to the matching fields. It also attaches two click handlers: the back
 * image calls toback and the Save view calls SaveOnClick. Each lookup fails with its quoted
 * description if the id is missing, and unbind nulls every field set here.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SettingPwdProtectNewActivity$$ViewBinder<T extends SettingPwdProtectNewActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'toback'");
    target.left_back = finder.castView(view, R.id.left_back, "field 'left_back'");
    // Debounced, so a quick double tap calls toback once, which matters when toback sends a logout
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toback();
      }
    });
    // Save gets only a listener and no field, so it is not among the fields cleared in unbind.
    view = finder.findRequiredView(source, R.id.Save, "method 'SaveOnClick'");
    // A repeat tap on Save that arrives before the first one is handled is ignored, which avoids
    // starting two save requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    target.left_back = null;
  }
}
