/*
 * Holds one record of commission figures as plain text: identifiers for a member and a period, PV
 * counts for the left, right and middle sides, a long run of bonus, subsidy, fee and tax amounts,
 * and display names and dates. Every value is a String that is set and read through its own
 * accessor pair. The class does no parsing, validation or arithmetic, and no rule links one figure
 * to another. All getters except getDeliverySubsidy turn a null field into an empty string, so
 * callers can use the result without a null check. The class is Serializable, and every instance
 * field is a String, so the whole record can go through Java serialization.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves every field null; until a setter runs,
 * each getter except getDeliverySubsidy returns an empty string.
 */
public class DualCommissions implements Serializable {

    /**
     * Public constant whose text equals the class's simple name; because it is static, it is not
     * part of an instance's serialized state.
     */
    public static final String DUAL_COMMISSIONS = "DualCommissions";

    /**
     * Second public constant, the class name with a Name suffix; it is also static, so it carries
     * no per-instance data.
     */
    public static final String DUAL_COMMISSIONS_NAME = "DualCommissionsName";


    /**
     * Identity fields: the record's own id, the period, and member codes for the member, a node
     * member and a recommender; all are free text, and nothing here checks that they are present
     * or well formed.
     */
    private String DualCommissionId;
    private String PeriodId;
    private String MemberCode;
    private String MemberBand;
    private String NodeMemberCode;
    private String RecommenderMemberCode;

    /**
     * Left and right PV figures, each kept as text; any relation among LeftPV, LeftNewPV,
     * LeftExchangePV and LeftTotalPV (or their right-side counterparts) is kept only by whoever
     * fills them in, because setting one never updates another.
     */
    private String LastLeftExchangePV;
    private String LeftNewPV;
    private String LeftPV;
    private String LastRightExchangePV;
    private String RightNewPV;
    private String RightPV;
    private String LeftExchangePV;
    private String RightExchangePV;
    private String LeftTotalPV;
    private String RightTotalPV;
    /**
     * NewPV and TotalPV sit apart from the left and right fields, and no method adds the sides
     * together to produce them.
     */
    private String NewPV;
    private String TotalPV;

    /**
     * Money amounts stored as text, so any arithmetic needs parsing first; an unset value comes
     * back as an empty string, on which Double.parseDouble throws NumberFormatException, so a
     * caller adding these up has to handle that case.
     */
    private String SalesBonus;
    private String RenewalBonus;
    private String OrderSubsidy;
    private String BonusAmount;
    private String DeducatedLimitedAmount;
    private String Fee;
    private String IncomeAmount;
    /**
     * Timestamps and dates are plain strings with no format enforced; comparing two of them as
     * strings orders them correctly only if both share the same fixed, zero-padded layout.
     */
    private String CreationTime;

    private String StartDate;
    private String EndDate;
    /**
     * Display names kept beside the codes above; nothing ties MemberBandName to MemberBand, so a
     * caller changing one has to change the other itself.
     */
    private String MemberName;
    private String MemberBandName;

    /**
     * Further bonus amounts; LeaderBonusFrom and LeaderBonus are separate fields with separate
     * accessors, so writing one leaves the other unchanged.
     */
    private String PurchasePV;
    private String SupportBonus;
    private String GarageFoundation;
    private String LayerBonus;
    private String HonourBonus;
    private String LoveFund;
    private String RecommendBonus;
    private String LeaderBonusFrom;
    private String SameBandBonus;
    private String VIPLayerBonus;
    private String LeaderBonus;

    private String ShopSubsidy;
    private String DeliverySubsidy;
    /**
     * Distinct from SalesBonus above despite the near-identical name: each has its own field and
     * accessor pair, and getSaleBonus and getSalesBonus read different values.
     */
    private String SaleBonus;

    /**
     * Separate from NewPV and the side-specific new PV fields; nothing in this class keeps them
     * consistent with one another.
     */
    private String PersonNewPV;

    private String VIPDotBonus;
    private String PublicDotBonus;
    private String RecommendDotBonus;
    private String ProfitBonus;
    private String RecommendShopBonus;

    /**
     * Stored like the other PV fields; this class subtracts nothing from LeftPV or RightPV when
     * these are set.
     */
    private String RemoveLeftPV;
    private String RemoveRightPV;

    private String HonourBandName;


    /**
     * Middle-side counterparts of the left and right PV fields, with the same text storage and
     * null-to-empty getters.
     */
    private String LastMiddleExchangePV;
    private String MiddleNewPV;
    private String MiddlePV;
    private String MiddleExchangePV;
    private String MutualBonus;

    private String ShopTypeName;
    private String ShopSales;

    /**
     * ShopBonus and Tax follow the same rules: they are text values with no link to IncomeAmount
     * or Fee, and they come back as an empty string when unset.
     */
    private String ShopBonus;
    private String Tax;

    /**
     * These two and HonourBandName are three independent fields; setting NewHonourBandName neither
     * copies into HonourBandName nor moves the previous value into OldHonourBandName.
     */
    private String OldHonourBandName;
    private String NewHonourBandName;

    /**
     * Returns the stored text, or an empty string when the field is null; for example, after
     * setSaleBonus(null) this returns "" rather than null, so an unset value and an explicit empty
     * string look the same to callers.
     */
    public String getSaleBonus() {
        return SaleBonus == null ? "" : SaleBonus;
    }

    /**
     * Stores the argument exactly as given, including null or an empty string; no trimming or
     * number check is done.
     */
    public void setSaleBonus(String saleBonus) {
        SaleBonus = saleBonus;
    }

    public String getPurchasePV() {
        return PurchasePV == null ? "" : PurchasePV;
    }

    public void setPurchasePV(String purchasePV) {
        PurchasePV = purchasePV;
    }

    public String getPersonNewPV() {
        return PersonNewPV == null ? "" : PersonNewPV;
    }

    public void setPersonNewPV(String personNewPV) {
        PersonNewPV = personNewPV;
    }

    public String getNewPV() {
        return NewPV == null ? "" : NewPV;
    }

    public void setNewPV(String newPV) {
        NewPV = newPV;
    }

    public String getTotalPV() {
        return TotalPV == null ? "" : TotalPV;
    }

    public void setTotalPV(String totalPV) {
        TotalPV = totalPV;
    }

    public String getShopBonus() {
        return ShopBonus == null ? "" : ShopBonus;
    }

    public void setShopBonus(String shopBonus) {
        ShopBonus = shopBonus;
    }

    /**
     * Returns the field unchanged with no null mapping, so it yields null until setDeliverySubsidy
     * stores a value, and callers must null-check this one result.
     */
    public String getDeliverySubsidy() {
        return DeliverySubsidy;
    }

    public void setDeliverySubsidy(String deliverySubsidy) {
        DeliverySubsidy = deliverySubsidy;
    }

    /**
     * A record fresh from the default constructor reports an empty id here, so testing for a
     * missing id means checking isEmpty() rather than comparing with null.
     */
    public String getDualCommissionId() {
        return DualCommissionId == null ? "" : DualCommissionId;
    }

    public void setDualCommissionId(String dualCommissionId) {
        DualCommissionId = dualCommissionId;
    }

    public String getPeriodId() {
        return PeriodId == null ? "" : PeriodId;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }

    public String getMemberCode() {
        return MemberCode == null ? "" : MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getMemberBand() {
        return MemberBand == null ? "" : MemberBand;
    }

    public void setMemberBand(String memberBand) {
        MemberBand = memberBand;
    }

    public String getNodeMemberCode() {
        return NodeMemberCode == null ? "" : NodeMemberCode;
    }

    public void setNodeMemberCode(String nodeMemberCode) {
        NodeMemberCode = nodeMemberCode;
    }

    public String getRecommenderMemberCode() {
        return RecommenderMemberCode == null ? "" : RecommenderMemberCode;
    }

    public void setRecommenderMemberCode(String recommenderMemberCode) {
        RecommenderMemberCode = recommenderMemberCode;
    }

    public String getLastLeftExchangePV() {
        return LastLeftExchangePV == null ? "" : LastLeftExchangePV;
    }

    public void setLastLeftExchangePV(String lastLeftExchangePV) {
        LastLeftExchangePV = lastLeftExchangePV;
    }

    public String getLeftNewPV() {
        return LeftNewPV == null ? "" : LeftNewPV;
    }

    public void setLeftNewPV(String leftNewPV) {
        LeftNewPV = leftNewPV;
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
        LastRightExchangePV = lastRightExchangePV;
    }

    public String getRightNewPV() {
        return RightNewPV == null ? "" : RightNewPV;
    }

    public void setRightNewPV(String rightNewPV) {
        RightNewPV = rightNewPV;
    }

    public String getRightPV() {
        return RightPV == null ? "" : RightPV;
    }

    public void setRightPV(String rightPV) {
        RightPV = rightPV;
    }

    public String getLeftExchangePV() {
        return LeftExchangePV == null ? "" : LeftExchangePV;
    }

    public void setLeftExchangePV(String leftExchangePV) {
        LeftExchangePV = leftExchangePV;
    }

    public String getRightExchangePV() {
        return RightExchangePV == null ? "" : RightExchangePV;
    }

    public void setRightExchangePV(String rightExchangePV) {
        RightExchangePV = rightExchangePV;
    }

    public String getLeftTotalPV() {
        return LeftTotalPV == null ? "" : LeftTotalPV;
    }

    public void setLeftTotalPV(String leftTotalPV) {
        LeftTotalPV = leftTotalPV;
    }

    public String getRightTotalPV() {
        return RightTotalPV == null ? "" : RightTotalPV;
    }

    public void setRightTotalPV(String rightTotalPV) {
        RightTotalPV = rightTotalPV;
    }

    /**
     * Reads SalesBonus, not the SaleBonus field that getSaleBonus returns.
     */
    public String getSalesBonus() {
        return SalesBonus == null ? "" : SalesBonus;
    }

    public void setSalesBonus(String salesBonus) {
        SalesBonus = salesBonus;
    }

    public String getRenewalBonus() {
        return RenewalBonus == null ? "" : RenewalBonus;
    }

    public void setRenewalBonus(String renewalBonus) {
        RenewalBonus = renewalBonus;
    }

    public String getOrderSubsidy() {
        return OrderSubsidy == null ? "" : OrderSubsidy;
    }

    public void setOrderSubsidy(String orderSubsidy) {
        OrderSubsidy = orderSubsidy;
    }

    public String getBonusAmount() {
        return BonusAmount == null ? "" : BonusAmount;
    }

    public void setBonusAmount(String bonusAmount) {
        BonusAmount = bonusAmount;
    }

    public String getDeducatedLimitedAmount() {
        return DeducatedLimitedAmount == null ? "" : DeducatedLimitedAmount;
    }

    public void setDeducatedLimitedAmount(String deducatedLimitedAmount) {
        DeducatedLimitedAmount = deducatedLimitedAmount;
    }

    public String getFee() {
        return Fee == null ? "" : Fee;
    }

    public void setFee(String fee) {
        Fee = fee;
    }

    public String getIncomeAmount() {
        return IncomeAmount == null ? "" : IncomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        IncomeAmount = incomeAmount;
    }

    public String getCreationTime() {
        return CreationTime == null ? "" : CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getStartDate() {
        return StartDate == null ? "" : StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate == null ? "" : EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getMemberName() {
        return MemberName == null ? "" : MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMemberBandName() {
        return MemberBandName == null ? "" : MemberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        MemberBandName = memberBandName;
    }

    public String getSupportBonus() {
        return SupportBonus == null ? "" : SupportBonus;
    }

    public void setSupportBonus(String supportBonus) {
        SupportBonus = supportBonus;
    }

    public String getGarageFoundation() {
        return GarageFoundation == null ? "" : GarageFoundation;
    }

    public void setGarageFoundation(String garageFoundation) {
        GarageFoundation = garageFoundation;
    }

    public String getLayerBonus() {
        return LayerBonus == null ? "" : LayerBonus;
    }

    public void setLayerBonus(String layerBonus) {
        LayerBonus = layerBonus;
    }

    public String getHonourBonus() {
        return HonourBonus == null ? "" : HonourBonus;
    }

    public void setHonourBonus(String honourBonus) {
        HonourBonus = honourBonus;
    }

    public String getLoveFund() {
        return LoveFund == null ? "" : LoveFund;
    }

    public void setLoveFund(String loveFund) {
        LoveFund = loveFund;
    }

    public String getRecommendBonus() {
        return RecommendBonus == null ? "" : RecommendBonus;
    }

    public void setRecommendBonus(String recommendBonus) {
        RecommendBonus = recommendBonus;
    }

    public String getLeaderBonusFrom() {
        return LeaderBonusFrom == null ? "" : LeaderBonusFrom;
    }

    public void setLeaderBonusFrom(String leaderBonusFrom) {
        LeaderBonusFrom = leaderBonusFrom;
    }

    public String getSameBandBonus() {
        return SameBandBonus == null ? "" : SameBandBonus;
    }

    public void setSameBandBonus(String sameBandBonus) {
        SameBandBonus = sameBandBonus;
    }

    public String getVIPLayerBonus() {
        return VIPLayerBonus == null ? "" : VIPLayerBonus;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what writes the
     * field; without it, the assignment would set the parameter to itself and leave the field
     * unchanged.
     */
    public void setVIPLayerBonus(String VIPLayerBonus) {
        this.VIPLayerBonus = VIPLayerBonus;
    }

    public String getLeaderBonus() {
        return LeaderBonus == null ? "" : LeaderBonus;
    }

    public void setLeaderBonus(String leaderBonus) {
        LeaderBonus = leaderBonus;
    }

    public String getShopSubsidy() {
        return ShopSubsidy == null ? "" : ShopSubsidy;
    }

    public void setShopSubsidy(String shopSubsidy) {
        ShopSubsidy = shopSubsidy;
    }

    public String getVIPDotBonus() {
        return VIPDotBonus == null ? "" : VIPDotBonus;
    }

    /**
     * Same shadowing as in setVIPLayerBonus: this. is required for the field to receive the value.
     */
    public void setVIPDotBonus(String VIPDotBonus) {
        this.VIPDotBonus = VIPDotBonus;
    }

    public String getPublicDotBonus() {
        return PublicDotBonus == null ? "" : PublicDotBonus;
    }

    public void setPublicDotBonus(String publicDotBonus) {
        PublicDotBonus = publicDotBonus;
    }

    public String getRecommendDotBonus() {
        return RecommendDotBonus == null ? "" : RecommendDotBonus;
    }

    public void setRecommendDotBonus(String recommendDotBonus) {
        RecommendDotBonus = recommendDotBonus;
    }

    public String getProfitBonus() {
        return ProfitBonus == null ? "" : ProfitBonus;
    }

    public void setProfitBonus(String profitBonus) {
        ProfitBonus = profitBonus;
    }

    public String getRecommendShopBonus() {
        return RecommendShopBonus == null ? "" : RecommendShopBonus;
    }

    public void setRecommendShopBonus(String recommendShopBonus) {
        RecommendShopBonus = recommendShopBonus;
    }

    public String getRemoveLeftPV() {
        return RemoveLeftPV == null ? "" : RemoveLeftPV;
    }

    public void setRemoveLeftPV(String removeLeftPV) {
        RemoveLeftPV = removeLeftPV;
    }

    public String getRemoveRightPV() {
        return RemoveRightPV == null ? "" : RemoveRightPV;
    }

    public void setRemoveRightPV(String removeRightPV) {
        RemoveRightPV = removeRightPV;
    }

    public String getHonourBandName() {
        return HonourBandName == null ? "" : HonourBandName;
    }

    public void setHonourBandName(String honourBandName) {
        HonourBandName = honourBandName;
    }

    public String getLastMiddleExchangePV() {
        return LastMiddleExchangePV == null ? "" : LastMiddleExchangePV;
    }

    public void setLastMiddleExchangePV(String lastMiddleExchangePV) {
        LastMiddleExchangePV = lastMiddleExchangePV;
    }

    public String getMiddleNewPV() {
        return MiddleNewPV == null ? "" : MiddleNewPV;
    }

    public void setMiddleNewPV(String middleNewPV) {
        MiddleNewPV = middleNewPV;
    }

    public String getMiddlePV() {
        return MiddlePV == null ? "" : MiddlePV;
    }

    public void setMiddlePV(String middlePV) {
        MiddlePV = middlePV;
    }

    public String getMiddleExchangePV() {
        return MiddleExchangePV == null ? "" : MiddleExchangePV;
    }

    public void setMiddleExchangePV(String middleExchangePV) {
        MiddleExchangePV = middleExchangePV;
    }

    public String getMutualBonus() {
        return MutualBonus == null ? "" : MutualBonus;
    }

    public void setMutualBonus(String mutualBonus) {
        MutualBonus = mutualBonus;
    }

    public String getShopTypeName() {
        return ShopTypeName == null ? "" : ShopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        ShopTypeName = shopTypeName;
    }

    public String getShopSales() {
        return ShopSales == null ? "" : ShopSales;
    }

    public void setShopSales(String shopSales) {
        ShopSales = shopSales;
    }

    /**
     * Returns "" when no tax was set, so a display shows an empty value rather than a number.
     */
    public String getTax() {
        return Tax == null ? "" : Tax;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getOldHonourBandName() {
        return OldHonourBandName == null ? "" : OldHonourBandName;
    }

    public void setOldHonourBandName(String oldHonourBandName) {
        OldHonourBandName = oldHonourBandName;
    }

    public String getNewHonourBandName() {
        return NewHonourBandName == null ? "" : NewHonourBandName;
    }

    public void setNewHonourBandName(String newHonourBandName) {
        NewHonourBandName = newHonourBandName;
    }
}
