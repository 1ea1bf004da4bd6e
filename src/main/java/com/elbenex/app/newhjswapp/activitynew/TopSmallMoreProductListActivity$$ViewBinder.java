/*
 * Butter Knife view binder for TopSmallMoreProductListActivity. bind looks up three required views
 * in the source by resource id, casts each one to its field's type and stores it on the activity.
 * unbind sets the same three fields back to null, so the activity stops holding those views.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

public class TopSmallMoreProductListActivity$$ViewBinder<T extends TopSmallMoreProductListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // source, so the layout must contain all three views.
        view = (View)finder.findRequiredView(source, R.id.Dailylist, "field 'Dailylist'");
        target.Dailylist = (RecyclerView)finder.castView(view, R.id.Dailylist, "field 'Dailylist'");
        view = (View)finder.findRequiredView(source, R.id.easylayout, "field 'easylayout'");
        target.easylayout = (EasyRefreshLayout)finder.castView(view, R.id.easylayout, "field 'easylayout'");
        view = (View)finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
        target.viewListNoData = (LinearLayout)finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, leaving the others untouched.
        target.Dailylist = null;
        target.easylayout = null;
        target.viewListNoData = null;
    }
}
