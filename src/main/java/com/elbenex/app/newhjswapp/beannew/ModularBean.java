/*
 * Builds the fixed list of icon-and-label entries for a menu grid. doModularData makes sixteen
 * ModularBean items, each pairing a mipmap drawable id with a label string looked up through the
 * given Context. The order of the add calls is the order of the returned list. The instance it is
 * called on only acts as a factory, and its own img and name are never changed.
 */
package com.elbenex.app.newhjswapp.beannew;

import android.content.Context;

import com.elbenex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * img holds an Android resource id and stays 0 until set.
 */
public class ModularBean { private int img;
    private String name;
    public ModularBean() {
    }
    public ModularBean(int img, String name) {
        this.img = img;
        this.name = name;
    }
    public int getImg() {
        return img;
    }

    //图片设置
    public void setImg(int img) {
        this.img = img;
    }

    /**
     * Turns a null name into "", so callers can put it straight into a text view without a null
     * check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    //设置名字
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new list on every call, so callers may change it freely. mContext must be non-null
     * because every entry resolves its label through it.
     */
    public List<ModularBean> doModularData(Context mContext) {
        List<ModularBean> list = new ArrayList<ModularBean>();
        list.add(getModularBean(mContext, R.mipmap.myicon1, R.string.member_center_1));
        list.add(getModularBean(mContext, R.mipmap.myicon13, R.string.member_center_2));
        list.add(getModularBean(mContext, R.mipmap.myicon19, R.string.member_center_19));
        list.add(getModularBean(mContext, R.mipmap.myicon21, R.string.member_center_22));
        list.add(getModularBean(mContext, R.mipmap.myicon5, R.string.member_center_3));
        list.add(getModularBean(mContext, R.mipmap.myicon6, R.string.member_center_5));
        list.add(getModularBean(mContext, R.mipmap.myicon8, R.string.member_center_7));
        list.add(getModularBean(mContext, R.mipmap.myicon10, R.string.member_center_8));
        list.add(getModularBean(mContext, R.mipmap.myicon16, R.string.member_center_15));
        list.add(getModularBean(mContext, R.mipmap.myicon2, R.string.member_center_9));
        list.add(getModularBean(mContext, R.mipmap.myicon3, R.string.member_center_10));
        list.add(getModularBean(mContext, R.mipmap.myicon11, R.string.member_center_11));
        list.add(getModularBean(mContext, R.mipmap.myicon4, R.string.member_center_12));
        list.add(getModularBean(mContext, R.mipmap.myicon17, R.string.member_center_13));
        list.add(getModularBean(mContext, R.mipmap.myicon14, R.string.member_center_14));
        list.add(getModularBean(mContext, R.mipmap.myicon9, R.string.member_center_17));
        return list;
    }

    //封装此方法，循环使用
    private ModularBean getModularBean(Context mContext, int img, int name) {
        return new ModularBean(img, getStringRes(mContext, name));
    }

    /**
     * Context.getString throws Resources.NotFoundException when the id has no string resource.
     */
    private String getStringRes(Context mContext, int id) {
        return mContext.getString(id);
    }
}
