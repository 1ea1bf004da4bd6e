/*
 * Binds the adapter's two image fields with ButterKnife. bind finds each view by its resource id
 * in the given source and casts it to ImageView. findRequiredView fails with the quoted field name
 * when the id is missing. unbind sets both fields back to null, so the target no longer holds the
 * views.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class SearchDataListAdapter$$ViewBinder<T extends SearchDataListAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ImgAddShop, "field 'ImgAddShop'");
        target.ImgAddShop = (ImageView) finder.castView(view, R.id.ImgAddShop, "field 'ImgAddShop'");
        view = (View) finder.findRequiredView(source, R.id.ImgSellOut, "field 'ImgSellOut'");
        target.ImgSellOut = (ImageView) finder.castView(view, R.id.ImgSellOut, "field 'ImgSellOut'");
    }

    @Override
    public void unbind(T target) {
        target.ImgAddShop = null;
        target.ImgSellOut = null;
    }
}
