/*
 * Holds a delivery order record as text fields named in capitalized form. It has the same shape as
 * DeliveryOrder, with audit and modification details added: Auditor, AuditedDate, Creator,
 * Modificator, IsModified and OrderTypeName. It lacks DeliveryOrder's print channel, client print
 * flag, thumbnail and product name, and it does not extend Base. No constructor or initial value
 * is declared, so every field of a new instance is null until its setter runs, and getters return
 * null for anything unset. Each accessor reads or overwrites its one field with no check or
 * conversion.
 */
package com.elbenex.app.bean;

public class DeliveryOrders {
    /**
     * Each field name starts with a capital letter, and each setter's parameter has the same name.
     * The this. prefix in every setter is what makes the assignment reach the field; without it
     * the parameter would be assigned to itself and the field would stay null.
     */
    private String Address;
    private String AuditedDate;
    private String Auditor;
    private String City;
    private String Consignee;
    /**
     * ConsigneeAddress is stored apart from Province, City, County and Address, so setting those
     * parts does not update it.
     */
    private String ConsigneeAddress;
    private String County;
    private String CreatedByUserId;
    /**
     * Times and dates such as CreationTime and DeliveryDate are stored as raw text, so no format
     * is enforced, and any comparison must parse them first.
     */
    private String CreationTime;
    private String Creator;
    private String DeliveryDate;
    private String DeliveryFeeTypeName;
    private String DeliveryOrderCode;
    private String DeliveryOrderId;
    private String DeliveryOrderType;
    private String DeliveryOrderTypeName;
    /**
     * The accessors are getEMSPackageCount and setEMSPackageCount, with a capital E, while
     * DeliveryOrder uses geteMSPackageCount. Copying between the two needs an explicit mapping for
     * this field.
     */
    private String EMSPackageCount;
    private String ExportStatus;
    private String ExpressCompany;
    private String ExpressFee;
    private String ExpressSerialCode;
    /**
     * IsAudited, IsModified, IsPrint and IsValid are plain strings with no default. In
     * DeliveryOrder the three shared flags start as "True", but here a null means the flag was
     * never set, not false.
     */
    private String IsAudited;
    private String IsModified;
    private String IsPrint;
    private String IsValid;
    private String LastModificationTime;
    private String LastModifiedByUserId;
    private String MemberCode;
    private String MemberName;
    private String Modificator;
    /**
     * OrderCodes is one string; this class neither splits nor joins any list it contains.
     */
    private String OrderCodes;
    private String OrderType;
    private String OrderTypeName;
    private String Phone;
    private String PostalCode;
    /**
     * ProductAmount, ProductPV and ExpressFee are text, so parsing them as numbers must first
     * handle null for an unset value.
     */
    private String ProductAmount;
    private String ProductPV;
    private String Province;
    private String Remark;
    private String ShopCode;
    private String ShopOwnerMemberName;
    private String Status;
    private String TotalQty;
    private String WarehouseCode;
    private String WarehouseName;

    public String getDeliveryOrderId() {
        return DeliveryOrderId;
    }

    public void setDeliveryOrderId(String DeliveryOrderId) {
        this.DeliveryOrderId = DeliveryOrderId;
    }

    public String getDeliveryOrderCode() {
        return DeliveryOrderCode;
    }

    public void setDeliveryOrderCode(String DeliveryOrderCode) {
        this.DeliveryOrderCode = DeliveryOrderCode;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String Consignee) {
        this.Consignee = Consignee;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public void setConsigneeAddress(String ConsigneeAddress) {
        this.ConsigneeAddress = ConsigneeAddress;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String PostalCode) {
        this.PostalCode = PostalCode;
    }

    public String getOrderCodes() {
        return OrderCodes;
    }

    public void setOrderCodes(String OrderCodes) {
        this.OrderCodes = OrderCodes;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    /**
     * OrderTypeName is kept beside OrderType and is not derived from it, so the two can disagree
     * if only one is set.
     */
    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String OrderTypeName) {
        this.OrderTypeName = OrderTypeName;
    }

    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String ProductAmount) {
        this.ProductAmount = ProductAmount;
    }

    public String getProductPV() {
        return ProductPV;
    }

    public void setProductPV(String ProductPV) {
        this.ProductPV = ProductPV;
    }

    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String ExpressCompany) {
        this.ExpressCompany = ExpressCompany;
    }

    public String getExpressSerialCode() {
        return ExpressSerialCode;
    }

    public void setExpressSerialCode(String ExpressSerialCode) {
        this.ExpressSerialCode = ExpressSerialCode;
    }

    public String getExpressFee() {
        return ExpressFee;
    }

    public void setExpressFee(String ExpressFee) {
        this.ExpressFee = ExpressFee;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String DeliveryDate) {
        this.DeliveryDate = DeliveryDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getWarehouseCode() {
        return WarehouseCode;
    }

    public void setWarehouseCode(String WarehouseCode) {
        this.WarehouseCode = WarehouseCode;
    }

    public String getIsAudited() {
        return IsAudited;
    }

    public void setIsAudited(String IsAudited) {
        this.IsAudited = IsAudited;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String IsValid) {
        this.IsValid = IsValid;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String CreatedByUserId) {
        this.CreatedByUserId = CreatedByUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getLastModifiedByUserId() {
        return LastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String LastModifiedByUserId) {
        this.LastModifiedByUserId = LastModifiedByUserId;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String LastModificationTime) {
        this.LastModificationTime = LastModificationTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String WarehouseName) {
        this.WarehouseName = WarehouseName;
    }

    public String getExportStatus() {
        return ExportStatus;
    }

    public void setExportStatus(String ExportStatus) {
        this.ExportStatus = ExportStatus;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getDeliveryOrderType() {
        return DeliveryOrderType;
    }

    public void setDeliveryOrderType(String DeliveryOrderType) {
        this.DeliveryOrderType = DeliveryOrderType;
    }

    public String getDeliveryOrderTypeName() {
        return DeliveryOrderTypeName;
    }

    public void setDeliveryOrderTypeName(String DeliveryOrderTypeName) {
        this.DeliveryOrderTypeName = DeliveryOrderTypeName;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String ShopCode) {
        this.ShopCode = ShopCode;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getShopOwnerMemberName() {
        return ShopOwnerMemberName;
    }

    public void setShopOwnerMemberName(String ShopOwnerMemberName) {
        this.ShopOwnerMemberName = ShopOwnerMemberName;
    }

    public String getDeliveryFeeTypeName() {
        return DeliveryFeeTypeName;
    }

    public void setDeliveryFeeTypeName(String DeliveryFeeTypeName) {
        this.DeliveryFeeTypeName = DeliveryFeeTypeName;
    }

    public String getIsPrint() {
        return IsPrint;
    }

    public void setIsPrint(String IsPrint) {
        this.IsPrint = IsPrint;
    }

    public String getEMSPackageCount() {
        return EMSPackageCount;
    }

    public void setEMSPackageCount(String EMSPackageCount) {
        this.EMSPackageCount = EMSPackageCount;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String TotalQty) {
        this.TotalQty = TotalQty;
    }

    /**
     * Auditor and AuditedDate are independent fields, so setting one does not set the other, and a
     * record can hold an auditor with a null date.
     */
    public String getAuditor() {
        return Auditor;
    }

    public void setAuditor(String Auditor) {
        this.Auditor = Auditor;
    }

    public String getAuditedDate() {
        return AuditedDate;
    }

    public void setAuditedDate(String AuditedDate) {
        this.AuditedDate = AuditedDate;
    }

    /**
     * Creator sits beside CreatedByUserId as a second, independent field; neither setter fills the
     * other.
     */
    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    /**
     * Modificator, LastModifiedByUserId and LastModificationTime are each set separately. No
     * setter here updates another, so a caller changing one must set the others itself.
     */
    public String getModificator() {
        return Modificator;
    }

    public void setModificator(String Modificator) {
        this.Modificator = Modificator;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * IsModified has no counterpart in DeliveryOrder, and no setter here changes it when other
     * fields change; it holds whatever text was last passed in.
     */
    public String getIsModified() {
        return IsModified;
    }

    public void setIsModified(String IsModified) {
        this.IsModified = IsModified;
    }
}
