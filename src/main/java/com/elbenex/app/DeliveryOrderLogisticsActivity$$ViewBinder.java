/*
 * Connects the logistics screen's widget fields to views found by ID, and later clears them. bind
 * looks up each view through the finder, casts it to the field's type and stores it on the target.
 * unbind sets the same seven fields back to null. The two methods must cover the same fields, and
 * bind must run before the activity touches any of them.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.custom.CustomNodeListView;
import com.loopj.android.image.SmartImageView;

public class DeliveryOrderLogisticsActivity$$ViewBinder<T extends DeliveryOrderLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent from the
    // layout, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (CustomNodeListView) finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'loadingViewLayout'");
    target.loadingViewLayout = (LinearLayout) finder.castView(view, R.id.view_dialog_loading, "field 'loadingViewLayout'");
    view = finder.findRequiredView(source, R.id.SmartImageView, "field 'smartImageView'");
    target.smartImageView = (SmartImageView) finder.castView(view, R.id.SmartImageView, "field 'smartImageView'");
    view = finder.findRequiredView(source, R.id.ShipperCode, "field 'ShipperCode'");
    target.ShipperCode = (TextView) finder.castView(view, R.id.ShipperCode, "field 'ShipperCode'");
    view = finder.findRequiredView(source, R.id.LogisticCode, "field 'LogisticCode'");
    target.LogisticCode = (TextView) finder.castView(view, R.id.LogisticCode, "field 'LogisticCode'");
    view = finder.findRequiredView(source, R.id.layout_logistics, "field 'layout_logistics'");
    target.layout_logistics = (ScrollView) finder.castView(view, R.id.layout_logistics, "field 'layout_logistics'");
    view = finder.findRequiredView(source, R.id.Count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.Count, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.loadingViewLayout = null;
    target.smartImageView = null;
    target.ShipperCode = null;
    target.LogisticCode = null;
    target.layout_logistics = null;
    target.count = null;
  }
}
