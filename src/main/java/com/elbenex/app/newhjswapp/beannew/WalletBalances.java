/*
 * Carries one wallet balance entry: a wallet type code, its display name and an amount, each
 * stored as a plain string. Nothing is parsed or defaulted, so a field that was never set reads
 * back as null.
 */
package com.elbenex.app.newhjswapp.beannew;

public class WalletBalances {

    private String WalletType;
    /**
     * Amount stays a string, so any arithmetic on it needs parsing by the caller.
     */
    private String Amount;
    private String WalletTypeName;

    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String WalletType) {
        this.WalletType = WalletType;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String WalletTypeName) {
        this.WalletTypeName = WalletTypeName;
    }
}
