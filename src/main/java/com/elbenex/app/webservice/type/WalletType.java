/*
 * Enumerates wallet account kinds, and toString gives each one's integer code from 0 to 3, so
 * CASH_ACCOUNT prints as "3".
 */
package com.elbenex.app.webservice.type;

/**
 * 账户类型，0，全账户；1，首次募集资金；2，订金；3，现金；
 */

public enum WalletType {
    ALL_ACCOUNT(0), // 全账户
    FIRST_ACOUNT(1),// 首次
    DUTY_ACCOUNT(2),// 订金
    CASH_ACCOUNT(3);// 现金

    private int val = 0;

    private WalletType(int val) {
        this.val = val;
    }

    public String toString() {
        return String.valueOf(this.val);
    }
}
