/*
 * Binds the views of the payment screen's layout to the matching fields of PayNewActivity, and
 * routes clicks on the five payment-method radio buttons and the pay button to its single
 * topay(View) handler. bind must run after the activity's content view is set, because each view
 * is looked up by id inside source. unbind clears the same fields so the activity no longer holds
 * the views. Each field is cast to its declared type with castView.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

/**
 * Butter Knife finds this binder for PayNewActivity and calls bind when ButterKnife.bind(this)
 * runs; T lets subclasses of the activity reuse it.
 */
public class PayNewActivity$$ViewBinder<T extends PayNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the quoted description when the id is
        // not in the layout, so every id listed here must exist in activity_pay_new.
        view = (View) finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
        view = (View) finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = (View) finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
        view = (View) finder.findRequiredView(source, R.id.tv_ProductPrice, "field 'tv_ProductPrice'");
        target.tv_ProductPrice = finder.castView(view, R.id.tv_ProductPrice, "field 'tv_ProductPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_Fee, "field 'tv_Fee'");
        target.tv_Fee = finder.castView(view, R.id.tv_Fee, "field 'tv_Fee'");
        view = (View) finder.findRequiredView(source, R.id.tv_ToAmount, "field 'tv_ToAmount'");
        target.tv_ToAmount = finder.castView(view, R.id.tv_ToAmount, "field 'tv_ToAmount'");
        view = (View) finder.findRequiredView(source, R.id.layout_ZX, "field 'layout_ZX'");
        target.layout_ZX = finder.castView(view, R.id.layout_ZX, "field 'layout_ZX'");
        view = (View) finder.findRequiredView(source, R.id.layout_WX, "field 'layout_WX'");
        target.layout_WX = finder.castView(view, R.id.layout_WX, "field 'layout_WX'");
        view = (View) finder.findRequiredView(source, R.id.layout_ZFB, "field 'layout_ZFB'");
        target.layout_ZFB = finder.castView(view, R.id.layout_ZFB, "field 'layout_ZFB'");
        view = (View) finder.findRequiredView(source, R.id.layout_YL, "field 'layout_YL'");
        target.layout_YL = finder.castView(view, R.id.layout_YL, "field 'layout_YL'");
        view = (View) finder.findRequiredView(source, R.id.layout_YE, "field 'layout_YE'");
        target.layout_YE = finder.castView(view, R.id.layout_YE, "field 'layout_YE'");
        view = (View) finder.findRequiredView(source, R.id.layout_Result, "field 'layout_Result'");
        target.layout_Result = finder.castView(view, R.id.layout_Result, "field 'layout_Result'");
        // The description names both the field and the method because this view is stored and also
        // gets a click listener; the same pattern repeats for the other radio buttons and the pay
        // button.
        view = (View) finder.findRequiredView(source, R.id.rb_ZX, "field 'rb_ZX' and method 'topay'");
        target.rb_ZX = finder.castView(view, R.id.rb_ZX, "field 'rb_ZX'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on pay does not
        // start two payment flows; topay then tells the clicked view apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topay(v);
            }
        });
        // The layout id rb_WX is bound to the field rbWX, and rb_ZFB, rb_YL and rb_YE follow the
        // same rename, while rb_ZX keeps its underscore.
        view = (View) finder.findRequiredView(source, R.id.rb_WX, "field 'rbWX' and method 'topay'");
        target.rbWX = finder.castView(view, R.id.rb_WX, "field 'rbWX'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topay(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_ZFB, "field 'rbZFB' and method 'topay'");
        target.rbZFB = finder.castView(view, R.id.rb_ZFB, "field 'rbZFB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topay(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_YL, "field 'rbYL' and method 'topay'");
        target.rbYL = finder.castView(view, R.id.rb_YL, "field 'rbYL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topay(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_YE, "field 'rbYE' and method 'topay'");
        target.rbYE = finder.castView(view, R.id.rb_YE, "field 'rbYE'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topay(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'topay'");
        target.pay = finder.castView(view, R.id.pay, "field 'pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topay(v);
            }
        });
        // The radio group and the two address views are bound with no listener; the activity fills
        // the address text once the order has loaded.
        view = (View) finder.findRequiredView(source, R.id.radioGroupButton, "field 'radioGroupButton'");
        target.radioGroupButton = finder.castView(view, R.id.radioGroupButton, "field 'radioGroupButton'");
        view = (View) finder.findRequiredView(source, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");
        target.tv_NameAndPhone = finder.castView(view, R.id.tv_NameAndPhone, "field 'tv_NameAndPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'");
        target.tv_Address = finder.castView(view, R.id.tv_Address, "field 'tv_Address'");
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay attached to
     * the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvTip = null;
        target.text1 = null;
        target.text2 = null;
        target.tv_ProductPrice = null;
        target.tv_Fee = null;
        target.tv_ToAmount = null;
        target.layout_ZX = null;
        target.layout_WX = null;
        target.layout_ZFB = null;
        target.layout_YL = null;
        target.layout_YE = null;
        target.layout_Result = null;
        target.rb_ZX = null;
        target.rbWX = null;
        target.rbZFB = null;
        target.rbYL = null;
        target.rbYE = null;
        target.pay = null;
        target.radioGroupButton = null;
        target.tv_NameAndPhone = null;
        target.tv_Address = null;
    }
}
