/*
 * ButterKnife binder for DefaultFragment. bind finds each required view in the inflated layout,
 * casts it into the fragment's matching field and attaches a debounced click listener wherever the
 * fragment handles clicks. Every click target, including two views that have no field, goes to the
 * single doUpdate(View) method, which tells them apart by the clicked view's id. unbind nulls the
 * ten view fields so the fragment no longer holds the views.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class DefaultFragment$$ViewBinder<T extends DefaultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollDefault, "field 'scrollDefault'");
    target.scrollDefault = finder.castView(view, R.id.scrollDefault, "field 'scrollDefault'");
    view = finder.findRequiredView(source, R.id.loopswitch, "field 'mAutoSwitchView'");
    target.mAutoSwitchView = finder.castView(view, R.id.loopswitch, "field 'mAutoSwitchView'");
    // This view is both stored and clickable. The listener passes the clicked view p0 on, so
    // doUpdate can switch on its id.
    view = finder.findRequiredView(source, R.id.Daily_Necessities, "field 'Daily_Necessities' and method 'doUpdate'");
    target.Daily_Necessities = finder.castView(view, R.id.Daily_Necessities, "field 'Daily_Necessities'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Food, "field 'Food' and method 'doUpdate'");
    target.Food = finder.castView(view, R.id.Food, "field 'Food'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Skin_Care_Products, "field 'Skin_Care_Products' and method 'doUpdate'");
    target.Skin_Care_Products = finder.castView(view, R.id.Skin_Care_Products, "field 'Skin_Care_Products'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doUpdate(p0);
      }
    });
    // Refresh and the layout and list views are stored only; no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.Refresh, "field 'Refresh'");
    target.Refresh = finder.castView(view, R.id.Refresh, "field 'Refresh'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout_1'");
    target.layout_1 = finder.castView(view, R.id.layout_1, "field 'layout_1'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout_2'");
    target.layout_2 = finder.castView(view, R.id.layout_2, "field 'layout_2'");
    view = finder.findRequiredView(source, R.id.default_list_content, "field 'default_list_content'");
    target.default_list_content = finder.castView(view, R.id.default_list_content, "field 'default_list_content'");
    // The load-more button is stored so paging can switch its visibility, and its clicks also go
    // to doUpdate.
    view = finder.findRequiredView(source, R.id.buttonlist, "field 'buttonlist' and method 'doUpdate'");
    target.buttonlist = finder.castView(view, R.id.buttonlist, "field 'buttonlist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doUpdate(p0);
      }
    });
    // default_video and default_Culture are looked up only to attach listeners. The fragment keeps
    // no field for them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.default_video, "method 'doUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.default_Culture, "method 'doUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doUpdate(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.scrollDefault = null;
    target.mAutoSwitchView = null;
    target.Daily_Necessities = null;
    target.Food = null;
    target.Skin_Care_Products = null;
    target.Refresh = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.default_list_content = null;
    target.buttonlist = null;
  }
}
