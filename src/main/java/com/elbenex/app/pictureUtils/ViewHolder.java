/*
 * Wraps one inflated row view for CommonAdapter. The holder is stored as the row's tag, so a
 * recycled row hands back the same holder. Child views looked up by id are cached in a
 * SparseArray, so findViewById runs once per id per row. The setters return the holder so calls
 * can be chained.
 */
package com.elbenex.app.pictureUtils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * CommonAdapter 的行：缓存按 id 找到的子 View，并提供设置图片的便捷方法。
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get() recover this holder later from a recycled convertView.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Expects every convertView passed in to have been created here, since its tag is cast
        // straight to ViewHolder.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the type the caller assigns to must match the real view class, or a
        // ClassCastException appears at the call site.
        return (T) view;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /**
     * 加载本地图片文件（相册里的路径）。
     */
    public ViewHolder setImageByUrl(int viewId, String path) {
        ImageView view = getView(viewId);
        // The path is wrapped in a File, so it must be a local file path rather than a web
        // address.
        Glide.with(mContext).load(new File(path)).into(view);
        return this;
    }
}
