/*
 * Binds ten views from a WebViewActivity layout to the activity's fields, and clears them again.
 * bind looks up each id through the Butter Knife Finder and casts it to the field's type. The
 * quoted field description goes into the error raised when a view is missing or has the wrong
 * type. unbind nulls the same ten fields so the activity stops holding references to its views.
 */
package com.elbenex.app;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class WebViewActivity$$ViewBinder<T extends com.elbenex.app.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so one missing id makes bind fail before any later fields are set. The
   * fields assigned earlier in the sequence keep their values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id. castView throws when the view
    // cannot be cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'");
    target.layoutLoading = finder.castView(view, R.id.layoutLoading, "field 'layoutLoading'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'pbLoad'");
    target.pbLoad = finder.castView(view, R.id.pbLoad, "field 'pbLoad'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.cbRead, "field 'cbRead'");
    target.cbRead = finder.castView(view, R.id.cbRead, "field 'cbRead'");
    view = finder.findRequiredView(source, R.id.tvButton, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tvButton, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.layoutZhenShu, "field 'layoutZhenShu'");
    target.layoutZhenShu = finder.castView(view, R.id.layoutZhenShu, "field 'layoutZhenShu'");
  }

  /**
   * Nulls exactly the ten fields that bind sets. Any field added to bind needs a matching line
   * here, or the old view stays referenced.
   */
  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.layoutLoading = null;
    target.pbLoad = null;
    target.webView = null;
    target.cbRead = null;
    target.tvButton = null;
    target.layoutButton = null;
    target.layoutZhenShu = null;
  }
}
