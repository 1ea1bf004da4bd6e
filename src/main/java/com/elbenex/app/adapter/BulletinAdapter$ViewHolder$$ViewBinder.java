/*
 * Butter Knife binder that fills the bulletin ViewHolder's CreationTime and Subject TextViews from
 * the given view, and nulls them on unbind.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

// Generated code from Butter Knife. Do not modify!
public class BulletinAdapter$ViewHolder$$ViewBinder<T extends com.elbenex.app.adapter.BulletinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required: a missing or mistyped view fails bind with an error naming the field.
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
    target.Subject = finder.castView(view, R.id.Subject, "field 'Subject'");
  }

  /**
   * Nulls both fields that bind set. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.CreationTime = null;
    target.Subject = null;
  }
}
