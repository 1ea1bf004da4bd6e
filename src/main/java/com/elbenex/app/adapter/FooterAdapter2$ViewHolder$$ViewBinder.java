/*
 * Connects FooterAdapter2.ViewHolder's layout, image, text and tip fields to row views through
 * ButterKnife, with unbind clearing them again.
 */
package com.elbenex.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class FooterAdapter2$ViewHolder$$ViewBinder<T extends FooterAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // The tip field is bound to the cart_tip id, so the field name and the id differ; the
    // description string uses the field name.
    view = finder.findRequiredView(source, R.id.cart_tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.cart_tip, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.image = null;
    target.text = null;
    target.tip = null;
  }
}
