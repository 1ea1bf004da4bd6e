/*
 * Holds one legal-person application: member code, ID card front and back, business license,
 * company name, address, phone, legal person and creation time, plus extra audit data. Its three
 * status flags are stored as text and can be read two ways. getIsValid, getIsAudited and
 * getIsSuccess return the raw text, while isValid, isAudited and isSuccess return parsed booleans.
 */
package com.elbenex.app.newhjswapp.beannew;

public class ApplyLegalPersons {
    private String ApplyLegalPersonId;

    private String MemberCode;
    private String IDCardFront;
    private String IDCardBack;
    private String BusinessLicense;

    private String CompanyName;
    private String Address;
    private String MobilePhone;
    private String LegalPerson;
    private String CreationTime;

    //附加数据
    private String IsValid;
    private String IsAudited;
    private String AuditedDate;
    private String IsSuccess;
    private String Remark;
    /**
     * Status is text kept apart from the three flags; nothing here keeps it consistent with them.
     */
    private String Status;

    /**
     * Returns the flag text unchanged, possibly null. isValid gives the parsed boolean for the
     * same field.
     */
    public String getIsValid() {
        return IsValid;
    }

    public String getIsAudited() {
        return IsAudited;
    }
    public String getIsSuccess() {
        return IsSuccess;
    }

    public String getApplyLegalPersonId() {
        return ApplyLegalPersonId;
    }

    public void setApplyLegalPersonId(String applyLegalPersonId) {
        ApplyLegalPersonId = applyLegalPersonId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getIDCardFront() {
        return IDCardFront;
    }

    public void setIDCardFront(String IDCardFront) {
        this.IDCardFront = IDCardFront;
    }

    public String getIDCardBack() {
        return IDCardBack;
    }

    public void setIDCardBack(String IDCardBack) {
        this.IDCardBack = IDCardBack;
    }

    public String getBusinessLicense() {
        return BusinessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        BusinessLicense = businessLicense;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getLegalPerson() {
        return LegalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        LegalPerson = legalPerson;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case. "TRUE" reads as true,
     * while null, "", "1", "yes" or "true " with a trailing space all read as false.
     */
    public boolean isValid() {
        return Boolean.parseBoolean(IsValid);
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    /**
     * Uses the same parsing as isValid, so an unset IsAudited reads as not audited.
     */
    public boolean isAudited() {
        return Boolean.parseBoolean( IsAudited);
    }

    public void setIsAudited(String isAudited) {
        IsAudited = isAudited;
    }

    public String getAuditedDate() {
        return AuditedDate;
    }

    public void setAuditedDate(String auditedDate) {
        AuditedDate = auditedDate;
    }

    /**
     * Uses the same parsing as isValid, so an unset IsSuccess reads as not successful.
     */
    public boolean isSuccess() {
        return Boolean.parseBoolean(IsSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
