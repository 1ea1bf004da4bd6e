/*
 * Binds the view fields of RenewalAdapter.ViewHolder for ButterKnife. bind finds each view by id
 * in source, casts it to the field's type and assigns it. unbind clears the same six fields so the
 * holder no longer refers to the row's views.
 */
package com.elbenex.app.adapter;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class RenewalAdapter$ViewHolder$$ViewBinder<T extends RenewalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the given field description when the id is absent, so every
        // layout bound this way must contain all six ids.
        target.Consignee = finder.castView(finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'"), R.id.Consignee, "field 'Consignee'");
        target.CreationTime = finder.castView(finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'"), R.id.CreationTime, "field 'CreationTime'");
        target.TotalAmount = finder.castView(finder.findRequiredView(source, R.id.TotalAmount, "field 'TotalAmount'"), R.id.TotalAmount, "field 'TotalAmount'");
        target.Status = finder.castView(finder.findRequiredView(source, R.id.Status, "field 'Status'"), R.id.Status, "field 'Status'");
        target.productImage = finder.castView(finder.findRequiredView(source, R.id.productImage, "field 'productImage'"), R.id.productImage, "field 'productImage'");
        target.product_name = finder.castView(finder.findRequiredView(source, R.id.product_name, "field 'product_name'"), R.id.product_name, "field 'product_name'");

    }

    @Override
    public void unbind(T target) {
        target.Consignee = null;
        target.CreationTime = null;
        target.TotalAmount = null;
        target.Status = null;
        target.productImage = null;
        target.product_name = null;

    }
}
