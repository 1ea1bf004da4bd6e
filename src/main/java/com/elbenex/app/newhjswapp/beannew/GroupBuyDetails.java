/*
 * Stores one group-buy detail record entirely as strings. The fields cover a member code, full
 * name and head image url; consignee contact and address parts; and order, product, amount and
 * status values. Each getter returns its field unchanged, and each setter overwrites it, so a
 * field that was never set reads back as null. The class does no parsing, validation or
 * arithmetic, so callers must convert any number, date or flag themselves.
 */
package com.elbenex.app.newhjswapp.beannew;

public class GroupBuyDetails {

    /**
     * No field has an initializer, and the class declares no constructor, so a new instance holds
     * null everywhere until a setter runs.
     */
    private String GroupBuyDetailId;
    private String MemberCode;
    private String GroupBuyId;
    private String Consignee;
    private String Phone;
    private String Province;
    private String City;
    private String County;
    private String Address;
    private String Remark;
    /**
     * Flags such as IsValid, IsPayed and IsRollBack are text, so checks must be string comparisons
     * with the constant on the left of equals, because calling equals on a null getter result
     * throws NullPointerException.
     */
    private String IsValid;
    /**
     * Times are kept as strings with no format imposed here, so ordering or arithmetic on them
     * needs parsing by the caller.
     */
    private String CreationTime;
    private String FullName;
    private String HeadImgUrl;

    /**
     * The order-related fields below are private like the rest, and their accessors appear further
     * down in a different order from these declarations.
     */
    private String GroupBuyCode;
    private String OrderId;
    private String OrderCode;
    private String ProductCode;
    private String ProductName;
    private String Image;
    private String IsPayed;
    private String PayDate;
    private String IsRollBack;
    private String RollBackDate;
    /**
     * Amounts are strings, so adding them directly concatenates: "10" + "2" yields "102". Parse
     * first instead; for example, new BigDecimal("10").add(new BigDecimal("2")) gives 12.
     */
    private String ProductAmount;
    private String TotalAmount;
    private String DeliveryFee;
    private String Status;
    private String CreateFromClient;
    private String IsSuccess;
    private String IsOver;

    public String getGroupBuyDetailId() {
        return GroupBuyDetailId;
    }

    /**
     * Setter parameters differ from the fields only in the case of the first letter, which is why
     * the bare assignment reaches the field. Renaming a parameter to match its field exactly would
     * turn the line into a self-assignment that leaves the field unchanged.
     */
    public void setGroupBuyDetailId(String groupBuyDetailId) {
        GroupBuyDetailId = groupBuyDetailId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getGroupBuyId() {
        return GroupBuyId;
    }

    public void setGroupBuyId(String groupBuyId) {
        GroupBuyId = groupBuyId;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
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

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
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

    public String getGroupBuyCode() {
        return GroupBuyCode;
    }

    public void setGroupBuyCode(String groupBuyCode) {
        GroupBuyCode = groupBuyCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getIsPayed() {
        return IsPayed;
    }

    public void setIsPayed(String isPayed) {
        IsPayed = isPayed;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getIsRollBack() {
        return IsRollBack;
    }

    public void setIsRollBack(String isRollBack) {
        IsRollBack = isRollBack;
    }

    public String getRollBackDate() {
        return RollBackDate;
    }

    public void setRollBackDate(String rollBackDate) {
        RollBackDate = rollBackDate;
    }

    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String productAmount) {
        ProductAmount = productAmount;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCreateFromClient() {
        return CreateFromClient;
    }

    public void setCreateFromClient(String createFromClient) {
        CreateFromClient = createFromClient;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }


    /**
     * Like the other flags, IsOver and IsSuccess read back as null when never set, so null must be
     * handled as its own case apart from any stored value.
     */
    public String getIsOver() {
        return IsOver;
    }

    public void setIsOver(String isOver) {
        IsOver = isOver;
    }

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
    }
}
