/*
 * Looks up the ImgAddShop and ImgSellOut views by id and assigns them to a SearchDataListAdapter's
 * fields, and clears both fields on unbind.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class SearchDataListAdapter$$ViewBinder<T extends SearchDataListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent from the source
    // view.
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
