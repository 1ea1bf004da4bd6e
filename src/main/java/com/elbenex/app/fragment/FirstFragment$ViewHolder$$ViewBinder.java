/*
 * Sets the grid field of a FirstFragment.ViewHolder to the required GridView with id grid inside
 * the given source view, and nulls it again on unbind.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class FirstFragment$ViewHolder$$ViewBinder<T extends FirstFragment.ViewHolder> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
        target.grid = (GridView)finder.castView(view, R.id.grid, "field 'grid'");
    }

    @Override
    public void unbind(T target) {
        target.grid=null;
    }
}
