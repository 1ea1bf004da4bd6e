/*
 * Binds four views of a Category5Fragment by resource id into its fields, and unbind sets those
 * same fields back to null. bind must run before the fragment reads easylayout, mRecyclerView,
 * viewDialogLoading or noText.
 */
package com.elbenex.app.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class Category5Fragment$$ViewBinder<T extends Category5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
    // castView converts the found view to the field's declared type and reports the same
    // description if the cast cannot be made.
    target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.dialog_loading_show, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.noText, "field 'noText'");
    target.noText = finder.castView(view, R.id.noText, "field 'noText'");
  }

  @Override public void unbind(T target) {
    target.easylayout = null;
    target.mRecyclerView = null;
    target.viewDialogLoading = null;
    target.noText = null;
  }
}
