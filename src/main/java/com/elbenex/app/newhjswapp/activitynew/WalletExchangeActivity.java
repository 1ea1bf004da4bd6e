package com.elbenex.app.newhjswapp.activitynew;

import com.elbenex.app.WalletExchangeFormActivity;

/**
 * 积分转账（商城入口），与旧系统的 WalletExchangeFormActivity 相同
 */
public class WalletExchangeActivity extends WalletExchangeFormActivity {
}
