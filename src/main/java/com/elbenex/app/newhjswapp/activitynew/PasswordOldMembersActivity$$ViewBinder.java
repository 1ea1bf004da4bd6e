/*
 * Wires PasswordOldMembersActivity's view fields and save-button click to the inflated layout,
 * matching its @Bind annotations. bind must run after the content view is set, since each lookup
 * goes through the finder against the source; unbind later clears the same fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class PasswordOldMembersActivity$$ViewBinder<T extends PasswordOldMembersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each lookup; every id must exist in the layout, or findRequiredView fails
    // and names the quoted field in its error.
    View view;
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.repeatPassword, "field 'repeatPassword'");
    target.repeatPassword = finder.castView(view, R.id.repeatPassword, "field 'repeatPassword'");
    view = finder.findRequiredView(source, R.id.etPayPassword, "field 'etPayPassword'");
    target.etPayPassword = finder.castView(view, R.id.etPayPassword, "field 'etPayPassword'");
    view = finder.findRequiredView(source, R.id.etPayPasswordTwo, "field 'etPayPasswordTwo'");
    target.etPayPasswordTwo = finder.castView(view, R.id.etPayPasswordTwo, "field 'etPayPasswordTwo'");
    view = finder.findRequiredView(source, R.id.layoutLoginPwd, "field 'layoutLoginPwd'");
    target.layoutLoginPwd = finder.castView(view, R.id.layoutLoginPwd, "field 'layoutLoginPwd'");
    view = finder.findRequiredView(source, R.id.layoutPayPwd, "field 'layoutPayPwd'");
    target.layoutPayPwd = finder.castView(view, R.id.layoutPayPwd, "field 'layoutPayPwd'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'setPassword'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // The debouncing listener ignores rapid repeat taps before passing the click on to
    // setPassword.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.setPassword();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference bound above, so the activity holds no views after unbinding.
    target.newPassword = null;
    target.repeatPassword = null;
    target.etPayPassword = null;
    target.etPayPasswordTwo = null;
    target.layoutLoginPwd = null;
    target.layoutPayPwd = null;
    target.btnSave = null;
  }
}
