/*
 * Receives a WeChat SDK response and, only when it answers a mini program launch, reads the extra
 * message the mini program sent back.
 */
package com.elbenex.app.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * 微信小程序回调
 */

public class WXEntryActivity {

    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            //获取小程序的返回数据
            String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
        }
    }

}
