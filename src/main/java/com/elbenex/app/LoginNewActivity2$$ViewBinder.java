/*
 * Attaches the login screen's views to the fields of the activity it is given and routes their
 * taps to that activity. bind looks up each view by id in the source, casts it to the field's type
 * and stores it on the target. It gives four of the views a debounced click listener, and each
 * listener forwards to the target's onViewClicked. unbind clears the same ten fields so the
 * activity stops holding views once binding ends. bind must run after the layout has been
 * inflated.
 */
package com.elbenex.app;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginNewActivity2$$ViewBinder<T extends com.elbenex.app.LoginNewActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a click listener, so the
        // listener is set on the view just looked up.
        View view;
        // findRequiredView fails with an error that includes the description string when the id is
        // absent from the layout, so the layout must contain every id listed here.
        view = (View) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // DebouncingOnClickListener ignores taps that arrive too quickly after a previous one,
        // which keeps a double tap from firing onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // vBg is assigned straight from the lookup with no cast, because its field type is plain
        // View.
        target.vBg = (View) finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
        target.ivLoginIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivLoginIcon, "field 'ivLoginIcon'"), R.id.ivLoginIcon, "field 'ivLoginIcon'");
        target.tvTextView = finder.castView((View) finder.findRequiredView(source, R.id.tvTextView, "field 'tvTextView'"), R.id.tvTextView, "field 'tvTextView'");
        target.etUserName = finder.castView((View) finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'"), R.id.etUserName, "field 'etUserName'");
        target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
        view = (View) finder.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = finder.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layoutLogin, "field 'layoutLogin' and method 'onViewClicked'");
        target.layoutLogin = finder.castView(view, R.id.layoutLogin, "field 'layoutLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tvRegister forwards its taps to onViewClicked, but registration itself is started from
        // the clickable span that the activity puts inside this text.
        view = (View) finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // cbTerms receives no listener here; the activity only reads its checked state before
        // logging in.
        target.cbTerms = finder.castView((View) finder.findRequiredView(source, R.id.cbTerms, "field 'cbTerms'"), R.id.cbTerms, "field 'cbTerms'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same set that bind assigned, so every bound view reference
        // is dropped.
        target.ivBack = null;
        target.vBg = null;
        target.ivLoginIcon = null;
        target.tvTextView = null;
        target.etUserName = null;
        target.etPassword = null;
        target.tvForgetPassword = null;
        target.layoutLogin = null;
        target.tvRegister = null;
        target.cbTerms = null;
    }
}
