/*
 * Adds lowercase-named aliases that simply return the parent GiftPackages product code and gift
 * package code.
 */
package com.elbenex.app.bean;

import com.elbenex.app.newhjswapp.beannew.GiftPackages;

/**
 * 礼品包, 同GiftPackages
 */
public class GiftPackage extends GiftPackages {

    public String getProductcode() {
        return getProductCode();
    }

    public String getGiftpackagecode() {
        return getGiftPackageCode();
    }
}
