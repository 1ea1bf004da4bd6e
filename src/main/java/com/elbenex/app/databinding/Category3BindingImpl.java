/*
 * Looks up four views in the category3 layout once, in the constructor, and exposes them as public
 * final fields: a loading panel, a refresh container, a RecyclerView and an empty-state panel.
 * With no bound variables, executeBindings does nothing.
 */
package com.elbenex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ajguan.library.EasyRefreshLayout;
import com.elbenex.app.R;

/**
 * Binding of layout category3 (ids dialog_loading_show, easylayout, mRecyclerView, noText).
 */
public class Category3BindingImpl extends ViewDataBinding {

    public final LinearLayout dialogLoadingShow;
    public final EasyRefreshLayout easylayout;
    public final RecyclerView mRecyclerView;
    public final RelativeLayout noText;

    public Category3BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view with that id has exactly that type. A mismatched layout
        // throws ClassCastException during construction.
        dialogLoadingShow = (LinearLayout) root.findViewById(R.id.dialog_loading_show);
        easylayout = (EasyRefreshLayout) root.findViewById(R.id.easylayout);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.mRecyclerView);
        noText = (RelativeLayout) root.findViewById(R.id.noText);
    }

    @Override
    protected void executeBindings() {
    }
}
