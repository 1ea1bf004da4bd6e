/*
 * Wires the view fields of WalletExchangeConfirmActivity to the views in its inflated layout, and
 * later clears them, as the ButterKnife binder for that screen. bind looks up each id in source
 * through the finder, casts the view to the field's declared type and stores it on target. Two of
 * the views, button_ok and tvSendOut, also get a debouncing click listener that forwards to
 * target.onViewClicked, which tells them apart by id. unbind nulls every field that bind set, so
 * the fields hold views only between the two calls.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class WalletExchangeConfirmActivity$$ViewBinder<T extends WalletExchangeConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Holds the views that need both a field and a click listener, so each is looked up once
        // and used for both.
        View view;
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the field in that failure. castView then checks the view against the field's type,
        // here TextView.
        target.tvMemberName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMemberName, "field 'tvMemberName'"), R.id.tvMemberName, "field 'tvMemberName'");
        target.tvToMemberName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvToMemberName, "field 'tvToMemberName'"), R.id.tvToMemberName, "field 'tvToMemberName'");
        // tvSecondPassword is declared as EditText in the activity, so the cast is to EditText
        // rather than TextView.
        target.tvSecondPassword = (EditText) finder.castView(finder.findRequiredView(source, R.id.tvSecondPassword, "field 'tvSecondPassword'"), R.id.tvSecondPassword, "field 'tvSecondPassword'");
        // The lookup is kept in view so the same instance is cast into button_ok and then given
        // the listener.
        view = (View) finder.findRequiredView(source, R.id.button_ok, "field 'button_ok' and method 'onViewClicked'");
        target.button_ok = (TextView) finder.castView(view, R.id.button_ok, "field 'button_ok'");
        // DebouncingOnClickListener drops further clicks that arrive before the one it is handling
        // has been passed on, so a quick double tap on button_ok reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBankCard = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvBankCard, "field 'tvBankCard'"), R.id.tvBankCard, "field 'tvBankCard'");
        target.tvMemberCode = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMemberCode, "field 'tvMemberCode'"), R.id.tvMemberCode, "field 'tvMemberCode'");
        target.tvAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'"), R.id.tvAmount, "field 'tvAmount'");
        target.tvRemark = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'"), R.id.tvRemark, "field 'tvRemark'");
        target.editValidateCode = (EditText) finder.castView(finder.findRequiredView(source, R.id.editValidateCode, "field 'editValidateCode'"), R.id.editValidateCode, "field 'editValidateCode'");
        view = (View) finder.findRequiredView(source, R.id.tvSendOut, "field 'tvSendOut' and method 'onViewClicked'");
        target.tvSendOut = (TextView) finder.castView(view, R.id.tvSendOut, "field 'tvSendOut'");
        // This is the same listener as the one on button_ok; onViewClicked separates the two by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPhone = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        target.tvToMemberCode = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvToMemberCode, "field 'tvToMemberCode'"), R.id.tvToMemberCode, "field 'tvToMemberCode'");
        target.layoutToMemberCode = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layoutToMemberCode, "field 'layoutToMemberCode'"), R.id.layoutToMemberCode, "field 'layoutToMemberCode'");
    }

    @Override
    public void unbind(T target) {

        // Nulls the same thirteen fields that bind filled; the click listeners stay attached to
        // the views themselves.
        target.tvMemberName = null;
        target.tvToMemberName = null;
        target.tvSecondPassword = null;
        target.button_ok = null;
        target.tvBankCard = null;
        target.tvMemberCode = null;
        target.tvAmount = null;
        target.tvRemark = null;
        target.editValidateCode = null;
        target.tvSendOut = null;
        target.tvPhone = null;
        target.tvToMemberCode = null;
        target.layoutToMemberCode = null;

    }
}
