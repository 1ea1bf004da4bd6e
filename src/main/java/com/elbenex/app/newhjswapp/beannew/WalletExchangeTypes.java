/*
 * Pairs a wallet exchange type code with its display name; both are stored and returned without
 * defaults, so either one reads null until it is set.
 */
package com.elbenex.app.newhjswapp.beannew;

public class WalletExchangeTypes {

    private String WalletExchangeType;
    private String WalletExchangeTypeName;

    public String getWalletExchangeType() {
        return WalletExchangeType;
    }

    public void setWalletExchangeType(String WalletExchangeType) {
        this.WalletExchangeType = WalletExchangeType;
    }

    public String getWalletExchangeTypeName() {
        return WalletExchangeTypeName;
    }

    public void setWalletExchangeTypeName(String WalletExchangeTypeName) {
        this.WalletExchangeTypeName = WalletExchangeTypeName;
    }
}
