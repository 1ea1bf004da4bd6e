/*
 * A small holder filled once through its constructor and exposed through getters only. code and
 * img are plain ints passed through unchanged.
 */
package com.elbenex.app.newhjswapp.beannew;

/**
 * 分享方式: 编号、名称、图标
 */
public class ShareBean {
    int code;
    String name;
    int img;

    public ShareBean(int code, String name, int img) {
        this.code = code;
        this.name = name;
        this.img = img;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
