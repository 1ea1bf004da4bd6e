package com.elbenex.app;

import com.elbenex.app.newhjswapp.activitynew.PinformationNewActivity;

/**
 * 个人信息（旧系统入口），与商城的 PinformationNewActivity 相同
 */
public class PinformationActivity extends PinformationNewActivity {
}
