/*
 * Binds the four TextView fields of RemittingListAdapter.ViewHolder to their views by id when
 * ButterKnife.bind runs on a holder, and clears them again on unbind.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class RemittingListAdapter$ViewHolder$$ViewBinder<T extends RemittingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field in its message, if the id is absent from
        // source; castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.RemittingCode, "field 'RemittingCode'");
        target.RemittingCode = finder.castView(view, R.id.RemittingCode, "field 'RemittingCode'");
        view = finder.findRequiredView(source, R.id.RemittingAmount, "field 'RemittingAmount'");
        target.RemittingAmount = finder.castView(view, R.id.RemittingAmount, "field 'RemittingAmount'");
        view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
        target.Status = finder.castView(view, R.id.Status, "field 'Status'");
        view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
        target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.RemittingCode = null;
        target.RemittingAmount = null;
        target.Status = null;
        target.CreationTime = null;
    }
}
