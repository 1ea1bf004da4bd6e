/*
 * One name/value pair of a chosen SKU. It is Parcelable so it can travel in Intents and Bundles.
 */
package com.elbenex.app.newhjswapp.beannew.skubean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 规格属性: 属性名及所选值
 */
public class SkuAttribute implements Parcelable {
    private String key;
    private String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other swaps or corrupts key and value.
     */
    protected SkuAttribute(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a Parcel.
     */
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
