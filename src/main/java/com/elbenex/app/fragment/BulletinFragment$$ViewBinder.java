/*
 * Binds the bulletin layout's three text views, with ids text, text1 and text2, to the fragment's
 * subject, createTime and content fields. unbind nulls them again. findRequiredView throws if an
 * id is absent, and castView converts each view to its field's type.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class BulletinFragment$$ViewBinder<T extends BulletinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'subject'");
    target.subject = finder.castView(view, R.id.text, "field 'subject'");
    view = finder.findRequiredView(source, R.id.text1, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.text1, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.text2, "field 'content'");
    target.content = finder.castView(view, R.id.text2, "field 'content'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView, after which the three fields are null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.subject = null;
    target.createTime = null;
    target.content = null;
  }
}
