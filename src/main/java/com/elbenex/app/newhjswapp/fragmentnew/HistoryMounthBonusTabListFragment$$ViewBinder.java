/*
 * Binds the fragment's recycler and refresh views from its layout: bind looks up each required id
 * through the finder and casts it into the target's field, and unbind nulls both fields so the
 * fragment stops holding the views.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class HistoryMounthBonusTabListFragment$$ViewBinder<T extends HistoryMounthBonusTabListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field rvGuessYouLikeIt is filled from the view with id rvRecyclerView. The quoted text
    // only names the field when a required view is missing.
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvGuessYouLikeIt'");
    target.rvGuessYouLikeIt = finder.castView(view, R.id.rvRecyclerView, "field 'rvGuessYouLikeIt'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvGuessYouLikeIt = null;
    target.srlRefresh = null;
  }
}
