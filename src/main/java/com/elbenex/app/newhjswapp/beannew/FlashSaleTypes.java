/*
 * Holds one flash sale type as text (its code, display name, BeginHours and ContinueMinutes
 * values) plus a Select flag, each reached through a plain getter and setter.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class FlashSaleTypes implements Serializable {

    public static final String sFlashSaleTypes = "FlashSaleTypes";

    private String FlashSaleType;
    private String FlashSaleTypeName;
    private String BeginHours;
    private String ContinueMinutes;

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    /**
     * Starts false, so a new instance reads as unselected until setSelect(true) is called; the
     * flag is not derived from any other field.
     */
    private boolean Select = false;

    /**
     * Returns the field as stored, so this and the other String getters give null for a value
     * never set.
     */
    public String getFlashSaleType() {
        return FlashSaleType;
    }

    public void setFlashSaleType(String flashSaleType) {
        FlashSaleType = flashSaleType;
    }

    public String getFlashSaleTypeName() {
        return FlashSaleTypeName;
    }

    public void setFlashSaleTypeName(String flashSaleTypeName) {
        FlashSaleTypeName = flashSaleTypeName;
    }

    public String getBeginHours() {
        return BeginHours;
    }

    public void setBeginHours(String beginHours) {
        BeginHours = beginHours;
    }

    public String getContinueMinutes() {
        return ContinueMinutes;
    }

    public void setContinueMinutes(String continueMinutes) {
        ContinueMinutes = continueMinutes;
    }
}
