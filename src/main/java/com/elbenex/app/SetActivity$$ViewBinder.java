/*
 * Wires SetActivity's views from the layout into its fields and sends taps on eleven views to its
 * single onclicks(View) handler, which switches on the view id. bind looks up each id, casts it to
 * the field's declared type and, for clickable ids, attaches a debouncing listener. unbind resets
 * only the ten fields. The fields are assigned directly, so in SetActivity they must stay
 * non-private and keep compatible types.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each findRequiredView throws if its id is
    // absent, so the layout must contain all sixteen ids used here. The quoted description is only
    // used in that error message.
    View view;
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profile_image'");
    // castView casts to the declared field type, so the layout element for this id must be a
    // SimpleDraweeView or a subclass of it.
    target.profile_image = finder.castView(view, R.id.profile_image, "field 'profile_image'");
    view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.memberName, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.Gestureview, "field 'Gestureview'");
    // Gestureview is declared as a plain View, so it is stored without a cast.
    target.Gestureview = view;
    // This id is both stored in a field and given a click handler, which the description string
    // reflects.
    view = finder.findRequiredView(source, R.id.Gesture, "field 'Gesture' and method 'onclicks'");
    target.Gesture = finder.castView(view, R.id.Gesture, "field 'Gesture'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run onclicks
    // twice and open two screens. Every handler forwards the tapped view, and onclicks tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ExchangeGestureview, "field 'ExchangeGestureview'");
    target.ExchangeGestureview = view;
    view = finder.findRequiredView(source, R.id.ExchangeGesture, "field 'ExchangeGesture' and method 'onclicks'");
    target.ExchangeGesture = finder.castView(view, R.id.ExchangeGesture, "field 'ExchangeGesture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Paypsw, "field 'Paypsw' and method 'onclicks'");
    target.Paypsw = finder.castView(view, R.id.Paypsw, "field 'Paypsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foundPaypsw, "field 'foundPaypsw' and method 'onclicks'");
    target.foundPaypsw = finder.castView(view, R.id.foundPaypsw, "field 'foundPaypsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Loginout, "field 'Loginout' and method 'onclicks'");
    target.Loginout = finder.castView(view, R.id.Loginout, "field 'Loginout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    // From here on the ids have no field: only the listener keeps the view, and the local
    // reference is overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.Personinformation, "method 'onclicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Loginpsw, "method 'onclicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Question, "method 'onclicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Clear_cache, "method 'onclicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.test, "method 'onclicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setPhone, "method 'onclicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
  }

  /**
   * Only the ten fields are reset. The listeners attached in bind stay on their views and still
   * refer to target.
   */
  @Override
  public void unbind(T target) {
    target.profile_image = null;
    target.memberName = null;
    target.MemberBandName = null;
    target.Gestureview = null;
    target.Gesture = null;
    target.ExchangeGestureview = null;
    target.ExchangeGesture = null;
    target.Paypsw = null;
    target.foundPaypsw = null;
    target.Loginout = null;
  }
}
