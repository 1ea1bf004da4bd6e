/*
 * Binds the list activity's pull-to-refresh container and its list view by id, and nulls both on
 * unbind. bind runs when the activity calls ButterKnife.bind(this) after setContentView.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class DeliveryOrderListActivity$$ViewBinder<T extends DeliveryOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
        target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.pullToRefreshView = null;
        target.listView = null;
    }
}
