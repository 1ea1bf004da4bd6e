/*
 * Holds one shop member record as ten text fields, with a plain getter and setter for each. No
 * accessor converts, checks or defaults a value.
 */
package com.elbenex.app.newhjswapp.beannew;

/**
 * 门店客户实体类
 */

public class ShopMembers {

    /**
     * No field has an initializer, so each getter returns null until its setter runs. Code that
     * displays these values needs its own null handling.
     */
    private String CreationTime;
    private String FullName;
    private String MemberBandName;
    private String MemberCode;
    private String RecommenderMemberCode;
    private String RecommenderName;
    private String ShopCode;
    private String ShopName;
    /**
     * PurchasePV and MonthNewPV are stored as text. Any sum or comparison must parse them first.
     */
    private String PurchasePV;
    private String MonthNewPV;

    public String getPurchasePV() {
        return PurchasePV;
    }

    /**
     * The parameter shares the field's name, so this. is needed for the value to reach the field.
     */
    public void setPurchasePV(String PurchasePV) {
        this.PurchasePV = PurchasePV;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getMemberBandName() {
        return MemberBandName;
    }

    public void setMemberBandName(String MemberBandName) {
        this.MemberBandName = MemberBandName;
    }

    public String getRecommenderMemberCode() {
        return RecommenderMemberCode;
    }

    public void setRecommenderMemberCode(String RecommenderMemberCode) {
        this.RecommenderMemberCode = RecommenderMemberCode;
    }

    public String getRecommenderName() {
        return RecommenderName;
    }

    public void setRecommenderName(String RecommenderName) {
        this.RecommenderName = RecommenderName;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String ShopCode) {
        this.ShopCode = ShopCode;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getMonthNewPV() {
        return MonthNewPV;
    }

    /**
     * The parameter here starts with a lower-case letter and does not hide the field, so the plain
     * assignment reaches MonthNewPV without this.
     */
    public void setMonthNewPV(String monthNewPV) {
        MonthNewPV = monthNewPV;
    }
}
