/*
 * Butter Knife binder that links BulletinFilterWindow's two date fields and its OK button to views
 * in the inflated layout; bind runs from the window's constructor through ButterKnife.bind.
 */
package com.elbenex.app.popup;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

// Generated code from Butter Knife. Do not modify!
public class BulletinFilterWindow$$ViewBinder<T extends BulletinFilterWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.begin_date, "field 'beginDate'");
    target.beginDate = finder.castView(view, R.id.begin_date, "field 'beginDate'");
    view = finder.findRequiredView(source, R.id.end_date, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.end_date, "field 'endDate'");
    // The OK view is looked up only to attach the click handler; the debouncing listener drops
    // rapid repeat clicks before calling onOkClick.
    view = finder.findRequiredView(source, R.id.ok_button, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onOkClick();
      }
    });
  }

  /**
   * Clears only the fields; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.beginDate = null;
    target.endDate = null;
  }
}
