/*
 * Binds the view with id rvRecyclerView to the fragment's rvGuessYouLikeIt field, so the field
 * name differs from the id, and binds srlRefresh by its own id. unbind sets both fields to null.
 * Each lookup fails if the layout lacks that id.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class HistoryBonusTabListFragment$$ViewBinder<T extends HistoryBonusTabListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
