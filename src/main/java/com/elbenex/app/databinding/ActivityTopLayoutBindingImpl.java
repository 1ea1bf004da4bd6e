/*
 * Finds the two views by id in the inflated root and hands them to the parent constructor with
 * zero observed fields. A missing id would leave that field null. executeBindings has nothing to
 * apply.
 */
package com.elbenex.app.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elbenex.app.R;

public class ActivityTopLayoutBindingImpl extends ActivityTopLayoutBinding {

    public ActivityTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (TabLayout) root.findViewById(R.id.top_tab_layout),
                (ViewPager) root.findViewById(R.id.top_view_pager));
    }

    @Override
    protected void executeBindings() {
        // the layout declares no variables
    }
}
