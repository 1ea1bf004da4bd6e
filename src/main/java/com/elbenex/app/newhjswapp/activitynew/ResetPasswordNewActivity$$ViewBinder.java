/*
 * Binds the reset-password screen's two password inputs and submit button onto an activity, then
 * routes submit clicks to its toBackLogin handler. unbind clears the same three fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ResetPasswordNewActivity$$ViewBinder<T extends ResetPasswordNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.InputPassword, "field 'InputPassword'");
        target.InputPassword = finder.castView(view, R.id.InputPassword, "field 'InputPassword'");
        view = finder.findRequiredView(source, R.id.AgainInputPassword, "field 'AgainInputPassword'");
        target.AgainInputPassword = finder.castView(view, R.id.AgainInputPassword, "field 'AgainInputPassword'");
        // This view both fills btnSubmit and receives the click listener below.
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts one confirm
        // flow, not two.
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'toBackLogin'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.toBackLogin();
            }
          });
    }

    /**
     * Only the bound fields are nulled. This leaves the activity holding no view references after
     * unbind.
     */
    @Override public void unbind(T target) {
      target.InputPassword = null;
      target.AgainInputPassword = null;
      target.btnSubmit = null;
    }
  }
