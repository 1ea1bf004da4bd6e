/*
 * Finds seven views in a NewDefaultFragment layout, stores them in the fragment's fields and sends
 * their clicks to onClicks. ButterKnife.bind calls bind with the inflated view as source, and
 * unbind clears the same seven fields.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class NewDefaultFragment$$ViewBinder<T extends NewDefaultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each of the seven views goes through the same three steps: look up the required id, cast it
    // to the field's type, and attach a click listener. The message strings name the field and the
    // method, so a missing or mistyped view fails with an error that points at them.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // every field set here is non-null once bind returns.
    view = (View) finder.findRequiredView(source, R.id.Best_Sellers, "field 'Best_Sellers' and method 'onClicks'");
    target.Best_Sellers = (TextView) finder.castView(view, R.id.Best_Sellers, "field 'Best_Sellers'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap produces a single onClicks call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The six tab views and the search layout share this one handler, and onClicks tells them
        // apart by view id.
        target.onClicks(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.Daily_Necessities, "field 'Daily_Necessities' and method 'onClicks'");
    target.Daily_Necessities = (TextView) finder.castView(view, R.id.Daily_Necessities, "field 'Daily_Necessities'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.Food, "field 'Food' and method 'onClicks'");
    target.Food = (TextView) finder.castView(view, R.id.Food, "field 'Food'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.Skin_Care_Products, "field 'Skin_Care_Products' and method 'onClicks'");
    target.Skin_Care_Products = (TextView) finder.castView(view, R.id.Skin_Care_Products, "field 'Skin_Care_Products'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.AuxiliarySale_Products, "field 'AuxiliarySale_Products' and method 'onClicks'");
    target.AuxiliarySale_Products = (TextView) finder.castView(view, R.id.AuxiliarySale_Products, "field 'AuxiliarySale_Products'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.Video, "field 'Video' and method 'onClicks'");
    target.Video = (TextView) finder.castView(view, R.id.Video, "field 'Video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // search_layout is cast to LinearLayout rather than TextView to match its field type, so a
    // layout that puts another view class under this id fails in castView.
    view = (View) finder.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'onClicks'");
    target.search_layout = (LinearLayout) finder.castView(view, R.id.search_layout, "field 'search_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  /**
   * Nulls exactly the seven fields that bind set, so the fragment keeps no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.Best_Sellers = null;
    target.Daily_Necessities = null;
    target.Food = null;
    target.Skin_Care_Products = null;
    target.AuxiliarySale_Products = null;
    target.Video = null;
    target.search_layout = null;
  }
}
