/*
 * Holds one image string that starts empty and whose getter never returns null.
 */
package com.elbenex.app.newhjswapp.beannew;

public class Heads {
    String Img = "";

    public String getImg() {
        return Img == null ? "" : Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
