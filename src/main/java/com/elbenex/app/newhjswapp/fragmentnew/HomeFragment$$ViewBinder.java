/*
 * Connects a HomeFragment's view fields to the views of an inflated layout, and later releases
 * them. bind goes through a fixed list of resource ids. For each id it finds the view in the
 * source, casts it to the field's declared type and stores it on the target. The search bar and
 * the two "more" text views also get a click listener that passes the click to the target's
 * onViewClicked. unbind sets every field that bind assigned back to null, so fragment code that
 * tests a view field for null can tell the layout is gone.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;
import com.elbenex.app.ui.refresh.SuperEasyRefreshLayout;
import com.youth.banner.Banner;

/**
 * Every field is reached through the HomeFragment bound on T, so any subclass of HomeFragment can
 * be bound by this binder.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block overwrites it. A click listener
        // must therefore be attached before the next findRequiredView call replaces the value.
        View view;
        // findRequiredView throws when the id is missing from the source, and names the quoted
        // field in its message. A layout that drops any of these ids fails at bind time instead of
        // leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.serlSwipeRefreshLayout, "field 'serlSwipeRefreshLayout'");
        // castView checks the found view against the field's type. The description string is used
        // only in the error message.
        target.serlSwipeRefreshLayout = (SuperEasyRefreshLayout) finder.castView(view, R.id.serlSwipeRefreshLayout, "field 'serlSwipeRefreshLayout'");

        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");

        view = (View) finder.findRequiredView(source, R.id.rvSmallIcons, "field 'rvSmallIcons'");
        target.rvSmallIcons = (RecyclerView) finder.castView(view, R.id.rvSmallIcons, "field 'rvSmallIcons'");

        // The description names both the field and the click method because this one view serves
        // both.
        view = (View) finder.findRequiredView(source, R.id.tvDiscountMore, "field 'tvDiscountMore' and method 'onViewClicked'");
        target.tvDiscountMore = (TextView) finder.castView(view, R.id.tvDiscountMore, "field 'tvDiscountMore'");
        // A debouncing listener drops rapid repeat clicks, so a double tap does not run the target
        // action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so that onViewClicked can branch on its id. All
                // three listeners share this one method.
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layoutDiscount, "field 'layoutDiscount'");
        target.layoutDiscount = (RelativeLayout) finder.castView(view, R.id.layoutDiscount, "field 'layoutDiscount'");

        view = (View) finder.findRequiredView(source, R.id.rvDiscount, "field 'rvDiscount'");
        target.rvDiscount = (RecyclerView) finder.castView(view, R.id.rvDiscount, "field 'rvDiscount'");

        view = (View) finder.findRequiredView(source, R.id.tvRecommendMore, "field 'tvRecommendMore' and method 'onViewClicked'");
        target.tvRecommendMore = (TextView) finder.castView(view, R.id.tvRecommendMore, "field 'tvRecommendMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layoutRecommend, "field 'layoutRecommend'");
        target.layoutRecommend = (RelativeLayout) finder.castView(view, R.id.layoutRecommend, "field 'layoutRecommend'");

        view = (View) finder.findRequiredView(source, R.id.rvRecommend, "field 'rvRecommend'");
        target.rvRecommend = (RecyclerView) finder.castView(view, R.id.rvRecommend, "field 'rvRecommend'");

        view = (View) finder.findRequiredView(source, R.id.tvProduct, "field 'tvProduct'");
        target.tvProduct = (TextView) finder.castView(view, R.id.tvProduct, "field 'tvProduct'");

        view = (View) finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
        target.tvDiscount = (TextView) finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");

        view = (View) finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'");
        target.ivRecommend = (ImageView) finder.castView(view, R.id.ivRecommend, "field 'ivRecommend'");

        view = (View) finder.findRequiredView(source, R.id.layoutProductTitle, "field 'layoutProductTitle'");
        target.layoutProductTitle = (LinearLayout) finder.castView(view, R.id.layoutProductTitle, "field 'layoutProductTitle'");

        view = (View) finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
        target.rvProductList = (RecyclerView) finder.castView(view, R.id.rvProductList, "field 'rvProductList'");

        view = (View) finder.findRequiredView(source, R.id.rvTopClassification, "field 'rvTopClassification'");
        target.rvTopClassification = (RecyclerView) finder.castView(view, R.id.rvTopClassification, "field 'rvTopClassification'");

        // Of the three click targets, onViewClicked acts only on this id.
        view = (View) finder.findRequiredView(source, R.id.layoutSearchs, "field 'layoutSearchs' and method 'onViewClicked'");
        target.layoutSearchs = (LinearLayout) finder.castView(view, R.id.layoutSearchs, "field 'layoutSearchs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");

        view = (View) finder.findRequiredView(source, R.id.tvBranchTime, "field 'tvBranchTime'");
        target.tvBranchTime = (TextView) finder.castView(view, R.id.tvBranchTime, "field 'tvBranchTime'");

        view = (View) finder.findRequiredView(source, R.id.tvSecondTime, "field 'tvSecondTime'");
        target.tvSecondTime = (TextView) finder.castView(view, R.id.tvSecondTime, "field 'tvSecondTime'");
    }

    /**
     * Clears the same nineteen fields that bind set. The click listeners stay attached to the
     * views and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.serlSwipeRefreshLayout = null;
        target.banner = null;
        target.rvSmallIcons = null;
        target.tvDiscountMore = null;
        // Once this is null, HomeFragment's ProductAsyncTask.onPostExecute returns early, so
        // network results that arrive after the view is destroyed are dropped.
        target.layoutDiscount = null;
        target.rvDiscount = null;
        target.tvRecommendMore = null;
        target.layoutRecommend = null;
        target.rvRecommend = null;
        target.tvProduct = null;
        target.tvDiscount = null;
        target.ivRecommend = null;
        target.layoutProductTitle = null;
        target.rvProductList = null;
        target.rvTopClassification = null;
        target.layoutSearchs = null;
        target.tvTime = null;
        target.tvBranchTime = null;
        target.tvSecondTime = null;
    }
}
