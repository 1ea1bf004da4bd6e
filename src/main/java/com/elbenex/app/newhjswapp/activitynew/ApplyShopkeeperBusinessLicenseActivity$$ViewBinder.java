/*
 * Connects the license-application screen's layout to its activity. bind looks up eleven views by
 * resource id, stores each one in the matching field of the target, and attaches one shared click
 * handler to the license image and to the confirm button. unbind clears those fields again. bind
 * must run before the activity touches any of these fields, because they start out null.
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

public class ApplyShopkeeperBusinessLicenseActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.ApplyShopkeeperBusinessLicenseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder resolves each id against source. The quoted strings only label the field in the
     * error raised when a required view is absent, so a layout missing any of these ids fails here
     * instead of later with a null field.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
        target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
        target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'");
        target.layoutLoading = finder.castView(view, R.id.layoutLoading, "field 'layoutLoading'");
        view = (View) finder.findRequiredView(source, R.id.etFullName, "field 'etFullName'");
        target.etFullName = finder.castView(view, R.id.etFullName, "field 'etFullName'");
        view = (View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.etCollectionAccount, "field 'etCollectionAccount'");
        target.etCollectionAccount = finder.castView(view, R.id.etCollectionAccount, "field 'etCollectionAccount'");
        view = (View) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
        view = (View) finder.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onViewClicked'");
        target.ivBusinessLicense = finder.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'");
        // The debouncing listener drops further clicks until the main thread has re-enabled it, so
        // a fast double tap on the image opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both click targets call the same onViewClicked, which tells them apart by view id, so
        // the ids bound here must match the case labels there.
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    public void unbind(T target) {
        target.leftBack = null;
        target.toolbarTitle = null;
        target.rightMore = null;
        target.toolbar = null;
        target.layoutLoading = null;
        target.etFullName = null;
        target.etPhone = null;
        target.etCollectionAccount = null;
        target.etRemark = null;
        target.ivBusinessLicense = null;
        target.tvConfirm = null;
    }
}
