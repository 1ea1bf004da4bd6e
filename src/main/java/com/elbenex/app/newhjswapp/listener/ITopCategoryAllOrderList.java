/*
 * Callback receiving a category id, its level as a string, and a tab page number.
 */
package com.elbenex.app.newhjswapp.listener;

/**
 * 一级渠道展示下属二级渠道产品接口
 *
 */
public interface ITopCategoryAllOrderList {
    public void onTopCategoryAllOrderList(String categoryId, String categoryLevel , int tabPage);
}
