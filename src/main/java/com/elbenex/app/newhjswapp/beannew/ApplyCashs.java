/*
 * Carries one cash-withdrawal application as text. It holds the requested, taxed and paid-out
 * amounts, the bank card and account details, and the audit, success and rollback flags with their
 * dates and operator codes. It also holds the member's code, name, phone and wallet type. The
 * object is filled either by the full constructor or by setters after the no-arg constructor, and
 * read back through matching getters.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with Java serialization, for example as a
 * Serializable extra in an Android Intent or Bundle. Every field is a String, which is
 * serializable as well.
 */
public class ApplyCashs implements Serializable {
    /**
     * Every field starts as an empty string rather than null, so an object made with the no-arg
     * constructor returns "" from each getter until a setter runs. The fields have package access,
     * so other classes in this package can read or write them directly without going through the
     * setters.
     */
    String ApplyCashId = "";//主键
    String ApplyCashCode = "";//提现编号
    /**
     * Amount, TaxAmount and IssueAmount are independent text values. Nothing here derives one from
     * the others or checks that they are numeric.
     */
    String Amount = "";//提现金额
    String BankCardId = "";//银行帐号ID
    String TaxType = "";
    String TaxAmount = "";//提现税金
    String IssueAmount = "";//实发金额
    String Remark = "";//备注
    /**
     * The IsAudited, IsValid, IsSuccess and IsRollBack flags are text, not booleans. Unlike
     * ApplyLegalPersons, this class offers no parsed boolean accessors for them, so callers must
     * interpret the text themselves.
     */
    String IsAudited = "";//是否已审核
    String AuditedDate = "";//审核时间
    String IsValid = "";//是否有效
    String IsSuccess = "";//是否成功
    String IsRollBack = "";//是否回滚
    String RollBackDate = "";//回滚时间
    String RollBackByUserId = "";//回滚操作员编码
    String CreatedByUserId = "";//操作员编码
    String CreationTime = "";//添加时间
    String MemberCode = "";//会员编码
    String BankName = "";//开户行
    String BankAccountName = "";//持卡人
    String BankAccountNumber = "";//银行帐号
    String Status = "";//状态
    String MobilePhone = "";//手机
    String FullName = "";//会员名称
    String WalletTypeName = "";//钱包类型名

    /**
     * Leaves every field at its empty-string default.
     */
    public ApplyCashs() {
    }

    /**
     * Takes all 25 values in field declaration order and assigns each one directly. Passing null
     * for any argument replaces that field's "" default with null, so its getter can then return
     * null. Because every parameter is a String, swapping two arguments still compiles.
     */
    public ApplyCashs(String applyCashId, String applyCashCode, String amount, String bankCardId, String taxType, String taxAmount, String issueAmount, String remark, String isAudited, String auditedDate, String isValid, String isSuccess, String isRollBack, String rollBackDate, String rollBackByUserId, String createdByUserId, String creationTime, String memberCode, String bankName, String bankAccountName, String bankAccountNumber, String status, String mobilePhone, String fullName, String walletTypeName) {
        ApplyCashId = applyCashId;
        ApplyCashCode = applyCashCode;
        Amount = amount;
        BankCardId = bankCardId;
        TaxType = taxType;
        TaxAmount = taxAmount;
        IssueAmount = issueAmount;
        Remark = remark;
        IsAudited = isAudited;
        AuditedDate = auditedDate;
        IsValid = isValid;
        IsSuccess = isSuccess;
        IsRollBack = isRollBack;
        RollBackDate = rollBackDate;
        RollBackByUserId = rollBackByUserId;
        CreatedByUserId = createdByUserId;
        CreationTime = creationTime;
        MemberCode = memberCode;
        BankName = bankName;
        BankAccountName = bankAccountName;
        BankAccountNumber = bankAccountNumber;
        Status = status;
        MobilePhone = mobilePhone;
        FullName = fullName;
        WalletTypeName = walletTypeName;
    }

    /**
     * The getters and setters read and write the fields with no conversion, trimming or
     * validation.
     */
    public String getApplyCashId() {
        return ApplyCashId;
    }

    public void setApplyCashId(String applyCashId) {
        ApplyCashId = applyCashId;
    }

    public String getApplyCashCode() {
        return ApplyCashCode;
    }

    public void setApplyCashCode(String applyCashCode) {
        ApplyCashCode = applyCashCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBankCardId() {
        return BankCardId;
    }

    public void setBankCardId(String bankCardId) {
        BankCardId = bankCardId;
    }

    public String getTaxType() {
        return TaxType;
    }

    public void setTaxType(String taxType) {
        TaxType = taxType;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getIssueAmount() {
        return IssueAmount;
    }

    public void setIssueAmount(String issueAmount) {
        IssueAmount = issueAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsAudited() {
        return IsAudited;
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

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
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

    public String getRollBackByUserId() {
        return RollBackByUserId;
    }

    public void setRollBackByUserId(String rollBackByUserId) {
        RollBackByUserId = rollBackByUserId;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        BankAccountName = bankAccountName;
    }

    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        BankAccountNumber = bankAccountNumber;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String walletTypeName) {
        WalletTypeName = walletTypeName;
    }
}
