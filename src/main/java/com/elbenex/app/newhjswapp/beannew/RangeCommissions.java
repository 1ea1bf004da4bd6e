/*
 * Carries one commission record as text fields: member and period identifiers, PV figures in left,
 * right, middle and total variants, bonus and subsidy amounts, deductions, and date strings.
 * Nothing is computed or checked here; every setter stores its value as passed in. Almost every
 * getter turns a null field into "", so a record whose fields were never set still yields non-null
 * text. The exceptions are getTotalPV, getMaxDepartment and getNewHonourBandName, which can return
 * null. Because all amounts are Strings, callers must parse them, and an empty result does not
 * parse as a number.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * 提成详情
 */

public class RangeCommissions implements Serializable {
    /**
     * Its value equals its own identifier. Being static, it is not part of the serialized record.
     */
    public static final String TYPE_DETAIL = "TYPE_DETAIL";

    /**
     * All fields start as null, since none has an initializer; the getters, not the fields, supply
     * "".
     */
    private String DualCommissionId;
    private String PeriodId;
    private String MemberCode;
    private String MemberBand;
    private String NodeMemberCode;
    private String RecommenderMemberCode;
    private String LastLeftExchangePV;
    private String LastRightExchangePV;
    private String LeftNewPV;
    private String RightNewPV;
    private String LeftExchangePV;
    private String RightExchangePV;
    private String LeftTotalPV;
    private String RightTotalPV;
    private String MiddleTotalPV;
    private String LeftPV;
    private String RightPV;
    private String SalesBonus;
    private String LeaderBonus;
    private String RenewalBonus;
    private String ShopSubsidy;
    private String OrderSubsidy;
    private String BonusAmount;
    private String TotalPV;
    private String DeducatedLimitedAmount;
    private String Fee;
    private String Tax;
    private String IncomeAmount;
    private String CreationTime;
    private String StartDate;
    private String EndDate;
    private String MemberName;
    private String MemberBandName;
    private String SupportBonus;
    private String GarageFoundation;
    private String HonourBonus;
    private String OldHonourBandName;
    private String NewHonourBandName;
    private String GlobalBonus;
    /**
     * These fields lack private, so same-package code can read them directly. Such code will see
     * null where the getters return "".
     */
    String RangeBonus;
    String SameBandBonus;
    String NewPV;
    private String MaxDepartment;
    String MaxDepartmentPV;
    String MinDepartmentPV;
    String ShopTypeName;


    /**
     * Returns the field unchanged, so unlike getLeftTotalPV or getRightTotalPV it yields null when
     * never set. Callers combining totals must check for null as well as "".
     */
    public String getTotalPV() {
        return TotalPV;
    }

    public void setTotalPV(String totalPV) {
        TotalPV = totalPV;
    }

    /**
     * Also returned unchanged and possibly null, while its companions getMaxDepartmentPV and
     * getMinDepartmentPV return "".
     */
    public String getMaxDepartment() {
        return MaxDepartment;
    }

    public void setMaxDepartment(String maxDepartment) {
        MaxDepartment = maxDepartment;
    }

    /**
     * Example: after new RangeCommissions(), getNewPV() returns "", and Double.parseDouble on it
     * throws NumberFormatException. Any numeric use needs an emptiness check first.
     */
    public String getNewPV() {
        return NewPV == null ? "" : NewPV;
    }

    public void setNewPV(String newPV) {
        NewPV = newPV;
    }

    public String getMaxDepartmentPV() {
        return MaxDepartmentPV == null ? "" : MaxDepartmentPV;
    }

    public void setMaxDepartmentPV(String maxDepartmentPV) {
        MaxDepartmentPV = maxDepartmentPV;
    }

    public String getMinDepartmentPV() {
        return MinDepartmentPV == null ? "" : MinDepartmentPV;
    }

    public void setMinDepartmentPV(String minDepartmentPV) {
        MinDepartmentPV = minDepartmentPV;
    }

    public String getShopTypeName() {
        return ShopTypeName == null ? "" : ShopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        ShopTypeName = shopTypeName;
    }

    public String getRangeBonus() {
        return RangeBonus == null ? "" : RangeBonus;
    }

    public void setRangeBonus(String rangeBonus) {
        RangeBonus = rangeBonus;
    }

    public String getSameBandBonus() {
        return SameBandBonus == null ? "" : SameBandBonus;
    }

    public void setSameBandBonus(String sameBandBonus) {
        SameBandBonus = sameBandBonus;
    }


    public String getMiddleTotalPV() {
        return MiddleTotalPV == null ? "" : MiddleTotalPV;
    }

    public void setMiddleTotalPV(String middleTotalPV) {
        MiddleTotalPV = middleTotalPV;
    }

    /**
     * The null conversion happens on every call and never writes back. After
     * setDualCommissionId(null), the field stays null while this getter keeps returning "".
     */
    public String getDualCommissionId() {
        return DualCommissionId == null ? "" : DualCommissionId;
    }

    /**
     * Setters accept any text, including null or non-numeric values; no field is validated or
     * trimmed.
     */
    public void setDualCommissionId(String dualCommissionId) {
        this.DualCommissionId = dualCommissionId;
    }

    public String getPeriodId() {
        return PeriodId == null ? "" : PeriodId;
    }

    public void setPeriodId(String periodId) {
        this.PeriodId = periodId;
    }

    public String getMemberCode() {
        return MemberCode == null ? "" : MemberCode;
    }

    public void setMemberCode(String memberCode) {
        this.MemberCode = memberCode;
    }

    public String getMemberBand() {
        return MemberBand == null ? "" : MemberBand;
    }

    public void setMemberBand(String memberBand) {
        this.MemberBand = memberBand;
    }

    public String getNodeMemberCode() {
        return NodeMemberCode == null ? "" : NodeMemberCode;
    }

    public void setNodeMemberCode(String nodeMemberCode) {
        this.NodeMemberCode = nodeMemberCode;
    }

    public String getRecommenderMemberCode() {
        return RecommenderMemberCode == null ? "" : RecommenderMemberCode;
    }

    public void setRecommenderMemberCode(String recommenderMemberCode) {
        this.RecommenderMemberCode = recommenderMemberCode;
    }

    /**
     * The left and right getters from here on mirror each other, each returning "" for an unset
     * side. A record filled for only one side shows text for that side and "" for the other.
     */
    public String getLastLeftExchangePV() {
        return LastLeftExchangePV == null ? "" : LastLeftExchangePV;
    }

    public void setLastLeftExchangePV(String lastLeftExchangePV) {
        this.LastLeftExchangePV = lastLeftExchangePV;
    }

    public String getLeftNewPV() {
        return LeftNewPV == null ? "" : LeftNewPV;
    }

    public void setLeftNewPV(String leftNewPV) {
        this.LeftNewPV = leftNewPV;
    }

    public String getLeftPV() {
        return LeftPV == null ? "" : LeftPV;
    }

    public void setLeftPV(String leftPV) {
        LeftPV = leftPV;
    }

    public String getLastRightExchangePV() {
        return LastRightExchangePV == null ? "" : LastRightExchangePV;
    }

    public void setLastRightExchangePV(String lastRightExchangePV) {
        this.LastRightExchangePV = lastRightExchangePV;
    }

    public String getRightNewPV() {
        return RightNewPV == null ? "" : RightNewPV;
    }

    public void setRightNewPV(String rightNewPV) {
        this.RightNewPV = rightNewPV;
    }

    public String getRightPV() {
        return RightPV == null ? "" : RightPV;
    }

    public void setRightPV(String rightPV) {
        RightPV = rightPV;
    }

    /**
     * Exchange, last-exchange, new and plain PV values are separate fields, and no relation
     * between them is enforced. For example, setting LeftExchangePV leaves LastLeftExchangePV
     * unchanged.
     */
    public String getLeftExchangePV() {
        return LeftExchangePV == null ? "" : LeftExchangePV;
    }

    public void setLeftExchangePV(String leftExchangePV) {
        this.LeftExchangePV = leftExchangePV;
    }

    public String getRightExchangePV() {
        return RightExchangePV == null ? "" : RightExchangePV;
    }

    public void setRightExchangePV(String rightExchangePV) {
        this.RightExchangePV = rightExchangePV;
    }

    /**
     * Each bonus and subsidy getter handles null the same way, so summing them needs per-field
     * parsing. A record with SalesBonus "10" and LeaderBonus unset gives "10" and "".
     */
    public String getSalesBonus() {
        return SalesBonus == null ? "" : SalesBonus;
    }

    public void setSalesBonus(String salesBonus) {
        this.SalesBonus = salesBonus;
    }

    public String getLeaderBonus() {
        return LeaderBonus == null ? "" : LeaderBonus;
    }

    public void setLeaderBonus(String leaderBonus) {
        this.LeaderBonus = leaderBonus;
    }

    public String getRenewalBonus() {
        return RenewalBonus == null ? "" : RenewalBonus;
    }

    public void setRenewalBonus(String renewalBonus) {
        this.RenewalBonus = renewalBonus;
    }

    public String getShopSubsidy() {
        return ShopSubsidy == null ? "" : ShopSubsidy;
    }

    public void setShopSubsidy(String shopSubsidy) {
        this.ShopSubsidy = shopSubsidy;
    }

    public String getOrderSubsidy() {
        return OrderSubsidy == null ? "" : OrderSubsidy;
    }

    public void setOrderSubsidy(String orderSubsidy) {
        this.OrderSubsidy = orderSubsidy;
    }

    /**
     * BonusAmount is stored independently of the individual bonuses. This class never adds them
     * up, so its value is whatever was set.
     */
    public String getBonusAmount() {
        return BonusAmount == null ? "" : BonusAmount;
    }

    public void setBonusAmount(String bonusAmount) {
        this.BonusAmount = bonusAmount;
    }

    /**
     * Deduction, fee and tax values are likewise plain text with no arithmetic here. Any relation
     * between them and IncomeAmount is not enforced by this class.
     */
    public String getDeducatedLimitedAmount() {
        return DeducatedLimitedAmount == null ? "" : DeducatedLimitedAmount;
    }

    public void setDeducatedLimitedAmount(String deducatedLimitedAmount) {
        this.DeducatedLimitedAmount = deducatedLimitedAmount;
    }

    public String getFee() {
        return Fee == null ? "" : Fee;
    }

    public void setFee(String fee) {
        this.Fee = fee;
    }

    public String getIncomeAmount() {
        return IncomeAmount == null ? "" : IncomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.IncomeAmount = incomeAmount;
    }

    /**
     * Date and time values are kept as unparsed strings, so their format is whatever the setter
     * received; "" stands for unset.
     */
    public String getCreationTime() {
        return CreationTime == null ? "" : CreationTime;
    }

    public void setCreationTime(String creationTime) {
        this.CreationTime = creationTime;
    }

    public String getStartDate() {
        return StartDate == null ? "" : StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate == null ? "" : EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public String getMemberName() {
        return MemberName == null ? "" : MemberName;
    }

    public void setMemberName(String memberName) {
        this.MemberName = memberName;
    }

    public String getMemberBandName() {
        return MemberBandName == null ? "" : MemberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        this.MemberBandName = memberBandName;
    }

    public String getSupportBonus() {
        return SupportBonus == null ? "" : SupportBonus;
    }

    public void setSupportBonus(String supportBonus) {
        this.SupportBonus = supportBonus;
    }

    public String getGarageFoundation() {
        return GarageFoundation == null ? "" : GarageFoundation;
    }

    public void setGarageFoundation(String garageFoundation) {
        this.GarageFoundation = garageFoundation;
    }

    /**
     * Returns "" when unset, whereas the new-name getter below can return null.
     */
    public String getOldHonourBandName() {
        return OldHonourBandName == null ? "" : OldHonourBandName;
    }

    public void setOldHonourBandName(String oldHonourBandName) {
        this.OldHonourBandName = oldHonourBandName;
    }

    /**
     * Returns the raw field and may return null, so comparing old and new names needs a null check
     * on this side.
     */
    public String getNewHonourBandName() {
        return NewHonourBandName;
    }

    public void setNewHonourBandName(String newHonourBandName) {
        this.NewHonourBandName = newHonourBandName;
    }

    /**
     * Left and right totals return "" when unset, but getTotalPV returns null in the same case.
     */
    public String getLeftTotalPV() {
        return LeftTotalPV == null ? "" : LeftTotalPV;
    }

    public void setLeftTotalPV(String leftTotalPV) {
        this.LeftTotalPV = leftTotalPV;
    }

    public String getRightTotalPV() {
        return RightTotalPV == null ? "" : RightTotalPV;
    }

    public void setRightTotalPV(String rightTotalPV) {
        this.RightTotalPV = rightTotalPV;
    }


    public String getHonourBonus() {
        return HonourBonus == null ? "" : HonourBonus;
    }

    public void setHonourBonus(String honourBonus) {
        this.HonourBonus = honourBonus;
    }

    /**
     * Same null-to-"" rule as the others. The value is compared as text, so "0.00" and "0" are
     * different strings even though they parse to the same number.
     */
    public String getGlobalBonus() {
        return GlobalBonus == null ? "" : GlobalBonus;
    }

    public void setGlobalBonus(String globalBonus) {
        this.GlobalBonus = globalBonus;
    }

    /**
     * Like the other getters, this keeps Tax exactly as set and only substitutes "" for null on
     * read.
     */
    public String getTax() {
        return Tax == null ? "" : Tax;
    }

    public void setTax(String tax) {
        this.Tax = tax;
    }
}
