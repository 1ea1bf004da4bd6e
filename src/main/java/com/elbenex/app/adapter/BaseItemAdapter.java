/*
 * Abstract ListView adapter base that holds a Context, a list of Serializable items and a
 * LayoutInflater. It supplies getCount and getItem. Subclasses implement the row views and can use
 * getItemView to inflate either the layout id given to the constructor or any layout id. refresh
 * swaps the contents in place and notifies the view.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseItemAdapter<T extends Serializable> extends BaseAdapter {

    private Context context;
    private List<T> list;
    private LayoutInflater inflater;
    private int viewItemLayoutResourceId;

    /**
     * 子类自己保管数据和上下文时用（见 BaseAdapter 的无参构造）。
     */
    protected BaseItemAdapter() {
        // Only the list is created here; context and inflater stay null. getCount therefore starts
        // at 0.
        this.list = new LinkedList<>();
    }

    public BaseItemAdapter(Context context) {
        this(context,null);
    }

    public BaseItemAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        // A null list becomes an empty LinkedList, so refresh and getList can use it without null
        // checks.
        if (this.list == null) {
            this.list = new LinkedList<>();
        }
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * The other constructors leave the layout id at 0. The no-argument getItemView relies on the
     * id set here.
     */
    public BaseItemAdapter(Context context, List<T> list, int viewItemLayoutResourceId) {
        this(context, list);
        this.viewItemLayoutResourceId = viewItemLayoutResourceId;
    }

    /**
     * Clears and refills the existing list object rather than replacing it, so a list handed to
     * the constructor changes too. A null argument makes addAll throw.
     */
    public void refresh(List<T> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    protected Context getContext() {
        return context;
    }

    protected List<T> getList() {
        if(list == null){
            list = new LinkedList<>();
        }
        return list;
    }

    protected int getViewItemLayoutResourceId() {
        return viewItemLayoutResourceId;
    }

    /**
     * Creates the inflater on first use when no constructor set it.
     */
    protected LayoutInflater getLayoutInflater() {
        if(inflater == null){
            inflater = LayoutInflater.from(getContext());
        }
        return inflater;
    }

    protected View getItemView(){
        return getItemView(getViewItemLayoutResourceId());
    }

    /**
     * Inflating with a null root means the layout's own root layout params are not applied.
     */
    protected View getItemView(int layoutResId){
        return getLayoutInflater().inflate(layoutResId,null);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // A position outside 0 to size-1 makes list.get throw.
        return list != null ? list.get(position) : null;
    }
}
