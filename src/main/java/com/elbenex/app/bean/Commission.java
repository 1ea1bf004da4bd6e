/*
 * Carries one commission record as plain strings: member and node identifiers, period and settle
 * dates, PV figures for three departments, several bonus parts, fee and subsidy. Every value is
 * kept as text, so amounts are never parsed or rounded here, and any arithmetic must convert them
 * first. Amount fields start as "0.00" and identifier fields start as empty text, so a new
 * instance reads as a zero record rather than as nulls. Each getter returns its stored field, and
 * each setter replaces it with no check, so null or non-numeric text passed in is stored and
 * returned unchanged.
 */
package com.elbenex.app.bean;

public class Commission extends Base {

    /**
     * Fixed label equal to the class's simple name, readable without an instance; the class itself
     * never reads it.
     */
    public final static String NAME = "Commission";

    private String commissionId = "";
    private String memberCode = "";
    /**
     * Amount fields such as this one start as the text "0.00", with two decimal places, so a
     * record that is never filled in still shows a zero amount instead of empty text.
     */
    private String incomeAmount = "0.00";
    private String creationTime = "";
    private String periodId = "";
    private String settleDate = "";
    private String memberBand = "";
    private String nodeMemberCode = "";
    private String recommenderMemberCode = "";
    /**
     * The three department groups each pair a new-PV field with a total-PV field. Their accessors
     * capitalize the first letter, so aNewPV is read through getANewPV and written through
     * setANewPV.
     */
    private String aNewPV = "0.00";
    private String aPV = "0.00";
    private String bNewPV = "0.00";
    private String bPV = "0.00";
    private String cNewPV = "0.00";
    private String cPV = "0.00";
    private String exchangeDepartment = "";
    private String exchangePV = "0.00";
    private String dotBonus = "0.00";
    private String salesBonus = "0.00";
    private String leaderBonus = "0.00";
    private String renewalBonus = "0.00";
    private String limitedBonus = "0.00";
    /**
     * This total is stored alongside the separate bonus fields rather than derived from them, so
     * nothing here keeps it equal to their sum; whoever sets the parts must set this too.
     */
    private String bonusAmount = "0.00";
    /**
     * The other identifier fields start empty, but the shop code starts as a fixed non-empty code.
     * A record keeps that code until setShopCode replaces it.
     */
    private String shopCode = "S100905952";
    private String memberName = "";
    private String memberBandName = "";
    private String fee = "0.00";
    /**
     * Maximum and minimum department PV are kept as given and are not computed from aPV, bPV and
     * cPV.
     */
    private String maxDepartmentPV = "0.00";
    private String minDepartmentPV = "0.00";
    private String shopSubsidy = "0.00";

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    /**
     * Stores the text as given: "12.5" stays "12.5" and is not padded to "12.50", so two-decimal
     * formatting is up to the caller.
     */
    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getMemberBand() {
        return memberBand;
    }

    public void setMemberBand(String memberBand) {
        this.memberBand = memberBand;
    }

    public String getNodeMemberCode() {
        return nodeMemberCode;
    }

    public void setNodeMemberCode(String nodeMemberCode) {
        this.nodeMemberCode = nodeMemberCode;
    }

    public String getRecommenderMemberCode() {
        return recommenderMemberCode;
    }

    public void setRecommenderMemberCode(String recommenderMemberCode) {
        this.recommenderMemberCode = recommenderMemberCode;
    }

    public String getANewPV() {
        return aNewPV;
    }

    public void setANewPV(String aNewPV) {
        this.aNewPV = aNewPV;
    }

    public String getAPV() {
        return aPV;
    }

    public void setAPV(String aPV) {
        this.aPV = aPV;
    }

    public String getBNewPV() {
        return bNewPV;
    }

    public void setBNewPV(String bNewPV) {
        this.bNewPV = bNewPV;
    }

    public String getBPV() {
        return bPV;
    }

    public void setBPV(String bPV) {
        this.bPV = bPV;
    }

    public String getCNewPV() {
        return cNewPV;
    }

    public void setCNewPV(String cNewPV) {
        this.cNewPV = cNewPV;
    }

    public String getCPV() {
        return cPV;
    }

    public void setCPV(String cPV) {
        this.cPV = cPV;
    }

    public String getExchangeDepartment() {
        return exchangeDepartment;
    }

    public void setExchangeDepartment(String exchangeDepartment) {
        this.exchangeDepartment = exchangeDepartment;
    }

    public String getExchangePV() {
        return exchangePV;
    }

    public void setExchangePV(String exchangePV) {
        this.exchangePV = exchangePV;
    }

    public String getDotBonus() {
        return dotBonus;
    }

    public void setDotBonus(String dotBonus) {
        this.dotBonus = dotBonus;
    }

    public String getSalesBonus() {
        return salesBonus;
    }

    public void setSalesBonus(String salesBonus) {
        this.salesBonus = salesBonus;
    }

    public String getLeaderBonus() {
        return leaderBonus;
    }

    public void setLeaderBonus(String leaderBonus) {
        this.leaderBonus = leaderBonus;
    }

    public String getRenewalBonus() {
        return renewalBonus;
    }

    public void setRenewalBonus(String renewalBonus) {
        this.renewalBonus = renewalBonus;
    }

    public String getLimitedBonus() {
        return limitedBonus;
    }

    public void setLimitedBonus(String limitedBonus) {
        this.limitedBonus = limitedBonus;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberBandName() {
        return memberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        this.memberBandName = memberBandName;
    }


    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMaxDepartmentPV() {
        return maxDepartmentPV;
    }

    public void setMaxDepartmentPV(String maxDepartmentPV) {
        this.maxDepartmentPV = maxDepartmentPV;
    }

    public String getMinDepartmentPV() {
        return minDepartmentPV;
    }

    public void setMinDepartmentPV(String minDepartmentPV) {
        this.minDepartmentPV = minDepartmentPV;
    }

    public String getShopSubsidy() {
        return shopSubsidy;
    }

    public void setShopSubsidy(String shopSubsidy) {
        this.shopSubsidy = shopSubsidy;
    }

}
