/*
 * Holds the view lookup for Category4Fragment: bind fills four of its fields with views found by
 * id in the inflated layout, and unbind sets them back to null.
 */
package com.elbenex.app.fragment.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

// Generated code from Butter Knife. Do not modify!
public class Category4Fragment$$ViewBinder<T extends Category4Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes the required lookup fail with an error that names the quoted field.
   * castView then converts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.noText, "field 'noText'");
    target.noText = finder.castView(view, R.id.noText, "field 'noText'");
  }

  /**
   * Clearing the fields lets the fragment stop referring to views that are no longer shown.
   */
  @Override public void unbind(T target) {
    target.easylayout = null;
    target.mRecyclerView = null;
    target.viewDialogLoading = null;
    target.noText = null;
  }
}
