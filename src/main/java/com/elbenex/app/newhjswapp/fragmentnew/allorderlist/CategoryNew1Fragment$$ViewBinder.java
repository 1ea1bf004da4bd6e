/*
 * Binds the fragment's list and refresh views from the inflated layout by id, and clears them on
 * unbind. bind looks up each required view and casts it to the field's type. unbind nulls the same
 * two fields so the fragment no longer holds the views.
 */
package com.elbenex.app.newhjswapp.fragmentnew.allorderlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class CategoryNew1Fragment$$ViewBinder<T extends com.elbenex.app.newhjswapp.fragmentnew.allorderlist.CategoryNew1Fragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'");
        target.rvRecyclerView = finder.castView(view,R.id.rvRecyclerView,"field 'rvRecyclerView'");
        view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view,R.id.srlRefresh,"field 'srlRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.rvRecyclerView = null;
        target.srlRefresh = null;
    }
}
