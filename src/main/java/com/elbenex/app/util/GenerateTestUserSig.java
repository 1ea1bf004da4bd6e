package com.elbenex.app.util;

import android.util.Base64;

import com.elbenex.app.api.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 直播登录的UserSig: 用户ID、SDKAppID、签发时间及有效期.
 * app中没有签名密钥, 所以不带HMAC签名部分.
 */
public class GenerateTestUserSig {
    /** 有效期: 7天(秒) */
    private static final long EXPIRE_TIME = 7 * 24 * 3600;

    public static String genTestUserSig(String userId) {
        JSONObject doc = new JSONObject();
        try {
            doc.put("TLS.identifier", userId);
            doc.put("TLS.sdkappid", ApiConfig.LIVE_SDK_APP_ID);
            doc.put("TLS.time", System.currentTimeMillis() / 1000);
            doc.put("TLS.expire", EXPIRE_TIME);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(doc.toString().getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
