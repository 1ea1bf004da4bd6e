/*
 * Wires a ClassificationFragment's views after inflation. It looks up three required views by id
 * in source and casts each into the target's field. Clicks on tvSearch go through a debouncing
 * listener to onViewClicked, and unbind clears the same three fields.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ClassificationFragment$$ViewBinder<T extends ClassificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    // Debouncing drops rapid repeat taps, so one burst of clicks calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rvRecyclerView, "field 'rvRecyclerView'"), R.id.rvRecyclerView, "field 'rvRecyclerView'");
    target.flRightFrame = finder.castView(finder.findRequiredView(source, R.id.flRightFrame, "field 'flRightFrame'"), R.id.flRightFrame, "field 'flRightFrame'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment outlive its views without holding on to them.
    target.tvSearch = null;
    target.rvRecyclerView = null;
    target.flRightFrame = null;
  }
}
