/*
 * Looks up each view used by DeliveryOrderActivity by its resource id and stores it in the
 * matching field of the target, then sets those fields back to null on unbind. The activity calls
 * ButterKnife.bind(this) right after setContentView, so the activity itself is the source that
 * findRequiredView searches. bind must therefore come after the layout is set, and unbind must
 * come after bind.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;

public class DeliveryOrderActivity$$ViewBinder<T extends DeliveryOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a view and then casts it to the field's declared type. The quoted
     * field name is only used to report a view that is missing or has the wrong type, so every id
     * used here must exist in the activity's layout.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'loadingViewLayout'");
        target.loadingViewLayout = finder.castView(view, R.id.view_dialog_loading, "field 'loadingViewLayout'");
        view = finder.findRequiredView(source, R.id.OrderCodes, "field 'OrderCodes'");
        target.OrderCodes = finder.castView(view, R.id.OrderCodes, "field 'OrderCodes'");
        view = finder.findRequiredView(source, R.id.DeliveryOrderCode, "field 'DeliveryOrderCode'");
        target.DeliveryOrderCode = finder.castView(view, R.id.DeliveryOrderCode, "field 'DeliveryOrderCode'");
        view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
        target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
        view = finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
        target.Phone = finder.castView(view, R.id.Phone, "field 'Phone'");
        view = finder.findRequiredView(source, R.id.ExpressCompany, "field 'ExpressCompany'");
        target.ExpressCompany = finder.castView(view, R.id.ExpressCompany, "field 'ExpressCompany'");
        view = finder.findRequiredView(source, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
        target.ExpressSerialCode = finder.castView(view, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
        view = finder.findRequiredView(source, R.id.my_list_view, "field 'myListView'");
        target.myListView = finder.castView(view, R.id.my_list_view, "field 'myListView'");
        view = finder.findRequiredView(source, R.id.tv_ConsigneeAndAddress, "field 'tv_ConsigneeAndAddress'");
        target.tv_ConsigneeAndAddress = finder.castView(view, R.id.tv_ConsigneeAndAddress, "field 'tv_ConsigneeAndAddress'");
        // Here the field name and the id differ: tableLayout is filled from layout_product_list.
        // The activity adds one row per detail item into this view.
        view = finder.findRequiredView(source, R.id.layout_product_list, "field 'tableLayout'");
        target.tableLayout = finder.castView(view, R.id.layout_product_list, "field 'tableLayout'");
        view = finder.findRequiredView(source, R.id.btnLogistics, "field 'btnLogistics'");
        target.btnLogistics = finder.castView(view, R.id.btnLogistics, "field 'btnLogistics'");
    }

    /**
     * Nulls every field that bind set, so the target no longer holds view references.
     * layout_activity_delivery_order is not touched here because the activity looks it up itself.
     */
    @Override public void unbind(T target) {
        target.loadingViewLayout = null;
        target.OrderCodes = null;
        target.DeliveryOrderCode = null;
        target.Consignee = null;
        target.Phone = null;
        target.ExpressCompany = null;
        target.ExpressSerialCode = null;
        target.myListView = null;
        target.tv_ConsigneeAndAddress = null;
        target.tableLayout = null;
        target.btnLogistics = null;
    }
}
