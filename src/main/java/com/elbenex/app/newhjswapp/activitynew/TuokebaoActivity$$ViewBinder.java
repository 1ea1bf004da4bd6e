/*
 * Butter Knife view binder for TuokebaoActivity. bind finds six required views in the source by
 * resource id: the back image, the title, the detail, count and day texts, and the list. It casts
 * each one to its field's type and stores it on the activity. unbind nulls the same six fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class TuokebaoActivity$$ViewBinder<T extends TuokebaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails right away with a message naming the field, so the layout must
        // declare every one of these views.
        view = (View) finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
        target.leftBack = (ImageView) finder.castView(view, R.id.left_back, "field 'leftBack'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail'");
        target.tvDetail = (TextView) finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
        view = (View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
        target.tvDay = (TextView) finder.castView(view, R.id.tvDay, "field 'tvDay'");
        view = (View) finder.findRequiredView(source, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
        target.rvIncludeRecyclerView = (RecyclerView) finder.castView(view, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Releases the same views that bind set, in the same order.
        target.leftBack = null;
        target.toolbarTitle = null;
        target.tvDetail = null;
        target.tvCount = null;
        target.tvDay = null;
        target.rvIncludeRecyclerView = null;
    }
}
