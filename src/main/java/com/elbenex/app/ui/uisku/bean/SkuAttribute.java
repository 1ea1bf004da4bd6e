package com.elbenex.app.ui.uisku.bean;

import android.os.Parcel;

/**
 * 规格属性, 同skubean.SkuAttribute
 */
public class SkuAttribute extends com.elbenex.app.newhjswapp.beannew.skubean.SkuAttribute {

    public SkuAttribute(String key, String value) {
        super(key, value);
    }

    protected SkuAttribute(Parcel in) {
        super(in);
    }

    public static final Creator<SkuAttribute> CREATOR = new Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel in) {
            return new SkuAttribute(in);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };
}
