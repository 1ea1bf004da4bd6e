/*
 * Connects the four TextView fields of WalletBillAdapter.ViewHolder to views in a row layout and
 * clears them again. bind looks each id up in the given source and casts it to the field's type;
 * unbind sets every field back to null.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class WalletBillAdapter$ViewHolder$$ViewBinder<T extends WalletBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the id is absent, so the row
        // layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.WalletName, "field 'WalletName'");
        target.WalletName = finder.castView(view, R.id.WalletName, "field 'WalletName'");
        view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
        target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
        view = finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
        target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
        view = finder.findRequiredView(source, R.id.CurrentBalance, "field 'CurrentBalance'");
        target.CurrentBalance = finder.castView(view, R.id.CurrentBalance, "field 'CurrentBalance'");
    }

    @Override
    public void unbind(T target) {
        target.WalletName = null;
        target.CreationTime = null;
        target.Amount = null;
        target.CurrentBalance = null;
    }
}
