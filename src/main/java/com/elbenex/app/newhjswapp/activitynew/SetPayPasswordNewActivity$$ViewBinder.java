/*
 * Binds SetPayPasswordNewActivity's four required views to its fields and attaches click handlers
 * to three of them. The two password display fields go to onViewClicked(View), which opens the PIN
 * pad for the tapped field. The OK button calls the no-argument onViewClicked(), which validates
 * and submits. unbind nulls the same four fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SetPayPasswordNewActivity$$ViewBinder<T extends SetPayPasswordNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // dialogLoadingShow gets no listener; it only hosts the LoadingView the activity builds
        // around it.
        view = finder.findRequiredView(source, R.id.dialog_loading_show, "field 'dialogLoadingShow'");
        target.dialogLoadingShow = finder.castView(view, R.id.dialog_loading_show, "field 'dialogLoadingShow'");
        view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword' and method 'onViewClicked'");
        target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_password_repeat, "field 'newPasswordRepeat' and method 'onViewClicked'");
        target.newPasswordRepeat = finder.castView(view, R.id.new_password_repeat, "field 'newPasswordRepeat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onViewClicked'");
        target.okButton = finder.castView(view, R.id.ok_button, "field 'okButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view is dropped here, because the no-argument overload reads both
                // password fields itself.
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears only the four fields; the listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.dialogLoadingShow = null;
        target.newPassword = null;
        target.newPasswordRepeat = null;
        target.okButton = null;
    }
}
