/*
 * Hosts a two-page pager with a tab strip, where each page is its own child fragment. onCreateView
 * binds the views, hides the toolbar and inflates a tab layout into flTab. It then attaches a
 * FragmentPagerItemAdapter to the pager and links the tab strip to it, so tabs and pages move
 * together.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.fragment.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class DownloadFindFragment extends BaseFragment {


    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    FrameLayout flTab;
    ViewPager vpViewpager;

    private Context mContext;

    public static DownloadFindFragment newInstance() {
        Bundle args = new Bundle();
        DownloadFindFragment fragment = new DownloadFindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_download_find, container, false);
        ButterKnife.bind(this, rootView);

        mContext = rootView.getContext();
        // The layout's toolbar is hidden; this fragment shows only the tabs and pages.
        toolbar.setVisibility(View.GONE);

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false so flTab supplies the layout params, then added by
        // hand; the tab layout is then looked up inside flTab.
        View v = layoutInflater.inflate(R.layout.item_source_remai, flTab, false);
        flTab.addView(v);
        SmartTabLayout layoutTab = (SmartTabLayout) flTab.findViewById(R.id.stbViewpagertab);


        FragmentPagerItems pages = new FragmentPagerItems(mContext);
        pages.add(FragmentPagerItem.of("好物馆", DownloadGoodThingsFragment.class));
        pages.add(FragmentPagerItem.of("种草圈", DownloadGrassCircleFragment.class));

        // The child fragment manager owns the page fragments, so they follow this fragment's
        // lifecycle rather than the activity's.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);

        vpViewpager.setAdapter(adapter);
        // Linking comes after setAdapter so the tab strip can build its tabs from the adapter's
        // page titles.
        layoutTab.setViewPager(vpViewpager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
