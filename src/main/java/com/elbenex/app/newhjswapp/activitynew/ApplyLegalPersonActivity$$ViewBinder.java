/*
 * Connects the legal-person application screen's toolbar, loading layout, two text inputs, two
 * ID-card image views and confirm button to the fields of ApplyLegalPersonActivity. Clicks on both
 * images and on the confirm button are routed to the single onViewClicked handler. bind runs from
 * ButterKnife.bind(this) in onCreate, and unbind nulls the nine fields again.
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

public class ApplyLegalPersonActivity$$ViewBinder<T extends ApplyLegalPersonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every view is required, so a layout missing any of these ids makes bind fail with the
        // quoted description.
        View view;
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
        view = (View) finder.findRequiredView(source, R.id.ivIDCardFront, "field 'ivIDCardFront' and method 'onViewClicked'");
        target.ivIDCardFront = finder.castView(view, R.id.ivIDCardFront, "field 'ivIDCardFront'");
        // The clicked view is passed through so that onViewClicked can branch on its id. The
        // debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivIDCardBack, "field 'ivIDCardBack' and method 'onViewClicked'");
        target.ivIDCardBack = finder.castView(view, R.id.ivIDCardBack, "field 'ivIDCardBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button shares the same handler. For an approved record, initSetView hides
        // this button, while it removes the two image listeners.
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the nine fields; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.leftBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.layoutLoading = null;
        target.etFullName = null;
        target.etPhone = null;
        target.ivIDCardFront = null;
        target.ivIDCardBack = null;
        target.tvConfirm = null;
    }
}
