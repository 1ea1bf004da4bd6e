/*
 * Connects FansListActivity's back icon, toolbar title, toolbar, recycler view and swipe refresh
 * layout to the views with the matching ids in the source, and clears them on unbind. No click
 * listeners are attached. findRequiredView fails during bind if any of these ids is absent from
 * the layout.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class FansListActivity$$ViewBinder<T extends FansListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line finds the view by id and casts it to the field's type in one step.
        target.leftBack = finder.castView((View) finder.findRequiredView(source, R.id.left_back, "field 'leftBack'"), R.id.left_back, "field 'leftBack'");
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rvRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'"), R.id.rvRecyclerView, "field 'rvRecyclerView'");
        target.srlRefresh = finder.castView((View) finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'"), R.id.srlRefresh, "field 'srlRefresh'");
    }

    /**
     * Sets all five fields to null, so the activity no longer refers to its views.
     */
    @Override public void unbind(T target) {
        target.leftBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rvRecyclerView = null;
        target.srlRefresh = null;
    }
}
