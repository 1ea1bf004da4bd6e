/*
 * Binds the article detail screen's three toolbar views and its WebView by resource id when
 * HelpCenterWebDetailActivity calls ButterKnife.bind, and nulls all four in unbind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class HelpCenterWebDetailActivity$$ViewBinder<T extends HelpCenterWebDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.leftBack = finder.castView((View) finder.findRequiredView(source, R.id.left_back, "field 'leftBack'"), R.id.left_back, "field 'leftBack'");
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // As with the other lookups, a missing webView id fails here with an error quoting the field,
    // before onCreate loads any HTML.
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
