/*
 * Binds the home fragment's search bar, horizontal tab list and content container to its fields,
 * and sends search bar clicks to the fragment's onClicks. unbind sets all three fields back to
 * null.
 */
package com.elbenex.app.fragment.newhometop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class NewDefaultFragment$$ViewBinder<T extends com.elbenex.app.fragment.newhometop.NewDefaultFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This description names both the field and the method, because the found view is used
        // twice: it is assigned to search_layout and it is also given the click listener.
        view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'onClicks'");
        target.search_layout = finder.<LinearLayout>castView(view, R.id.search_layout, "field 'search_layout'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled, so a fast double tap opens only one search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        // Only search_layout gets a listener; the tab list and the frame are just assigned.
        view = finder.findRequiredView(source, R.id.TabList, "field 'TabList'");
        target.TabList = finder.<RecyclerView>castView(view, R.id.TabList, "field 'TabList'");
        view = finder.findRequiredView(source, R.id.home_frameLayout, "field 'homeFrameLayout'");
        target.homeFrameLayout = finder.<FrameLayout>castView(view, R.id.home_frameLayout, "field 'homeFrameLayout'");


    }

    @Override
    public void unbind(T target) {

        target.search_layout = null;
        target.TabList = null;
        target.homeFrameLayout = null;


    }
}
