/*
 * Enumerates what is handed over, all accounts or only the cash account, and toString gives each
 * one's integer code, 0 or 1.
 */
package com.elbenex.app.webservice.type;

/**
 * 0，交出全账户
 * 1，交出现金账户
 */

public enum ExchangeType {
    ALL_ACCOUNT(0), // 交出全账户
    CASH_ACCOUNT(1);// 交出现金账户

    private int val = 0;

    private ExchangeType(int val) {
        this.val = val;
    }

    public String toString() {
        return String.valueOf(this.val);
    }
}
