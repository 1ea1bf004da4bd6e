/*
 * Wires SelectAddressActivity's list and loading container into its fields, and makes clicks on
 * the toAddress view call toAddress(). No field is kept for that view, so unbind only nulls the
 * list and the loading container.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.view_dialog_loading = finder.castView((View) finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'"), R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap starts
    // toAddress() only once.
    view = (View) finder.findRequiredView(source, R.id.toAddress, "method 'toAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
