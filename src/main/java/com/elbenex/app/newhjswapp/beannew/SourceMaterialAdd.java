/*
 * Holds one image slot on an upload form: either a picked image, or an "add" placeholder made by
 * getData. Its setters chain by returning this.
 */
package com.elbenex.app.newhjswapp.beannew;

import com.elbenex.app.R;

/**
 * 上传素材的 添加图片实体类
 */

public class SourceMaterialAdd {

    /**
     * Before any setter runs, Add is false, AddImg is 0 and both strings are null.
     */
    private boolean Add;
    private String Img;
    private String ShowImg;
    private int AddImg;

    /**
     * Ignores this object's own fields and returns a new placeholder with Add true, Img "" and
     * AddImg set to the upload_img mipmap resource id. ShowImg stays null on the placeholder.
     */
    public SourceMaterialAdd getData() {
        SourceMaterialAdd sourceMaterialAdd = new SourceMaterialAdd();
        sourceMaterialAdd.setAdd(true);
        sourceMaterialAdd.setImg("");
        sourceMaterialAdd.setAddImg(R.mipmap.upload_img);
        return sourceMaterialAdd;
    }

    public int getAddImg() {
        return AddImg;
    }

    public SourceMaterialAdd setAddImg(int addImg) {
        AddImg = addImg;
        return this;
    }

    public boolean isAdd() {
        return Add;
    }

    public SourceMaterialAdd setAdd(boolean add) {
        Add = add;
        return this;
    }

    public String getImg() {
        return Img;
    }

    public SourceMaterialAdd setImg(String img) {
        Img = img;
        return this;
    }

    public String getShowImg() {
        return ShowImg;
    }

    public SourceMaterialAdd setShowImg(String showImg) {
        ShowImg = showImg;
        return this;
    }
}
