/*
 * ButterKnife binder that finds the add-to-cart and sold-out image views in the given source and
 * assigns them to the adapter's fields, throwing if either id is missing. unbind clears both
 * fields so the views are no longer referenced.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class New_NecessitiesRefreshAdapter$$ViewBinder<T extends New_NecessitiesRefreshAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ImgAddShop, "field 'ImgAddShop'");
    target.ImgAddShop = finder.castView(view, R.id.ImgAddShop, "field 'ImgAddShop'");
    view = finder.findRequiredView(source, R.id.ImgSellOut, "field 'ImgSellOut'");
    target.ImgSellOut = finder.castView(view, R.id.ImgSellOut, "field 'ImgSellOut'");
  }

  @Override public void unbind(T target) {
    target.ImgAddShop = null;
    target.ImgSellOut = null;
  }
}
