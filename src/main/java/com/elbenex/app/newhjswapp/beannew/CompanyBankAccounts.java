/*
 * Holds one company bank account record as eleven String fields, built either empty or from all
 * values at once, with a getter and setter per field and a toString that prints them all. It
 * extends only Object and has no logic. Validity, status, dates and user ids are all kept as text,
 * so any check or comparison on them needs parsing by the caller.
 */
package com.elbenex.app.newhjswapp.beannew;

public class CompanyBankAccounts {


    /**
     * Each field starts as "", so an instance made by the no-argument constructor returns no null
     * until a setter or the full constructor stores one.
     */
    String CompanyBankAccountId= "";
    String BankAccountName= "";
    String BankAccountNumber= "";
    String BankName= "";
    String BankBranchName= "";
    String IsValid= "";
    String CreatedByUserId= "";
    String CreationTime= "";
    String InvalidByUserId= "";
    String InvalidDate= "";
    String Status= "";

    public CompanyBankAccounts() {
    }

    /**
     * Arguments are assigned in declaration order with no null check, so passing null for any of
     * them replaces the "" default. Because all eleven parameters are Strings, a swapped argument
     * still compiles.
     */
    public CompanyBankAccounts(String companyBankAccountId, String bankAccountName, String bankAccountNumber,
                               String bankName, String bankBranchName, String isValid, String createdByUserId, String creationTime,
                               String invalidByUserId, String invalidDate, String status) {
        CompanyBankAccountId = companyBankAccountId;
        BankAccountName = bankAccountName;
        BankAccountNumber = bankAccountNumber;
        BankName = bankName;
        BankBranchName = bankBranchName;
        IsValid = isValid;
        CreatedByUserId = createdByUserId;
        CreationTime = creationTime;
        InvalidByUserId = invalidByUserId;
        InvalidDate = invalidDate;
        Status = status;
    }

    public String getCompanyBankAccountId() {
        return CompanyBankAccountId;
    }

    public void setCompanyBankAccountId(String companyBankAccountId) {
        CompanyBankAccountId = companyBankAccountId;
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

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankBranchName() {
        return BankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        BankBranchName = bankBranchName;
    }

    /**
     * IsValid is a String, not a boolean, so a test needs a string comparison against whatever
     * value the data uses.
     */
    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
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

    public String getInvalidByUserId() {
        return InvalidByUserId;
    }

    public void setInvalidByUserId(String invalidByUserId) {
        InvalidByUserId = invalidByUserId;
    }

    public String getInvalidDate() {
        return InvalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        InvalidDate = invalidDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Builds one line listing each field as name='value'; for a default instance it starts
        // CompanyBankAccounts{CompanyBankAccountId='', BankAccountName='', and a null field
        // appears as 'null'.
        return "CompanyBankAccounts{" +
                "CompanyBankAccountId='" + CompanyBankAccountId + '\'' +
                ", BankAccountName='" + BankAccountName + '\'' +
                ", BankAccountNumber='" + BankAccountNumber + '\'' +
                ", BankName='" + BankName + '\'' +
                ", BankBranchName='" + BankBranchName + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", InvalidByUserId='" + InvalidByUserId + '\'' +
                ", InvalidDate='" + InvalidDate + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
