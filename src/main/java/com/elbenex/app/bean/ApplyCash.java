package com.elbenex.app.bean;

import com.elbenex.app.newhjswapp.beannew.ApplyCashs;

/**
 * 提现申请, 同ApplyCashs
 */
public class ApplyCash extends ApplyCashs {
}
