/*
 * Links the fourteen views of ActivityZoneActivity's layout to the activity's fields and later
 * releases them. bind looks up each id in the source with findRequiredView and casts the view into
 * the matching field. unbind sets the same fields back to null. The activity's fields must
 * therefore stay non-private and keep these names and types, because this class assigns them
 * directly. ButterKnife.bind(this) in the activity's onCreate drives bind, so it has to run after
 * setContentView has inflated the layout.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ActivityZoneActivity$$ViewBinder<T extends ActivityZoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the source,
        // and the quoted field description appears in that error message.
        view = finder.findRequiredView(source, R.id.rvMemberRecycler, "field 'rvMemberRecycler'");
        // castView casts to the field's declared type, so a layout view of a different class fails
        // here with an error naming the field.
        target.rvMemberRecycler = finder.castView(view, R.id.rvMemberRecycler, "field 'rvMemberRecycler'");
        view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
        target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
        target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ivZone, "field 'ivZone'");
        target.ivZone = finder.castView(view, R.id.ivZone, "field 'ivZone'");
        view = finder.findRequiredView(source, R.id.tvLabel1, "field 'tvLabel1'");
        target.tvLabel1 = finder.castView(view, R.id.tvLabel1, "field 'tvLabel1'");
        view = finder.findRequiredView(source, R.id.ivLabel2, "field 'ivLabel2'");
        target.ivLabel2 = finder.castView(view, R.id.ivLabel2, "field 'ivLabel2'");
        view = finder.findRequiredView(source, R.id.ivLabel3, "field 'ivLabel3'");
        target.ivLabel3 = finder.castView(view, R.id.ivLabel3, "field 'ivLabel3'");
        view = finder.findRequiredView(source, R.id.ivLabel4, "field 'ivLabel4'");
        target.ivLabel4 = finder.castView(view, R.id.ivLabel4, "field 'ivLabel4'");
        view = finder.findRequiredView(source, R.id.ivLabel5, "field 'ivLabel5'");
        target.ivLabel5 = finder.castView(view, R.id.ivLabel5, "field 'ivLabel5'");
        view = finder.findRequiredView(source, R.id.tvLabel6, "field 'tvLabel6'");
        target.tvLabel6 = finder.castView(view, R.id.tvLabel6, "field 'tvLabel6'");
        view = finder.findRequiredView(source, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
        target.rvIncludeRecyclerView = finder.castView(view, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
        // itemPicker is bound empty here; the activity gives it an adapter only once flash-sale
        // data arrives.
        view = finder.findRequiredView(source, R.id.item_picker, "field 'itemPicker'");
        target.itemPicker = finder.castView(view, R.id.item_picker, "field 'itemPicker'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every bound field is null, so any later use of these fields in the
        // activity would fail.
        target.rvMemberRecycler = null;
        target.leftBack = null;
        target.toolbarTitle = null;
        target.rightMore = null;
        target.toolbar = null;
        target.ivZone = null;
        target.tvLabel1 = null;
        target.ivLabel2 = null;
        target.ivLabel3 = null;
        target.ivLabel4 = null;
        target.ivLabel5 = null;
        target.tvLabel6 = null;
        target.rvIncludeRecyclerView = null;
        target.itemPicker = null;
    }
}
