/*
 * More-products list that reuses ClassificationRightAdapter for Products, inheriting its layout
 * and binding as they are.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;

import com.elbenex.app.bean.Products;

import java.util.List;

/**
 * 更多商品列表
 */
public class MoreProductListAdapter extends ClassificationRightAdapter {

    public MoreProductListAdapter(Context context, List<Products> list) {
        super(list);
    }
}
