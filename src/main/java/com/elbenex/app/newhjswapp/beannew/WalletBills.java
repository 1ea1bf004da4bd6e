/*
 * Represents one wallet bill entry with its identifiers, member, amount, bill and wallet types,
 * remark, creator, creation time, running balance and a related bill code, all as strings. Every
 * field starts as an empty string, so a default-constructed object reads "" rather than null until
 * a setter or the full constructor assigns a value. Setters store whatever they receive, including
 * null, and only getWalletName turns a stored null back into "". The class is Serializable, and
 * toString prints every field except WalletName.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class WalletBills implements Serializable {
    /**
     * Fields are package-private, so code in this package can read or write them directly without
     * going through the setters.
     */
    String WalletBillId = "";
    String WalletBillCode = "";
    String MemberCode = "";
    String MemberName = "";
    String Amount = "";
    String BillType = "";
    String BillTypeName = "";
    String WalletType = "";
    String WalletTypeName = "";
    String Remark = "";
    String CreatedByUserId = "";
    String CreationTime = "";
    String CurrentBalance = "";
    String OtherBillCode = "";
    String WalletName ="";

    public WalletBills() {
    }

    /**
     * Assigns the fourteen fields in parameter order; WalletName is not a parameter and keeps its
     * "" default. Passing null for any argument stores null, which the matching getter then
     * returns as is.
     */
    public WalletBills(String walletBillId, String walletBillCode, String memberCode, String memberName, String amount, String billType, String billTypeName, String walletType, String walletTypeName, String remark, String createdByUserId, String creationTime, String currentBalance, String otherBillCode) {
        WalletBillId = walletBillId;
        WalletBillCode = walletBillCode;
        MemberCode = memberCode;
        MemberName = memberName;
        Amount = amount;
        BillType = billType;
        BillTypeName = billTypeName;
        WalletType = walletType;
        WalletTypeName = walletTypeName;
        Remark = remark;
        CreatedByUserId = createdByUserId;
        CreationTime = creationTime;
        CurrentBalance = currentBalance;
        OtherBillCode = otherBillCode;
    }

    /**
     * The null check matters because setWalletName can store null; for example, after
     * setWalletName(null) this returns "" instead of null.
     */
    public String getWalletName() {
        return WalletName==null ? "" : WalletName;
    }

    public void setWalletName(String walletName) {
        WalletName = walletName;
    }

    public String getWalletBillId() {
        return WalletBillId;
    }

    public void setWalletBillId(String walletBillId) {
        WalletBillId = walletBillId;
    }

    public String getWalletBillCode() {
        return WalletBillCode;
    }

    public void setWalletBillCode(String walletBillCode) {
        WalletBillCode = walletBillCode;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    /**
     * Returns the raw string as given; for example, "-20.00" comes back unchanged, with no sign or
     * number check.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }

    public String getBillTypeName() {
        return BillTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        BillTypeName = billTypeName;
    }

    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String walletType) {
        WalletType = walletType;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String walletTypeName) {
        WalletTypeName = walletTypeName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    /**
     * CurrentBalance is stored independently of Amount; nothing here recomputes one from the
     * other.
     */
    public String getCurrentBalance() {
        return CurrentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        CurrentBalance = currentBalance;
    }

    public String getOtherBillCode() {
        return OtherBillCode;
    }

    public void setOtherBillCode(String otherBillCode) {
        OtherBillCode = otherBillCode;
    }

    @Override
    public String toString() {
        // Reads the raw fields, so a field holding null prints as null inside the quotes rather
        // than as an empty string.
        return "WalletBills{" +
                "WalletBillId='" + WalletBillId + '\'' +
                ", WalletBillCode='" + WalletBillCode + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", Amount='" + Amount + '\'' +
                ", BillType='" + BillType + '\'' +
                ", BillTypeName='" + BillTypeName + '\'' +
                ", WalletType='" + WalletType + '\'' +
                ", WalletTypeName='" + WalletTypeName + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", CurrentBalance='" + CurrentBalance + '\'' +
                ", OtherBillCode='" + OtherBillCode + '\'' +
                '}';
    }
}
