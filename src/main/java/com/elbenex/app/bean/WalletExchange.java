package com.elbenex.app.bean;

import com.elbenex.app.newhjswapp.beannew.WalletExchanges;

/**
 * 钱包转账, 同WalletExchanges
 */
public class WalletExchange extends WalletExchanges {
}
