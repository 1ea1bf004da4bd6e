/*
 * Home product list that reuses HomeTransverseNewAdapter's item_threeproduct layout and binding
 * without changes.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;

import com.elbenex.app.newhjswapp.beannew.Advertisements;

import java.util.List;

/**
 * 首页商品列表
 */
public class HomeProductListAdapter extends HomeTransverseNewAdapter {

    public HomeProductListAdapter(Context context, List<Advertisements> list) {
        super(list);
    }
}
