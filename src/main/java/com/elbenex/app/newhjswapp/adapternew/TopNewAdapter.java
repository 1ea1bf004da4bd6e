/*
 * Pages a fixed list of fragments with titles. Page count comes from the title list while getItem
 * reads the fragment list, so both lists must have the same length and order.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TopNewAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragment;
    private List<String> mTitle;
    public TopNewAdapter(FragmentManager fm, List<Fragment> mFragment, List<String> mTitle) {
        super(fm);
        this.mFragment=mFragment;
        this.mTitle=mTitle;
    }

    @Override public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override public int getCount() {
        return mTitle.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        return mTitle.get(position) ;
    }

    /**
     * The empty override skips the base class's detach, so fragments that leave the page range
     * stay attached with their views.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
