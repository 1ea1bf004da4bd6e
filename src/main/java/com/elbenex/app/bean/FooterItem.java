/*
 * Holds the display state of one footer item: an image value and a color value for each of the
 * normal and selected states, a label, a tip flag with a count, and a selected flag. The
 * constructors fill everything except the selected flag, which starts false.
 */
package com.elbenex.app.bean;

public class FooterItem extends Base {
    boolean selected = false;

    public FooterItem() {

    }

    /**
     * Field initializers run before this body even though the fields are declared further down, so
     * the values assigned here replace the defaults of 0, false and empty text.
     */
    public FooterItem(int imgNormal, int imgSelected, int colorNormal, int colorSelected, String text, boolean showTip, int tipCount) {
        this.imgNormal = imgNormal;
        this.imgSelected = imgSelected;
        this.colorNormal = colorNormal;
        this.colorSelected = colorSelected;
        this.text = text;
        this.showTip = showTip;
        this.tipCount = tipCount;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Delegates to the full constructor with showTip false and tipCount 0. The two are separate
     * fields, so setting a count does not turn the tip on.
     */
    public FooterItem(int imgNormal, int imgSelected, int colorNormal, int colorSelected, String text) {
        this(imgNormal, imgSelected, colorNormal, colorSelected, text, false, 0);
    }

    int imgNormal = 0;
    int imgSelected = 0;
    int colorNormal = 0;
    int colorSelected = 0;
    boolean showTip = false;
    String text = "";
    int tipCount = 0;

    public int getImgNormal() {
        return imgNormal;
    }

    public void setImgNormal(int imgNormal) {
        this.imgNormal = imgNormal;
    }

    public int getImgSelected() {
        return imgSelected;
    }

    public void setImgSelected(int imgSelected) {
        this.imgSelected = imgSelected;
    }

    public int getColorNormal() {
        return colorNormal;
    }

    public void setColorNormal(int colorNormal) {
        this.colorNormal = colorNormal;
    }

    public int getColorSelected() {
        return colorSelected;
    }

    public void setColorSelected(int colorSelected) {
        this.colorSelected = colorSelected;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTipCount() {
        return tipCount;
    }

    public void setTipCount(int tipCount) {
        this.tipCount = tipCount;
    }
}
