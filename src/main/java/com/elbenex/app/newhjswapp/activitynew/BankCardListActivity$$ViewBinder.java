/*
 * Binds listView, pvImageView and layoutParent into a BankCardListActivity and sends clicks on
 * both layoutParent and addBankCard to toAddBankCard, passing the clicked view. unbind clears the
 * three stored fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pvImageView, "field 'pvImageView'");
    target.pvImageView = finder.castView(view, R.id.pvImageView, "field 'pvImageView'");
    view = finder.findRequiredView(source, R.id.layoutParent, "field 'layoutParent' and method 'toAddBankCard'");
    target.layoutParent = finder.castView(view, R.id.layoutParent, "field 'layoutParent'");
    // layoutParent's clicks reach toAddBankCard too, and that method acts only on the addBankCard
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddBankCard(p0);
      }
    });
    // addBankCard is looked up only to attach its listener and is not stored on the target, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.addBankCard, "method 'toAddBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddBankCard(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.pvImageView = null;
    target.layoutParent = null;
  }
}
