/*
 * Butter Knife binder that attaches the popup's ListView field to the list_view view;
 * CheckItemListPopupWindow triggers it from init, and unbind clears the field again.
 */
package com.elbenex.app.popup;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

// Generated code from Butter Knife. Do not modify!
public class CheckItemListPopupWindow$$ViewBinder<T extends CheckItemListPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
