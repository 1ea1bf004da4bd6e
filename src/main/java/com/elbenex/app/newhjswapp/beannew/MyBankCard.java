/*
 * Carries one bank-card record: account details, references to card and identity-card images, and
 * status flags. Every field is a string that starts as "", and the plain accessors read and write
 * those fields directly. MYBANKCARD is a public string constant equal to its own name. Because it
 * is static, it is not part of an instance's serialized state. The image fields are declared after
 * their accessors, which Java allows, and they still receive their "" initializers when an object
 * is built.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class MyBankCard implements Serializable {

    /**
     * Static, so serialization skips it and every instance shares the one value.
     */
    public static final String MYBANKCARD="MYBANKCARD";
    /**
     * Set through setBankCardId or the full constructor.
     */
    String BankCardId = "";

    /**
     * These image accessors only store and return the reference string; nothing here loads or
     * checks an image.
     */
    public void setIDCardFrontImage(String IDCardFrontImage) {
        this.IDCardFrontImage = IDCardFrontImage;
    }

    public void setIDCardBackImage(String IDCardBackImage) {
        this.IDCardBackImage = IDCardBackImage;
    }

    public void setBankCardImage(String bankCardImage) {
        BankCardImage = bankCardImage;
    }

    public String getIDCardFrontImage() {
        return IDCardFrontImage;
    }

    public String getIDCardBackImage() {
        return IDCardBackImage;
    }

    public String getBankCardImage() {
        return BankCardImage;
    }

    /**
     * No constructor parameter covers these three image fields, so they stay "" until their
     * setters run.
     */
    String BankCardImage="";
    String IDCardFrontImage ="";
    String IDCardBackImage ="";

    String MemberCode = "";
    String BankName = "";
    String Province = "";
    String City = "";
    String BankAccountName = "";
    String BankAccountNumber = "";
    String BankBranchName = "";
    /**
     * Kept exactly as supplied, with no format check.
     */
    String IDCard = "";
    /**
     * IsValid and IsDefault are flags held as text, so comparisons must use the exact string form
     * of the data source.
     */
    String IsValid = "";
    String IsDefault = "";
    String CreationTime = "";
    String Status = "";
    String MemberProfileId = "";
    String FullName = "";

    /**
     * Leaves every field at "", ready for setters to fill.
     */
    public MyBankCard() {
    }

    /**
     * Takes sixteen string parameters that all share one type, so the compiler cannot catch
     * arguments passed in the wrong order. The three image fields are not among them.
     */
    public MyBankCard(String bankCardId, String memberCode, String bankName, String province, String city, String bankAccountName, String bankAccountNumber, String bankBranchName, String IDCard, String isValid, String isDefault, String creationTime, String status, String memberProfileId, String fullName, String bankCardId1) {
        BankCardId = bankCardId;
        MemberCode = memberCode;
        BankName = bankName;
        Province = province;
        City = city;
        BankAccountName = bankAccountName;
        BankAccountNumber = bankAccountNumber;
        BankBranchName = bankBranchName;
        this.IDCard = IDCard;
        IsValid = isValid;
        IsDefault = isDefault;
        CreationTime = creationTime;
        Status = status;
        MemberProfileId = memberProfileId;
        FullName = fullName;
        BankCardId = bankCardId1;
    }

    public String getBankCardId() {
        return BankCardId;
    }

    public void setBankCardId(String bankCardId) {
        BankCardId = bankCardId;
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

    public String getBankBranchName() {
        return BankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        BankBranchName = bankBranchName;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMemberProfileId() {
        return MemberProfileId;
    }

    public void setMemberProfileId(String memberProfileId) {
        MemberProfileId = memberProfileId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * Lists the account and status fields in single quotes. The three image fields do not appear
     * in the output.
     */
    @Override
    public String toString() {
        return "MyBankCard{" +
                "BankCardId='" + BankCardId + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", BankName='" + BankName + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", BankAccountName='" + BankAccountName + '\'' +
                ", BankAccountNumber='" + BankAccountNumber + '\'' +
                ", BankBranchName='" + BankBranchName + '\'' +
                ", IDCard='" + IDCard + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", IsDefault='" + IsDefault + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", Status='" + Status + '\'' +
                ", MemberProfileId='" + MemberProfileId + '\'' +
                ", FullName='" + FullName + '\'' +
                ", BankCardId='" + BankCardId + '\'' +
                '}';
    }
}
