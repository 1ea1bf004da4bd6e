/*
 * Fills the four view fields of a FirstFragment from its inflated layout and clears them again.
 * bind looks each view up by resource id through the finder, which requires it to be present, then
 * casts it to the field's type; the quoted field names are the text the finder uses in its error
 * messages.
 */
package com.elbenex.app.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.ui.PullToRefreshView;

public class FirstFragment$$ViewBinder<T extends FirstFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
        target.pullToRefreshView = (PullToRefreshView) finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
        target.title = (TextView) finder.castView(view,R.id.toolbar_title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the four fields bind set, so code running after unbind must check them for
        // null before use.
        target.pullToRefreshView = null;
        target.listView = null;
        target.toolbar = null;
        target.title = null;
    }
}
