/*
 * Fills the fragment's list and refresh-layout fields from its inflated view by resource id, and
 * clears them on unbind. findRequiredView fails, naming the quoted field, when the layout lacks
 * either id.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class ProductFenLeiTabListFragment$$ViewBinder<T extends ProductFenLeiTabListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The rvGuessYouLikeIt field is filled from the view whose id is rvRecyclerView.
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvGuessYouLikeIt'");
    target.rvGuessYouLikeIt = finder.castView(view, R.id.rvRecyclerView, "field 'rvGuessYouLikeIt'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override public void unbind(T target) {
    target.rvGuessYouLikeIt = null;
    target.srlRefresh = null;
  }
}
