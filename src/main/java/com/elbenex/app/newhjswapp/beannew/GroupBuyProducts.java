/*
 * Describes one group-buy product offer as strings: start and end times, product code and name,
 * normal and group-buy prices, quantities, a FailMinute value, specification text and JSON, and an
 * image. Every getter turns a null field into an empty string, so reads through getters never
 * yield null, while setters store whatever they are given, null included. Two public string
 * constants sit beside the data; being static, they belong to the class and are not part of any
 * instance or its serialized form.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * 组团商品表
 */
public class GroupBuyProducts implements Serializable {

    /**
     * These are static final key strings, so changing one changes the value every user of the
     * constant sees, not anything stored in objects.
     */
    public static final String sGroupBuyProducts = "SGROUPBUYPRODUCTS";
    public static final String sGroupBuyProductsId = "SGROUPBUYPRODUCTSID";


    /**
     * Fields have package access, so code in this package can read them directly and see null,
     * bypassing the empty-string fallback that the getters apply.
     */
    String GroupBuyProductId;
    /**
     * StartTime and EndTime carry no format rule here, and when unset their getters return "", so
     * any date parsing must handle the empty case first.
     */
    String StartTime;
    String EndTime;
    String ProductCode;
    /**
     * Prices and quantities are text, and an unset one comes back from its getter as "".
     * Integer.parseInt and new BigDecimal reject "" with NumberFormatException, so check for empty
     * before parsing.
     */
    String Price;
    String GroupBuyPrice;
    String NeedQty;
    String Position;
    String AvailableQty;
    String Balance;
    String PV;
    String FailMinute;
    String IsValid;
    String CreationTime;
    String Specification;
    String SpecificationJson;

    String IsMain;
    String IsAudited;
    String ProductName;
    String Image;


    public String getGroupBuyProductId() {
        return GroupBuyProductId == null ? "" : GroupBuyProductId;
    }

    public void setGroupBuyProductId(String groupBuyProductId) {
        GroupBuyProductId = groupBuyProductId;
    }

    public String getStartTime() {
        return StartTime == null ? "" : StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime == null ? "" : EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getProductCode() {
        return ProductCode == null ? "" : ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getPrice() {
        return Price == null ? "" : Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getGroupBuyPrice() {
        return GroupBuyPrice == null ? "" : GroupBuyPrice;
    }

    public void setGroupBuyPrice(String groupBuyPrice) {
        GroupBuyPrice = groupBuyPrice;
    }

    public String getNeedQty() {
        return NeedQty == null ? "" : NeedQty;
    }

    public void setNeedQty(String needQty) {
        NeedQty = needQty;
    }

    public String getPosition() {
        return Position == null ? "" : Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getAvailableQty() {
        return AvailableQty == null ? "" : AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getBalance() {
        return Balance == null ? "" : Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getPV() {
        return PV == null ? "" : PV;
    }

    /**
     * The parameter shares the field's exact name, so this. is required here; without it the
     * assignment would set the parameter to itself and leave the field untouched.
     */
    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getFailMinute() {
        return FailMinute == null ? "" : FailMinute;
    }

    public void setFailMinute(String failMinute) {
        FailMinute = failMinute;
    }

    public String getIsValid() {
        return IsValid == null ? "" : IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getCreationTime() {
        return CreationTime == null ? "" : CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getSpecification() {
        return Specification == null ? "" : Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getSpecificationJson() {
        return SpecificationJson == null ? "" : SpecificationJson;
    }

    public void setSpecificationJson(String specificationJson) {
        SpecificationJson = specificationJson;
    }

    public String getIsMain() {
        return IsMain == null ? "" : IsMain;
    }

    public void setIsMain(String isMain) {
        IsMain = isMain;
    }

    public String getIsAudited() {
        return IsAudited == null ? "" : IsAudited;
    }

    public void setIsAudited(String isAudited) {
        IsAudited = isAudited;
    }

    public String getProductName() {
        return ProductName == null ? "" : ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getImage() {
        return Image == null ? "" : Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
