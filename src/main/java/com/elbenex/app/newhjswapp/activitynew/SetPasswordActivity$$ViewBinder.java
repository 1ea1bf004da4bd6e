/*
 * Connects SetPasswordActivity to its layout. bind looks up six required views by id and stores
 * each one in the matching activity field. Clicks on the back icon, the payment-password field and
 * the send button all go to the activity's single onViewClicked(View), which tells them apart by
 * id. unbind clears the same six fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout, and the description text is
        // what that error names. Every view bound here must therefore exist in the layout the
        // activity sets.
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap on the back icon gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
        // castView casts to the type the field declares, which is EditText in the activity despite
        // the tv prefix. The layout view with this id must therefore be an EditText.
        view = finder.findRequiredView(source, R.id.tvPayPwd, "field 'tvPayPwd' and method 'onViewClicked'");
        target.tvPayPwd = finder.castView(view, R.id.tvPayPwd, "field 'tvPayPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSendOut, "field 'tvSendOut' and method 'onViewClicked'");
        target.tvSendOut = finder.castView(view, R.id.tvSendOut, "field 'tvSendOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'");
        target.layoutLoading = finder.castView(view, R.id.layoutLoading, "field 'layoutLoading'");
    }

    /**
     * Nulls exactly the six fields that bind set. The click listeners already attached to the
     * views stay in place.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.etPwd = null;
        target.tvPayPwd = null;
        target.tvSendOut = null;
        target.layoutLoading = null;
    }
}
