/*
 * Connects the phone-change activity's view fields to the views in its layout by resource ID and
 * routes taps on the submit button to the activity's onViewClicked handler; unbind later clears
 * the same fields. Each lookup uses findRequiredView, which fails with the given description if
 * the layout lacks that ID, and then castView checks the view against the field's type.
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

public class NewPhoneNewActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.NewPhoneNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the submit button lookup so the same view can be stored in its field and also given a
    // click listener.
    View view;
    target.editOldPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.editOldPhone, "field 'editOldPhone'"), R.id.editOldPhone, "field 'editOldPhone'");
    target.editNewPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editNewPhone, "field 'editNewPhone'"), R.id.editNewPhone, "field 'editNewPhone'");
    target.editLoginPsw = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editLoginPsw, "field 'editLoginPsw'"), R.id.editLoginPsw, "field 'editLoginPsw'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    target.LayoutoldPsw = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.LayoutoldPsw, "field 'LayoutoldPsw'"), R.id.LayoutoldPsw, "field 'LayoutoldPsw'");
    target.LayoutLoginPsw = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.LayoutLoginPsw, "field 'LayoutLoginPsw'"), R.id.LayoutLoginPsw, "field 'LayoutLoginPsw'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
  }

  /**
   * Nulls each of the seven fields set in bind so the activity stops referencing its views; the
   * listener remains attached to the button itself.
   */
  @Override
  public void unbind(T target) {
    target.editOldPhone = null;
    target.editNewPhone = null;
    target.editLoginPsw = null;
    target.btnSubmit = null;
    target.LayoutoldPsw = null;
    target.LayoutLoginPsw = null;
    target.tvPhone = null;
  }
}
