/*
 * Fills the members' gift bag activity's fields from its layout by resource id, including the
 * toolbar, six label images and the embedded RecyclerView. Only ivLabel99, ivLabel398 and
 * ivLabel698 are hooked to the activity's onViewClicked, through debounced listeners. Every lookup
 * uses findRequiredView, so binding throws if any of these ids is missing from the inflated
 * layout, and unbind undoes the field assignments.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class GiftBagForMembersActivity$$ViewBinder<T extends GiftBagForMembersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
    target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // ivLabel1, and below it ivLabel2 and ivLabel3, get a field but no listener, so tapping them
    // does nothing through this binder.
    view = finder.findRequiredView(source, R.id.ivLabel1, "field 'ivLabel1'");
    target.ivLabel1 = finder.castView(view, R.id.ivLabel1, "field 'ivLabel1'");
    // The error text names both the field and the method, so a missing view reports everything
    // that depended on it.
    view = finder.findRequiredView(source, R.id.ivLabel99, "field 'ivLabel99' and method 'onViewClicked'");
    target.ivLabel99 = finder.castView(view, R.id.ivLabel99, "field 'ivLabel99'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLabel398, "field 'ivLabel398' and method 'onViewClicked'");
    target.ivLabel398 = finder.castView(view, R.id.ivLabel398, "field 'ivLabel398'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLabel698, "field 'ivLabel698' and method 'onViewClicked'");
    target.ivLabel698 = finder.castView(view, R.id.ivLabel698, "field 'ivLabel698'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLabel2, "field 'ivLabel2'");
    target.ivLabel2 = finder.castView(view, R.id.ivLabel2, "field 'ivLabel2'");
    view = finder.findRequiredView(source, R.id.ivLabel3, "field 'ivLabel3'");
    target.ivLabel3 = finder.castView(view, R.id.ivLabel3, "field 'ivLabel3'");
    // The RecyclerView has to be bound here before the activity's initRv runs, since initRv
    // configures it straight after ButterKnife.bind in onCreate.
    view = finder.findRequiredView(source, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
    target.rvIncludeRecyclerView = finder.castView(view, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
  }

  /**
   * Nulls all eleven fields that bind set; the listeners installed on the label views are left
   * attached.
   */
  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.ivLabel1 = null;
    target.ivLabel99 = null;
    target.ivLabel398 = null;
    target.ivLabel698 = null;
    target.ivLabel2 = null;
    target.ivLabel3 = null;
    target.rvIncludeRecyclerView = null;
  }
}
