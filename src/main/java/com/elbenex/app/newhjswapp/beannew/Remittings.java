/*
 * Holds one remittance record as 35 text fields, named for the remittance, company bank account,
 * wallet, member, allotment and audit. Data comes in through the 33-argument constructor or the
 * setters, and goes out through the getters and toString. The only logic between the two is a
 * null-to-empty guard on BankAccountNumber. The fields have no access modifier, so any class in
 * the same package can read or assign them directly, which skips that guard.
 */
package com.elbenex.app.newhjswapp.beannew;

public class Remittings {

    /**
     * Every field starts as the empty string. An object built with the no-argument constructor
     * therefore returns "" from each getter until something else is stored. Passing null to a
     * setter or constructor argument replaces that default with null.
     */
    String RemittingId       = "";
    String RemittingCode     = "";
    /**
     * Amounts, dates, times and flags are all held as text, and nothing in the class parses or
     * checks them. Callers must convert values such as RemittingAmount, Amount and AuditedAmount
     * themselves, and an empty or non-numeric string will fail that conversion.
     */
    String RemittingAmount   = "";
    String RemittingDate     = "";
    String BankName          = "";
    String CompanyBankAccount    = "";
    String WalletBillCode        = "";
    String Amount                = "";
    String AllotedDate           = "";
    String WalletType            = "";
    /**
     * IsAlloted, IsValid and IsAudited are text like the rest. Any test of them is a string
     * comparison against whatever value was stored.
     */
    String IsAlloted             = "";
    String Remark                = "";
    String AllotedByUserId       = "";
    String CreationTime          = "";
    String IsValid               = "";
    String CreatedByUserId       = "";
    String Status                = "";
    String WalletTypeName        = "";
    String MemberCode            = "";
    String MemberName            = "";
    String MobilePhone           = "";
    String PaymentType           = "";
    String FullName              = "";
    String RemittingTime         = "";
    String IsAudited             = "";
    String AuditedByUserId       = "";
    String AuditedDate           = "";
    String Alloter               = "";
    String Auditor               = "";
    String AuditedAmount         = "";
    String AuditedRemark          = "";
    String CompanyBankAccountName = "";
    /**
     * RemittingType, RemittingTypeName and BankAccountNumber are handled differently from the
     * fields above. The long constructor sets only RemittingType of the three, and toString prints
     * none of them.
     */
    String RemittingType          = "";
    String RemittingTypeName          = "";
    String BankAccountNumber          = "";

    /**
     * This is the only getter that turns null into "", so it never returns null even after
     * setBankAccountNumber(null). Every other getter returns the stored reference as it is.
     */
    public String getBankAccountNumber() {
        return BankAccountNumber==null?"":BankAccountNumber;
    }

    /**
     * The value is stored unchecked, including null. The null handling happens on the read side in
     * the getter.
     */
    public void setBankAccountNumber(String bankAccountNumber) {
        BankAccountNumber = bankAccountNumber;
    }

    public String getRemittingTypeName() {
        return RemittingTypeName;
    }

    public void setRemittingTypeName(String remittingTypeName) {
        RemittingTypeName = remittingTypeName;
    }

    public String getRemittingType() {
        return RemittingType;
    }

    public void setRemittingType(String remittingType) {
        RemittingType = remittingType;
    }

    /**
     * Leaves every field at its "" default. Remittings objects can be built empty and filled
     * through the setters.
     */
    public Remittings() {

    }

    /**
     * Assigns 33 fields from 33 arguments in declaration order, RemittingId first and
     * RemittingType last. RemittingTypeName and BankAccountNumber are not parameters, so they keep
     * "". Arguments are stored unchecked, and a null argument makes the matching getter return
     * null. Every parameter is a String, so putting two neighbouring arguments in the wrong order
     * still compiles, for example passing a date as remittingAmount and the amount as
     * remittingDate.
     */
    public Remittings(String remittingId, String remittingCode, String remittingAmount, String remittingDate, String bankName, String companyBankAccount, String walletBillCode, String amount, String allotedDate, String walletType, String isAlloted, String remark, String allotedByUserId, String creationTime, String isValid, String createdByUserId, String status, String walletTypeName, String memberCode, String memberName, String mobilePhone, String paymentType, String fullName, String remittingTime, String isAudited, String auditedByUserId, String auditedDate, String alloter, String auditor, String auditedAmount, String auditedRemark, String companyBankAccountName,String remittingType) {
        RemittingId = remittingId;
        RemittingCode = remittingCode;
        RemittingAmount = remittingAmount;
        RemittingDate = remittingDate;
        BankName = bankName;
        CompanyBankAccount = companyBankAccount;
        WalletBillCode = walletBillCode;
        Amount = amount;
        AllotedDate = allotedDate;
        WalletType = walletType;
        IsAlloted = isAlloted;
        Remark = remark;
        AllotedByUserId = allotedByUserId;
        CreationTime = creationTime;
        IsValid = isValid;
        CreatedByUserId = createdByUserId;
        Status = status;
        WalletTypeName = walletTypeName;
        MemberCode = memberCode;
        MemberName = memberName;
        MobilePhone = mobilePhone;
        PaymentType = paymentType;
        FullName = fullName;
        RemittingTime = remittingTime;
        IsAudited = isAudited;
        AuditedByUserId = auditedByUserId;
        AuditedDate = auditedDate;
        Alloter = alloter;
        Auditor = auditor;
        AuditedAmount = auditedAmount;
        AuditedRemark = auditedRemark;
        CompanyBankAccountName = companyBankAccountName;
        RemittingType = remittingType;

    }

    /**
     * From here each getter returns its field unchanged, which may be null if null was stored.
     * Each setter overwrites its field without any check.
     */
    public String getRemittingId() {
        return RemittingId;
    }

    /**
     * The parameter has the same name as the field, so it hides the field. The this. prefix is
     * what makes the assignment reach the field; without it the parameter would be assigned to
     * itself and the field would never change. The same holds for the setters that follow.
     */
    public void setRemittingId(String RemittingId) {
        this.RemittingId = RemittingId;
    }

    public String getRemittingCode() {
        return RemittingCode;
    }

    public void setRemittingCode(String RemittingCode) {
        this.RemittingCode = RemittingCode;
    }

    /**
     * RemittingAmount, Amount and AuditedAmount are three separate fields. Setting one never
     * updates the others.
     */
    public String getRemittingAmount() {
        return RemittingAmount;
    }

    public void setRemittingAmount(String RemittingAmount) {
        this.RemittingAmount = RemittingAmount;
    }

    public String getRemittingDate() {
        return RemittingDate;
    }

    public void setRemittingDate(String RemittingDate) {
        this.RemittingDate = RemittingDate;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getCompanyBankAccount() {
        return CompanyBankAccount;
    }

    public void setCompanyBankAccount(String CompanyBankAccount) {
        this.CompanyBankAccount = CompanyBankAccount;
    }

    public String getWalletBillCode() {
        return WalletBillCode;
    }

    public void setWalletBillCode(String WalletBillCode) {
        this.WalletBillCode = WalletBillCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getAllotedDate() {
        return AllotedDate;
    }

    public void setAllotedDate(String AllotedDate) {
        this.AllotedDate = AllotedDate;
    }

    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String WalletType) {
        this.WalletType = WalletType;
    }

    public String getIsAlloted() {
        return IsAlloted;
    }

    public void setIsAlloted(String IsAlloted) {
        this.IsAlloted = IsAlloted;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getAllotedByUserId() {
        return AllotedByUserId;
    }

    public void setAllotedByUserId(String AllotedByUserId) {
        this.AllotedByUserId = AllotedByUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String WalletTypeName) {
        this.WalletTypeName = WalletTypeName;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String PaymentType) {
        this.PaymentType = PaymentType;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getRemittingTime() {
        return RemittingTime;
    }

    public void setRemittingTime(String RemittingTime) {
        this.RemittingTime = RemittingTime;
    }

    /**
     * IsAudited, AuditedByUserId, AuditedDate, Auditor, AuditedAmount and AuditedRemark are
     * separate fields, and each is set on its own. Nothing keeps them consistent with one another.
     */
    public String getIsAudited() {
        return IsAudited;
    }

    public void setIsAudited(String IsAudited) {
        this.IsAudited = IsAudited;
    }

    public String getAuditedByUserId() {
        return AuditedByUserId;
    }

    public void setAuditedByUserId(String AuditedByUserId) {
        this.AuditedByUserId = AuditedByUserId;
    }

    public String getAuditedDate() {
        return AuditedDate;
    }

    public void setAuditedDate(String AuditedDate) {
        this.AuditedDate = AuditedDate;
    }

    /**
     * Alloter and Auditor sit alongside AllotedByUserId and AuditedByUserId as independent text
     * values. No accessor derives one from another.
     */
    public String getAlloter() {
        return Alloter;
    }

    public void setAlloter(String Alloter) {
        this.Alloter = Alloter;
    }

    public String getAuditor() {
        return Auditor;
    }

    public void setAuditor(String Auditor) {
        this.Auditor = Auditor;
    }

    public String getAuditedAmount() {
        return AuditedAmount;
    }

    public void setAuditedAmount(String AuditedAmount) {
        this.AuditedAmount = AuditedAmount;
    }

    public String getAuditedRemark() {
        return AuditedRemark;
    }

    public void setAuditedRemark(String AuditedRemark) {
        this.AuditedRemark = AuditedRemark;
    }

    public String getCompanyBankAccountName() {
        return CompanyBankAccountName;
    }

    public void setCompanyBankAccountName(String CompanyBankAccountName) {
        this.CompanyBankAccountName = CompanyBankAccountName;
    }

    @Override
    public String toString() {
        // Builds one line of the form Remittings{RemittingId='…', RemittingCode='…', …} with each
        // value in single quotes. It covers the 32 fields from RemittingId through
        // CompanyBankAccountName. String concatenation prints a null field as the word null, so a
        // RemittingId of null appears as RemittingId='null', and an untouched default appears as
        // RemittingId=''.
        return "Remittings{" +
                "RemittingId='" + RemittingId + '\'' +
                ", RemittingCode='" + RemittingCode + '\'' +
                ", RemittingAmount='" + RemittingAmount + '\'' +
                ", RemittingDate='" + RemittingDate + '\'' +
                ", BankName='" + BankName + '\'' +
                ", CompanyBankAccount='" + CompanyBankAccount + '\'' +
                ", WalletBillCode='" + WalletBillCode + '\'' +
                ", Amount='" + Amount + '\'' +
                ", AllotedDate='" + AllotedDate + '\'' +
                ", WalletType='" + WalletType + '\'' +
                ", IsAlloted='" + IsAlloted + '\'' +
                ", Remark='" + Remark + '\'' +
                ", AllotedByUserId='" + AllotedByUserId + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", Status='" + Status + '\'' +
                ", WalletTypeName='" + WalletTypeName + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", PaymentType='" + PaymentType + '\'' +
                ", FullName='" + FullName + '\'' +
                ", RemittingTime='" + RemittingTime + '\'' +
                ", IsAudited='" + IsAudited + '\'' +
                ", AuditedByUserId='" + AuditedByUserId + '\'' +
                ", AuditedDate='" + AuditedDate + '\'' +
                ", Alloter='" + Alloter + '\'' +
                ", Auditor='" + Auditor + '\'' +
                ", AuditedAmount='" + AuditedAmount + '\'' +
                ", AuditedRemark='" + AuditedRemark + '\'' +
                ", CompanyBankAccountName='" + CompanyBankAccountName + '\'' +
                '}';
    }
}
