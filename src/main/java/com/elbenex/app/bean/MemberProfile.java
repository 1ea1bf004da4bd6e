/*
 * Holds a member's profile as a flat set of strings, one per server field, each with a getter and
 * no setter. Dates, gender, band and the yes/no flags all stay as text, so any typed use needs
 * conversion by the caller. Being Serializable, the whole profile can be passed between components
 * as one object.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * 会员资料 (IsSetPayPsw/IsSetSecPwd/IsLegalPerson/IsSync 为 "True"/"False")
 */
public class MemberProfile implements Serializable {
    String MemberProfileId;
    String MemberCode;
    String FullName;
    String NickName;
    String MobilePhone;
    String IDCard;
    /**
     * BirthDate and CreationTime are unparsed text. Comparing or formatting them needs parsing in
     * whatever format the server sent.
     */
    String BirthDate;
    String Gender;
    String HeadImgUrl;
    String MemberBand;
    String MemberBandName;
    String UserType;
    String CreationTime;
    /**
     * To read these flags as booleans, Boolean.parseBoolean works because it ignores case and
     * treats "True" as true. A plain equals("true") would not match "True".
     */
    String IsSetPayPsw;
    String IsSetSecPwd;
    String IsLegalPerson;
    String IsSync;
    String BankName;
    String BankBranchName;
    String BankAccount;
    String BankAccountName;

    public String getMemberProfileId() {
        return MemberProfileId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public String getFullName() {
        return FullName;
    }

    public String getNickName() {
        return NickName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getGender() {
        return Gender;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public String getMemberBand() {
        return MemberBand;
    }

    public String getMemberBandName() {
        return MemberBandName;
    }

    public String getUserType() {
        return UserType;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public String getIsSetPayPsw() {
        return IsSetPayPsw;
    }

    public String getIsSetSecPwd() {
        return IsSetSecPwd;
    }

    public String getIsLegalPerson() {
        return IsLegalPerson;
    }

    public String getIsSync() {
        return IsSync;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankBranchName() {
        return BankBranchName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }
}
