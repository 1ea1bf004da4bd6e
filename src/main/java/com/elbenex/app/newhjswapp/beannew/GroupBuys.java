/*
 * Holds one group-buy record as strings: member code, full name and head image url, product code,
 * name and image, amounts, needed and current quantities, success and ending times, and status
 * flags. Getters return fields as stored, so any field never set reads back as null, and setters
 * overwrite without checks. No logic ties the fields together; for instance, CurrentQty is never
 * compared with NeedQty here.
 */
package com.elbenex.app.newhjswapp.beannew;

public class GroupBuys {

    /**
     * Public static key constants, so they are not part of any GroupBuys instance.
     */
    public static final String sISGROUPBUY = "isGroupBuy";
    public static final String sGROUPBUYID = "mGroupBuyId";


    /**
     * All fields are private and start as null, since the class declares no constructor or
     * initializers.
     */
    private String GroupBuyId;
    private String MemberCode;
    private String GroupBuyCode;
    private String ProductCode;
    private String ProductAmount;
    private String DeliveryFee;
    private String TotalAmount;
    private String IsValid;
    /**
     * SuccessDate and EndingTime have no format rule here, so any countdown or comparison needs
     * the caller to parse them.
     */
    private String SuccessDate;
    private String IsSuccess;
    /**
     * NeedQty and CurrentQty are strings, so comparing them as text misorders numbers:
     * "9".compareTo("10") is positive. Parse both with Integer.parseInt before comparing them.
     */
    private String NeedQty;
    private String CurrentQty;
    private String CreationTime;
    private String FullName;
    private String HeadImgUrl;
    private String ProductName;
    private String Image;
    private String Status;
    /**
     * Flag fields such as IsPayed, IsSuccess and IsOver are text and can be null, so compare them
     * with the constant on the left of equals to avoid a NullPointerException.
     */
    private String IsPayed;
    private String EndingTime;
    private String IsOver;

    public String getGroupBuyId() {
        return GroupBuyId;
    }

    /**
     * Parameter names differ from the fields only in the case of the first letter, which lets the
     * unqualified assignment reach the field.
     */
    public void setGroupBuyId(String groupBuyId) {
        GroupBuyId = groupBuyId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getGroupBuyCode() {
        return GroupBuyCode;
    }

    public void setGroupBuyCode(String groupBuyCode) {
        GroupBuyCode = groupBuyCode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String productAmount) {
        ProductAmount = productAmount;
    }

    public String getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getSuccessDate() {
        return SuccessDate;
    }

    public void setSuccessDate(String successDate) {
        SuccessDate = successDate;
    }

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getNeedQty() {
        return NeedQty;
    }

    public void setNeedQty(String needQty) {
        NeedQty = needQty;
    }

    public String getCurrentQty() {
        return CurrentQty;
    }

    public void setCurrentQty(String currentQty) {
        CurrentQty = currentQty;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsPayed() {
        return IsPayed;
    }

    public void setIsPayed(String isPayed) {
        IsPayed = isPayed;
    }

    public String getEndingTime() {
        return EndingTime;
    }

    public void setEndingTime(String endingTime) {
        EndingTime = endingTime;
    }

    public String getIsOver() {
        return IsOver;
    }

    public void setIsOver(String isOver) {
        IsOver = isOver;
    }
}
