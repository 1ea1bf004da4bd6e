package com.elbenex.app.newhjswapp.activitynew;

/**
 * 店主申请（身份证），即 ApplyShopkeeperActivity 的身份证申请表
 */
public class ApplyShopkeeperIDCardActivity extends ApplyShopkeeperActivity {
}
