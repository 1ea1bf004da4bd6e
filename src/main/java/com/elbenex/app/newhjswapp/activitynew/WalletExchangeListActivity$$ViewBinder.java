/*
 * ButterKnife binder for WalletExchangeListActivity. bind stores the list's RecyclerView and
 * refresh layout on target and sends debounced clicks on the create view to target.toCreate;
 * unbind nulls the two fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class WalletExchangeListActivity$$ViewBinder<T extends WalletExchangeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        target.Dailylist = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'"), R.id.Dailylist, "field 'Dailylist'");
        target.easylayout = (EasyRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'"), R.id.easylayout, "field 'easylayout'");
        // The create view gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.create, "method 'toCreate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toCreate();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.Dailylist = null;
        target.easylayout = null;

    }
}
