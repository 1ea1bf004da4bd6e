/*
 * Connects the withdrawal-confirmation layout to ApplyCashConfirmActivity's fields and click
 * handler. bind looks up each view by id in source, casts it into the matching target field, and
 * attaches debouncing click listeners to tvSendOut and button_ok, both of which call
 * target.onViewClicked. unbind clears the same eight fields again. Each lookup is a required one,
 * so a layout without one of these ids fails during bind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ApplyCashConfirmActivity$$ViewBinder<T extends ApplyCashConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvBankCard, "field 'tvBankCard'");
        target.tvBankCard = finder.castView(view, R.id.tvBankCard, "field 'tvBankCard'");
        view = finder.findRequiredView(source, R.id.tvMemberCode, "field 'tvMemberCode'");
        target.tvMemberCode = finder.castView(view, R.id.tvMemberCode, "field 'tvMemberCode'");
        view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.editValidateCode, "field 'editValidateCode'");
        target.editValidateCode = finder.castView(view, R.id.editValidateCode, "field 'editValidateCode'");
        // tvSendOut is both stored and clickable, so its description names the field and the
        // method, and either shows up in a lookup error.
        view = finder.findRequiredView(source, R.id.tvSendOut, "field 'tvSendOut' and method 'onViewClicked'");
        target.tvSendOut = finder.castView(view, R.id.tvSendOut, "field 'tvSendOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tvCollectionAccount, "field 'tvCollectionAccount'");
        target.tvCollectionAccount = finder.castView(view, R.id.tvCollectionAccount, "field 'tvCollectionAccount'");
        // button_ok has no field; only its listener is attached, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eight fields set in bind are nulled; the click listeners stay on the views.
        target.tvBankCard = null;
        target.tvMemberCode = null;
        target.tvAmount = null;
        target.tvRemark = null;
        target.editValidateCode = null;
        target.tvSendOut = null;
        target.tvPhone = null;
        target.tvCollectionAccount = null;
    }
}
