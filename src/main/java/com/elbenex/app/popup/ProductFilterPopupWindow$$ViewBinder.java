/*
 * Butter Knife binder for ProductFilterPopupWindow that fills the spinner and the two date fields
 * from the inflated layout and wires the OK button; the window's constructor triggers it.
 */
package com.elbenex.app.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

// Generated code from Butter Knife. Do not modify!
public class ProductFilterPopupWindow$$ViewBinder<T extends ProductFilterPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'keywordType'");
    target.keywordType = finder.castView(view, R.id.spinner, "field 'keywordType'");
    // The begin_date view is stored in the field named startDate, so the layout id and the field
    // name differ here.
    view = finder.findRequiredView(source, R.id.begin_date, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.begin_date, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.end_date, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.end_date, "field 'endDate'");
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
   * Only the three fields are cleared; the OK button keeps its debouncing click listener.
   */
  @Override public void unbind(T target) {
    target.keywordType = null;
    target.startDate = null;
    target.endDate = null;
  }
}
