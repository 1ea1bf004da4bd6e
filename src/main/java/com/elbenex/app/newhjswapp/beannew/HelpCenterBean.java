/*
 * Models a help-center group as a name, an int image value and a list of items, plus a method that
 * builds fixed sample groups.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterBean {

    private String name;
    private int img;

    private List<HelpCenterItem> mHelpCenterItems;

    public HelpCenterBean(){}

    public HelpCenterBean(String name, int img,List<HelpCenterItem> mHelpCenterItems) {
        this.name = name;
        this.img = img;
        this.mHelpCenterItems = mHelpCenterItems;
    }

    /**
     * Ignores this instance's fields and builds a fresh list of three groups with four, three and
     * five items. Each group has image 0, and every item's url is an empty string.
     */
    public List<HelpCenterBean> getHelpCenterData(){
        List<HelpCenterBean> mHelpCenters = new ArrayList<>();
        String[] firstGroupItems = {"注册会员注册会员注册会员","帮助会员","会员买卖","哇塞太棒了"};
        mHelpCenters.add(new HelpCenterBean("搞事会员",0,setHelpCenterItemData(firstGroupItems)));

        String[] secondGroupItems = {"很秀","继续秀","秀就完事"};
        mHelpCenters.add(new HelpCenterBean("秀爹你是真的秀我都不想说你了",0,setHelpCenterItemData(secondGroupItems)));

        String[] thirdGroupItems = {"美丽传说","龙神传说","小救星","火影忍者","七龙珠龟派气功波"};
        mHelpCenters.add(new HelpCenterBean("哥是传说",0,setHelpCenterItemData(thirdGroupItems)));
        return mHelpCenters;
    }

    /**
     * Wraps each name in a HelpCenterItem with an empty url, keeping array order; an empty array
     * yields an empty list.
     */
    private List<HelpCenterItem> setHelpCenterItemData(String[] names){
        List<HelpCenterItem> helpCenterItems = new ArrayList<>();
        for (String str : names){
            helpCenterItems.add(new HelpCenterItem(str,""));
        }
        return helpCenterItems;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * On null this returns a new empty list that is not stored, so items added to it are lost.
     */
    public List<HelpCenterItem> getHelpCenterItems() {
        return mHelpCenterItems == null ? new ArrayList<>() : mHelpCenterItems;
    }

    public void setHelpCenterItems(List<HelpCenterItem> helpCenterItems) {
        mHelpCenterItems = helpCenterItems;
    }
}
