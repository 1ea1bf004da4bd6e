/*
 * ButterKnife view binder for AssembleDetailsActivity. bind looks up each of the activity's 18
 * view fields by its R.id in the given source, casts it to the field's type, stores it, and
 * attaches the screen's only click handler. unbind sets the same 18 fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate reaches bind, so the layout must already be
 * set and must contain every id.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

/**
 * T is bounded by AssembleDetailsActivity so that bind and unbind can write the activity's
 * package-private view fields directly.
 */
public class AssembleDetailsActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.AssembleDetailsActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder searches source for each id in turn. findRequiredView fails with the quoted
     * description when an id is absent, so a layout missing any one of these views stops binding
     * at that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts the found view to the declared type of the target field; the same
        // description text identifies the field if the cast fails.
        view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.tvSpecifications, "field 'tvSpecifications'");
        target.tvSpecifications = finder.castView(view, R.id.tvSpecifications, "field 'tvSpecifications'");
        view = finder.findRequiredView(source, R.id.lblGroupBuyAmount, "field 'lblGroupBuyAmount'");
        target.lblGroupBuyAmount = finder.castView(view, R.id.lblGroupBuyAmount, "field 'lblGroupBuyAmount'");
        view = finder.findRequiredView(source, R.id.tvGroupBuyAmount, "field 'tvGroupBuyAmount'");
        target.tvGroupBuyAmount = finder.castView(view, R.id.tvGroupBuyAmount, "field 'tvGroupBuyAmount'");
        view = finder.findRequiredView(source, R.id.lblPrice, "field 'lblPrice'");
        target.lblPrice = finder.castView(view, R.id.lblPrice, "field 'lblPrice'");
        view = finder.findRequiredView(source, R.id.layoutPrice, "field 'layoutPrice'");
        target.layoutPrice = finder.castView(view, R.id.layoutPrice, "field 'layoutPrice'");
        view = finder.findRequiredView(source, R.id.rvHeadImg, "field 'rvHeadImg'");
        target.rvHeadImg = finder.castView(view, R.id.rvHeadImg, "field 'rvHeadImg'");
        view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvBranchTime, "field 'tvBranchTime'");
        target.tvBranchTime = finder.castView(view, R.id.tvBranchTime, "field 'tvBranchTime'");
        view = finder.findRequiredView(source, R.id.tvSecondTime, "field 'tvSecondTime'");
        target.tvSecondTime = finder.castView(view, R.id.tvSecondTime, "field 'tvSecondTime'");
        view = finder.findRequiredView(source, R.id.ivHeadImg, "field 'ivHeadImg'");
        target.ivHeadImg = finder.castView(view, R.id.ivHeadImg, "field 'ivHeadImg'");
        view = finder.findRequiredView(source, R.id.tvFullName, "field 'tvFullName'");
        target.tvFullName = finder.castView(view, R.id.tvFullName, "field 'tvFullName'");
        // This description also names onViewClicked because the same view carries both the field
        // binding and the click binding.
        view = finder.findRequiredView(source, R.id.tvParticipateIn, "field 'tvParticipateIn' and method 'onViewClicked'");
        target.tvParticipateIn = finder.castView(view, R.id.tvParticipateIn, "field 'tvParticipateIn'");
        // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is
        // still being handled, so rapid taps reach onViewClicked once. The listener reads target
        // only at click time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tvOldAmount, "field 'tvOldAmount'");
        target.tvOldAmount = finder.castView(view, R.id.tvOldAmount, "field 'tvOldAmount'");
        view = finder.findRequiredView(source, R.id.ivProductImg, "field 'ivProductImg'");
        target.ivProductImg = finder.castView(view, R.id.ivProductImg, "field 'ivProductImg'");
        view = finder.findRequiredView(source, R.id.ivGroupBuysStatus, "field 'ivGroupBuysStatus'");
        target.ivGroupBuysStatus = finder.castView(view, R.id.ivGroupBuysStatus, "field 'ivGroupBuysStatus'");
        view = finder.findRequiredView(source, R.id.tvCreationTime, "field 'tvCreationTime'");
        target.tvCreationTime = finder.castView(view, R.id.tvCreationTime, "field 'tvCreationTime'");
    }

    /**
     * Nulling the fields drops the activity's references to the views. Any later use of them
     * throws NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
        target.tvProductName = null;
        target.tvSpecifications = null;
        target.lblGroupBuyAmount = null;
        target.tvGroupBuyAmount = null;
        target.lblPrice = null;
        target.layoutPrice = null;
        target.rvHeadImg = null;
        target.tvNumber = null;
        target.tvTime = null;
        target.tvBranchTime = null;
        target.tvSecondTime = null;
        target.ivHeadImg = null;
        target.tvFullName = null;
        target.tvParticipateIn = null;
        target.tvOldAmount = null;
        target.ivProductImg = null;
        target.ivGroupBuysStatus = null;
        target.tvCreationTime = null;
    }
}
