/*
 * Connects the four TextView fields of DepartmentPVAdapter.ViewHolder to the PV, StartDate,
 * EndDate and FromChildCode views of a row through ButterKnife. bind fills the fields and unbind
 * sets them back to null.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class DepartmentPVAdapter$ViewHolder$$ViewBinder<T extends DepartmentPVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is not in the row, and
   * castView casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.PV, "field 'PV'");
    target.PV = finder.castView(view, R.id.PV, "field 'PV'");
    view = finder.findRequiredView(source, R.id.StartDate, "field 'StartDate'");
    target.StartDate = finder.castView(view, R.id.StartDate, "field 'StartDate'");
    view = finder.findRequiredView(source, R.id.EndDate, "field 'EndDate'");
    target.EndDate = finder.castView(view, R.id.EndDate, "field 'EndDate'");
    view = finder.findRequiredView(source, R.id.FromChildCode, "field 'FromChildCode'");
    target.FromChildCode = finder.castView(view, R.id.FromChildCode, "field 'FromChildCode'");
  }

  @Override public void unbind(T target) {
    target.PV = null;
    target.StartDate = null;
    target.EndDate = null;
    target.FromChildCode = null;
  }
}
