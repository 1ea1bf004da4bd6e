/*
 * Connects a SourceMaterialAddFragment to the views in its layout. bind looks up five views by id
 * and stores each in the matching fragment field. Clicks on the image list, the video thumbnail
 * and the confirm button all go to the fragment's one onViewClicked handler. unbind clears the
 * same five fields. bind must run before the fragment reads any of these fields.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class SourceMaterialAddFragment$$ViewBinder<T extends SourceMaterialAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed or removed
    // view shows up at once rather than as a later null.
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.rvImgRecyclerView, "field 'rvImgRecyclerView' and method 'onViewClicked'");
    target.rvImgRecyclerView = finder.castView(view, R.id.rvImgRecyclerView, "field 'rvImgRecyclerView'");
    // The debouncing listener ignores a click that comes right after another handled click, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvVideoTime, "field 'tvVideoTime'");
    target.tvVideoTime = finder.castView(view, R.id.tvVideoTime, "field 'tvVideoTime'");
  }

  /**
   * Nulling the fields lets the fragment drop its views. Any use of them after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.etTitle = null;
    target.rvImgRecyclerView = null;
    target.ivVideo = null;
    target.tvConfirm = null;
    target.tvVideoTime = null;
  }
}
