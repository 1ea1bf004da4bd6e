/*
 * Holds one delivery order as text fields: consignee and address parts, the order codes it covers,
 * product amount and PV, express company and tracking details, warehouse, audit, print and export
 * state, plus the owning member and shop. Every field starts as text, either empty or one of the
 * words "True" or "False", so a getter on a new instance never returns null. Each getter returns
 * its field, and each setter overwrites it with no validation. The fields carry no access
 * modifier, so other classes in the same package can read or write them directly and bypass the
 * setters.
 */
package com.elbenex.app.bean;

public class DeliveryOrder extends Base {
    /**
     * NAME matches the class's simple name, while ID and CODE hold the identifier and code field
     * names with their first letter capitalized.
     */
    public final static String NAME = "DeliveryOrder";
    public final static String ID = "DeliveryOrderId";
    public final static String CODE = "DeliveryOrderCode";

    String deliveryOrderId = "";
    String deliveryOrderCode = "";
    String consignee = "";
    String phone = "";
    String province = "";
    String city = "";
    String county = "";
    String address = "";
    /**
     * consigneeAddress is a separate field from province, city, county and address. No setter
     * builds it from those parts, so each must be set on its own.
     */
    String consigneeAddress = "";
    String postalCode = "";
    /**
     * A single string; any list format inside it is left to the caller, because this class neither
     * splits nor joins it.
     */
    String orderCodes = "";
    String orderType = "";
    String productAmount = "";
    String productPV = "";
    String expressCompany = "";
    String expressSerialCode = "";
    /**
     * expressFee, productAmount and productPV start as empty text, not as "0.00" the way
     * Commission's amounts do. A caller parsing them as numbers must handle the unset case first.
     */
    String expressFee = "";
    String deliveryDate = "";
    String remark = "";
    String warehouseCode = "";
    /**
     * The flags isAudited, isValid and isPrint start as the text "True" and isClientPrint starts
     * as "False". They are strings, not booleans, so a caller comparing them must match this
     * capitalization exactly, for instance "True".equals(getIsAudited()).
     */
    String isAudited = "True";
    String isValid = "True";
    /**
     * createdByUserId, creationTime, lastModifiedByUserId and lastModificationTime are plain text
     * set by callers; nothing here stamps them when another setter runs.
     */
    String createdByUserId = "";
    String creationTime = "";
    String lastModifiedByUserId = "";
    String lastModificationTime = "";
    String status = "";
    String warehouseName = "";
    /**
     * exportStatus and status start empty. This class gives their values no meaning and accepts
     * any text.
     */
    String exportStatus = "";
    String memberCode = "";
    String deliveryOrderType = "";
    String deliveryOrderTypeName = "";
    String shopCode = "";
    String memberName = "";
    String shopOwnerMemberName = "";
    String deliveryFeeTypeName = "";
    String isPrint = "True";
    /**
     * The accessors for this field are named geteMSPackageCount and seteMSPackageCount, with a
     * lowercase e, unlike getEMSPackageCount in DeliveryOrders. Code that maps between the two
     * classes therefore cannot rely on identical method names.
     */
    String eMSPackageCount = "";
    String totalQty = "";
    String printChannel = "";
    String isClientPrint = "False";
    /**
     * ThumbImage and ProductName begin with a capital letter, unlike every other field here. Their
     * setters take lowercase parameters, so a plain assignment without this reaches the field.
     */
    String ThumbImage = "";
    String ProductName = "";

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(String orderCodes) {
        this.orderCodes = orderCodes;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductPV() {
        return productPV;
    }

    public void setProductPV(String productPV) {
        this.productPV = productPV;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressSerialCode() {
        return expressSerialCode;
    }

    public void setExpressSerialCode(String expressSerialCode) {
        this.expressSerialCode = expressSerialCode;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getIsAudited() {
        return isAudited;
    }

    public void setIsAudited(String isAudited) {
        this.isAudited = isAudited;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getLastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    public String getLastModificationTime() {
        return lastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        this.lastModificationTime = lastModificationTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getExportStatus() {
        return exportStatus;
    }

    public void setExportStatus(String exportStatus) {
        this.exportStatus = exportStatus;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getDeliveryOrderType() {
        return deliveryOrderType;
    }

    public void setDeliveryOrderType(String deliveryOrderType) {
        this.deliveryOrderType = deliveryOrderType;
    }

    public String getDeliveryOrderTypeName() {
        return deliveryOrderTypeName;
    }

    public void setDeliveryOrderTypeName(String deliveryOrderTypeName) {
        this.deliveryOrderTypeName = deliveryOrderTypeName;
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

    public String getShopOwnerMemberName() {
        return shopOwnerMemberName;
    }

    public void setShopOwnerMemberName(String shopOwnerMemberName) {
        this.shopOwnerMemberName = shopOwnerMemberName;
    }

    public String getDeliveryFeeTypeName() {
        return deliveryFeeTypeName;
    }

    public void setDeliveryFeeTypeName(String deliveryFeeTypeName) {
        this.deliveryFeeTypeName = deliveryFeeTypeName;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public String geteMSPackageCount() {
        return eMSPackageCount;
    }

    public void seteMSPackageCount(String eMSPackageCount) {
        this.eMSPackageCount = eMSPackageCount;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getPrintChannel() {
        return printChannel;
    }

    public void setPrintChannel(String printChannel) {
        this.printChannel = printChannel;
    }

    public String getIsClientPrint() {
        return isClientPrint;
    }

    public void setIsClientPrint(String isClientPrint) {
        this.isClientPrint = isClientPrint;
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public String getDeliveryOrderCode() {
        return deliveryOrderCode;
    }

    /**
     * The parameter is capitalized and differs from the field deliveryOrderCode only in case. Java
     * treats the two as different names, so the assignment still reaches the field.
     */
    public void setDeliveryOrderCode(String DeliveryOrderCode) {
        this.deliveryOrderCode = DeliveryOrderCode;
    }
}
