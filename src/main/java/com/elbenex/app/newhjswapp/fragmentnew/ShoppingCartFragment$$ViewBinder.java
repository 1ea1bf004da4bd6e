/*
 * Generated-style binder that wires the shopping-cart fragment's layout views into the fragment's
 * package-visible fields and routes clicks to its single onViewClicked handler. bind must run
 * after the fragment's layout is inflated, because each view is looked up by id in that hierarchy.
 * unbind clears the same ten fields, so references to the view hierarchy are dropped when the view
 * is destroyed.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Uses one shared local, view, for the views that also get a click listener. The finder first
     * locates each view in source and then casts it to the declared field type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error a missing view produces, so it names both
        // the field and the click method bound to this id.
        view = finder.findRequiredView(source, R.id.tvEditShopCart, "field 'tvEditShopCart' and method 'onViewClicked'");
        target.tvEditShopCart = finder.castView(view, R.id.tvEditShopCart, "field 'tvEditShopCart'");
        // The debouncing listener drops rapid repeated taps. Four views share onViewClicked, which
        // tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are located and cast in one expression, because they need no
        // listener.
        target.tvShopNumber = finder.castView(finder.findRequiredView(source, R.id.tvShopNumber, "field 'tvShopNumber'"), R.id.tvShopNumber, "field 'tvShopNumber'");
        target.rvShopProduct = finder.castView(finder.findRequiredView(source, R.id.rvShopProduct, "field 'rvShopProduct'"), R.id.rvShopProduct, "field 'rvShopProduct'");
        view = finder.findRequiredView(source, R.id.cbAllelection, "field 'cbAllelection' and method 'onViewClicked'");
        target.cbAllelection = finder.castView(view, R.id.cbAllelection, "field 'cbAllelection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutAllelection = finder.castView(finder.findRequiredView(source, R.id.layoutAllelection, "field 'layoutAllelection'"), R.id.layoutAllelection, "field 'layoutAllelection'");
        target.tvToAmount = finder.castView(finder.findRequiredView(source, R.id.tvToAmount, "field 'tvToAmount'"), R.id.tvToAmount, "field 'tvToAmount'");
        view = finder.findRequiredView(source, R.id.layoutSubmission, "field 'layoutSubmission' and method 'onViewClicked'");
        target.layoutSubmission = finder.castView(view, R.id.layoutSubmission, "field 'layoutSubmission'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDeleteProduct, "field 'tvDeleteProduct' and method 'onViewClicked'");
        target.tvDeleteProduct = finder.castView(view, R.id.tvDeleteProduct, "field 'tvDeleteProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutToAmount = finder.castView(finder.findRequiredView(source, R.id.layoutToAmount, "field 'layoutToAmount'"), R.id.layoutToAmount, "field 'layoutToAmount'");
        target.tvTotalProductNumber = finder.castView(finder.findRequiredView(source, R.id.tvTotalProductNumber, "field 'tvTotalProductNumber'"), R.id.tvTotalProductNumber, "field 'tvTotalProductNumber'");
    }

    /**
     * Nulls every field that bind set. A later call into the fragment before bind runs again would
     * therefore find null views.
     */
    @Override
    public void unbind(T target) {
        target.tvEditShopCart = null;
        target.tvShopNumber = null;
        target.rvShopProduct = null;
        target.cbAllelection = null;
        target.layoutAllelection = null;
        target.tvToAmount = null;
        target.layoutSubmission = null;
        target.tvDeleteProduct = null;
        target.layoutToAmount = null;
        target.tvTotalProductNumber = null;
    }
}
