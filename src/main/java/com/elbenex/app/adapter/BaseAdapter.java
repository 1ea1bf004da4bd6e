/*
 * A generic list adapter base for Serializable items. Each of its three constructors passes its
 * arguments unchanged to BaseItemAdapter.
 */
package com.elbenex.app.adapter;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

/**
 * 列表适配器基类：即 BaseItemAdapter，另加一个无参构造，供自己保管列表和上下文的子类使用。
 */
public abstract class BaseAdapter<T extends Serializable> extends BaseItemAdapter<T> {

    public BaseAdapter() {
        super();
    }

    public BaseAdapter(Context context) {
        super(context);
    }

    public BaseAdapter(Context context, List<T> list) {
        super(context, list);
    }
}
