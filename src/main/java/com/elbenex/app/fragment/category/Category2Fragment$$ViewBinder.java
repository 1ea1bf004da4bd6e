/*
 * Looks up four views of Category2Fragment by id in the given source, casts each to its field's
 * type and stores it in the target. Unbinding clears the fields. findRequiredView throws, naming
 * the quoted field, if an id is missing, so every id listed here must exist in the inflated
 * layout.
 */
package com.elbenex.app.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class Category2Fragment$$ViewBinder<T extends Category2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override
  public void unbind(T target) {
    // Setting each field to null drops the fragment's references to the old views.
    target.easylayout = null;
    target.mRecyclerView = null;
    target.viewDialogLoading = null;
    target.noText = null;
  }
}
