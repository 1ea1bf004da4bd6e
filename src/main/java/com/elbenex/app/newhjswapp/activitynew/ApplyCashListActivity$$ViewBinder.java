/*
 * Connects the withdrawal-record layout to ApplyCashListActivity. bind casts the RecyclerView and
 * EasyRefreshLayout into target fields and sends debounced clicks on the create view to doCreate.
 * unbind clears the two fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class ApplyCashListActivity$$ViewBinder<T extends ApplyCashListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
        target.Dailylist = finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
        view = finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
        target.easylayout = finder.castView(view, R.id.easylayout, "field 'easylayout'");
        // create is not stored in a field; only its click listener is attached.
        view = finder.findRequiredView(source, R.id.create, "method 'doCreate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doCreate();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.Dailylist = null;
        target.easylayout = null;
    }
}
