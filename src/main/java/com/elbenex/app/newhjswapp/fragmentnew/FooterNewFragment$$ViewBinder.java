/*
 * On bind, assigns the view with id grid to the fragment's mFooterGrid field; on unbind, clears
 * it. The lookup fails if the layout has no such view.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class FooterNewFragment$$ViewBinder<T extends FooterNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'mFooterGrid'");
    target.mFooterGrid = finder.castView(view, R.id.grid, "field 'mFooterGrid'");
  }

  @Override
  public void unbind(T target) {
    target.mFooterGrid = null;
  }
}
