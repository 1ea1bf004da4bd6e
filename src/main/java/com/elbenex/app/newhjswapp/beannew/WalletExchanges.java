/*
 * Represents one wallet exchange record between a "from" and a "to" party, with ids, member names
 * and codes, amount, remark, type code and type names, creation time and creator, all as strings.
 * Every field starts as "", and setters store whatever they receive, including null. Only
 * ExchangeTypeName and ExchangeDate have getters that turn a stored null back into ""; the other
 * getters return the field as is. The class is Serializable.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class WalletExchanges implements Serializable {
    /**
     * Fields are package-private, so code in this package can change them directly without going
     * through the setters.
     */
    String WalletExchangeId = "";
    String WalletExchangeCode = "";
    String FromId = "";
    String ToId = "";
    String Amount = "";
    String Remark = "";
    String WalletExchangeType = "";
    String CreationTime = "";
    String CreatedByUserId = "";
    String FromMemberName = "";
    String FromMemberCode = "";
    String ToMemberName = "";
    String ToMemberCode = "";
    String WalletExchangeTypeName = "";
    /**
     * ExchangeTypeName and ExchangeDate are set only through their own setters; the full
     * constructor leaves both at "".
     */
    String ExchangeTypeName = "";
    String ExchangeDate = "";

    public String getExchangeTypeName() {
        // The null check matters because setExchangeTypeName can store null; after
        // setExchangeTypeName(null) this returns "".
        return ExchangeTypeName==null ? "" : ExchangeTypeName;
    }

    public void setExchangeTypeName(String exchangeTypeName) {
        ExchangeTypeName = exchangeTypeName;
    }

    public String getExchangeDate() {
        return ExchangeDate==null ? "" : ExchangeDate;
    }

    public void setExchangeDate(String exchangeDate) {
        ExchangeDate = exchangeDate;
    }

    public WalletExchanges() {
    }

    /**
     * Assigns fourteen fields in parameter order, including WalletExchangeTypeName, while
     * ExchangeTypeName and ExchangeDate keep their "" defaults. A null argument is stored as null.
     */
    public WalletExchanges(String walletExchangeId, String walletExchangeCode, String fromId, String toId, String amount, String remark, String walletExchangeType, String creationTime, String createdByUserId, String fromMemberName, String fromMemberCode, String toMemberName, String toMemberCode, String walletExchangeTypeName) {
        WalletExchangeId = walletExchangeId;
        WalletExchangeCode = walletExchangeCode;
        FromId = fromId;
        ToId = toId;
        Amount = amount;
        Remark = remark;
        WalletExchangeType = walletExchangeType;
        CreationTime = creationTime;
        CreatedByUserId = createdByUserId;
        FromMemberName = fromMemberName;
        FromMemberCode = fromMemberCode;
        ToMemberName = toMemberName;
        ToMemberCode = toMemberCode;
        WalletExchangeTypeName = walletExchangeTypeName;
    }

    public String getWalletExchangeId() {
        return WalletExchangeId;
    }

    public void setWalletExchangeId(String walletExchangeId) {
        WalletExchangeId = walletExchangeId;
    }

    public String getWalletExchangeCode() {
        return WalletExchangeCode;
    }

    public void setWalletExchangeCode(String walletExchangeCode) {
        WalletExchangeCode = walletExchangeCode;
    }

    /**
     * FromId and ToId are stored as given; no relation between the two is checked here.
     */
    public String getFromId() {
        return FromId;
    }

    public void setFromId(String fromId) {
        FromId = fromId;
    }

    public String getToId() {
        return ToId;
    }

    public void setToId(String toId) {
        ToId = toId;
    }

    /**
     * Amount is returned as the raw string, so callers must parse it before doing arithmetic.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getWalletExchangeType() {
        return WalletExchangeType;
    }

    public void setWalletExchangeType(String walletExchangeType) {
        WalletExchangeType = walletExchangeType;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getFromMemberName() {
        return FromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        FromMemberName = fromMemberName;
    }

    public String getFromMemberCode() {
        return FromMemberCode;
    }

    public void setFromMemberCode(String fromMemberCode) {
        FromMemberCode = fromMemberCode;
    }

    public String getToMemberName() {
        return ToMemberName;
    }

    public void setToMemberName(String toMemberName) {
        ToMemberName = toMemberName;
    }

    public String getToMemberCode() {
        return ToMemberCode;
    }

    public void setToMemberCode(String toMemberCode) {
        ToMemberCode = toMemberCode;
    }

    public String getWalletExchangeTypeName() {
        return WalletExchangeTypeName;
    }

    public void setWalletExchangeTypeName(String walletExchangeTypeName) {
        WalletExchangeTypeName = walletExchangeTypeName;
    }
}
