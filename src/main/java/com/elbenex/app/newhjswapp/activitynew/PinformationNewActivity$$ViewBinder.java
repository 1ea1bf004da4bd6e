/*
 * Attaches PinformationNewActivity's profile views to its fields and wires two click targets: the
 * save button calls onViewClicked with no argument, and the head-image row calls ImageClick. Every
 * lookup is required, so bind fails at once when the layout lacks one of the ids. unbind nulls all
 * eight fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class PinformationNewActivity$$ViewBinder<T extends PinformationNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds only the two views that also get listeners; the others are cast directly.
    View view;
    target.HeadImg = finder.castView(finder.findRequiredView(source, R.id.HeadImg, "field 'HeadImg'"), R.id.HeadImg, "field 'HeadImg'");
    target.bgright = finder.castView(finder.findRequiredView(source, R.id.bgright, "field 'bgright'"), R.id.bgright, "field 'bgright'");
    target.MemberCode = finder.castView(finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'"), R.id.MemberCode, "field 'MemberCode'");
    target.MemberName = finder.castView(finder.findRequiredView(source, R.id.MemberName, "field 'MemberName'"), R.id.MemberName, "field 'MemberName'");
    target.Phone = finder.castView(finder.findRequiredView(source, R.id.Phone, "field 'Phone'"), R.id.Phone, "field 'Phone'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
    target.ss = finder.castView(finder.findRequiredView(source, R.id.ss, "field 'ss'"), R.id.ss, "field 'ss'");
    view = finder.findRequiredView(source, R.id.layoutHeadImg, "field 'layoutHeadImg' and method 'ImageClick'");
    target.layoutHeadImg = finder.castView(view, R.id.layoutHeadImg, "field 'layoutHeadImg'");
    // Debounced like the save listener, so a quick double tap opens the source chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ImageClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.HeadImg = null;
    target.bgright = null;
    target.MemberCode = null;
    target.MemberName = null;
    target.Phone = null;
    target.save = null;
    target.ss = null;
    target.layoutHeadImg = null;
  }
}
