/*
 * Declares the binding type for activity_top_layout and exposes its tab strip and view pager as
 * public final fields, set once in the protected constructor. Subclasses find those views and pass
 * them in, together with the count of observed local fields.
 */
package com.elbenex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Binding of layout activity_top_layout (ids top_tab_layout, top_view_pager).
 */
public abstract class ActivityTopLayoutBinding extends ViewDataBinding {

    public final TabLayout topTabLayout;
    public final ViewPager topViewPager;

    protected ActivityTopLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       TabLayout topTabLayout, ViewPager topViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.topTabLayout = topTabLayout;
        this.topViewPager = topViewPager;
    }
}
