/*
 * Holds one address record as twelve text values. The values are filled either all at once through
 * the constructor or one by one through the paired setters, and read back unchanged through the
 * getters. toString renders every value in a single line.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class. Adding,
 * removing or renaming a field or method changes it, and bytes written under the earlier shape
 * then fail to deserialize.
 */
public class MyAddress implements Serializable {
    /**
     * Leaves every field null until a setter runs. OrderDetails and Orders differ here: they start
     * their fields at the empty string.
     */
    public MyAddress(){

    }

    /**
     * Every argument is a String taken by position. Swapping two of them, for example city and
     * county, still compiles and stores each value in the other's field.
     */
    public MyAddress(String addressId, String memberCode, String consignee, String address, String mobilePhone, String province, String city, String county, String isDefault, String creationTime, String isValid, String status) {
        AddressId = addressId;
        MemberCode = memberCode;
        Consignee = consignee;
        Address = address;
        MobilePhone = mobilePhone;
        Province = province;
        City = city;
        County = county;
        IsDefault = isDefault;
        CreationTime = creationTime;
        IsValid = isValid;
        Status = status;
    }

    /**
     * Fields have package access, so any class in com.elbenex.app.bean can read or write them
     * without going through the accessors. Validation added to a setter would not cover those
     * direct writes.
     */
    String AddressId;
    String MemberCode;
    String Consignee;
    String Address;
    String MobilePhone;
    String Province;
    String City;
    String County;
    /**
     * IsDefault and IsValid hold flags as text, so any test of them compares strings rather than
     * booleans. Calling equals on one that was never set throws NullPointerException.
     */
    String IsDefault;
    String CreationTime;
    String IsValid;
    String Status;

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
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

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as null. The output
        // therefore cannot tell an unset field from one that holds that word as text.
        return "MyAddress{" +
                "AddressId='" + AddressId + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", Consignee='" + Consignee + '\'' +
                ", Address='" + Address + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", County='" + County + '\'' +
                ", IsDefault='" + IsDefault + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
