/*
 * Finds five list-screen views by id, casts each to its field's type and stores it on a
 * ProductListFragment. It also makes the category selector's click call doSelectProductCategory.
 * unbind nulls the five fields again.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ProductListFragment$$ViewBinder<T extends ProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.text1, "field 'productCategoryText'");
    target.productCategoryText = finder.castView(view, R.id.text1, "field 'productCategoryText'");
    // This view is looked up only to attach the click listener, so no field holds it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_select_product_category, "method 'doSelectProductCategory'");
    // ButterKnife's debouncing listener drops further clicks that arrive before it has re-enabled
    // itself after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.doSelectProductCategory(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.search = null;
    target.pullToRefreshView = null;
    target.listView = null;
    target.productCategoryText = null;
  }
}
