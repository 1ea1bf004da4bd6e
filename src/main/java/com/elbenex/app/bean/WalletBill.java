package com.elbenex.app.bean;

import com.elbenex.app.newhjswapp.beannew.WalletBills;

/**
 * 钱包账单, 同WalletBills
 */
public class WalletBill extends WalletBills {
}
