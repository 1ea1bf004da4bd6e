/*
 * Reuses HomeTransverseNewAdapter's row binding for the given advertisements and adds no behaviour
 * of its own.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;

import com.elbenex.app.newhjswapp.beannew.Advertisements;

import java.util.List;

/**
 * 分类页的热门榜单
 */
public class ClassificationPopularAdapter extends HomeTransverseNewAdapter {

    public ClassificationPopularAdapter(List<Advertisements> list, Context context) {
        super(list);
    }
}
