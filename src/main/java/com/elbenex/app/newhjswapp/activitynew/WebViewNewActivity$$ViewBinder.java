/*
 * Connects ten view fields of WebViewNewActivity to views in its inflated layout and clears them
 * again. bind looks each view up by id through the ButterKnife Finder, casts it to the field's
 * declared type and assigns it. unbind resets the same fields to null so the target no longer
 * holds the views.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class WebViewNewActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.WebViewNewActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup is required, so bind fails with the quoted description if an id is absent or its
   * view has another type. It must run after the target's layout is set.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Field names do not always match ids: leftBack comes from left_back, toolbarTitle from
    // toolbar_title and webView from webview. Renaming one side means updating the id, the field
    // and the description.
    target.leftBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.left_back, "field 'leftBack'"), R.id.left_back, "field 'leftBack'"));
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    // This is the android.support.v7.widget Toolbar, so the layout must use that widget for the
    // cast to pass.
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    target.layoutLoading = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading'"), R.id.layoutLoading, "field 'layoutLoading'"));
    target.pbLoad = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.pbLoad, "field 'pbLoad'"), R.id.pbLoad, "field 'pbLoad'"));
    target.webView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'"));
    target.cbRead = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cbRead, "field 'cbRead'"), R.id.cbRead, "field 'cbRead'"));
    target.tvButton = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvButton, "field 'tvButton'"), R.id.tvButton, "field 'tvButton'"));
    target.layoutButton = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'"), R.id.layoutButton, "field 'layoutButton'"));
    target.layoutZhenShu = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layoutZhenShu, "field 'layoutZhenShu'"), R.id.layoutZhenShu, "field 'layoutZhenShu'"));
  }

  /**
   * Must list the same fields as bind; a field left out keeps its view after unbinding.
   */
  public void unbind(T target)
  {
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
