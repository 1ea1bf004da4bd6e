/*
 * Connects ApplyShopkeeperActivity's view fields to the views in its content by resource id, and
 * later disconnects them. bind looks up each id in source through the finder and casts it into the
 * matching target field. For the three image views and tvConfirm it also installs a listener that
 * forwards the click to target.onViewClicked. unbind clears the same thirteen fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ApplyShopkeeperActivity$$ViewBinder<T extends ApplyShopkeeperActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every field uses findRequiredView, so the layout must contain each of these ids; the
        // quoted text names the field in the finder's error when one is missing.
        view = (View) finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
        // castView returns the view as the field's declared type, so a layout view of another
        // class fails here instead of at first use.
        target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
        view = (View) finder.findRequiredView(source, R.id.etCollectionAccount, "field 'etCollectionAccount'");
        target.etCollectionAccount = finder.castView(view, R.id.etCollectionAccount, "field 'etCollectionAccount'");
        view = (View) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
        view = (View) finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
        target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'");
        target.layoutLoading = finder.castView(view, R.id.layoutLoading, "field 'layoutLoading'");
        view = (View) finder.findRequiredView(source, R.id.etFullName, "field 'etFullName'");
        target.etFullName = finder.castView(view, R.id.etFullName, "field 'etFullName'");
        view = (View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        // This description also names onViewClicked because the same view reference both fills a
        // field and receives a click listener.
        view = (View) finder.findRequiredView(source, R.id.ivIDCardFront, "field 'ivIDCardFront' and method 'onViewClicked'");
        target.ivIDCardFront = finder.castView(view, R.id.ivIDCardFront, "field 'ivIDCardFront'");
        // DebouncingOnClickListener ignores a repeat click in the same burst, so a fast double tap
        // acts once. All four listeners pass the clicked view, and onViewClicked tells them apart
        // by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivIDCardBack, "field 'ivIDCardBack' and method 'onViewClicked'");
        target.ivIDCardBack = finder.castView(view, R.id.ivIDCardBack, "field 'ivIDCardBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onViewClicked'");
        target.ivBusinessLicense = finder.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on their views.
        target.rightMore = null;
        target.etCollectionAccount = null;
        target.etRemark = null;
        target.leftBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.layoutLoading = null;
        target.etFullName = null;
        target.etPhone = null;
        target.ivIDCardFront = null;
        target.ivIDCardBack = null;
        target.ivBusinessLicense = null;
        target.tvConfirm = null;
    }
}
