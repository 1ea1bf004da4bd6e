// Stand-in for the Alipay SDK (com.alipay.sdk.app): PayTask; there is no Alipay here, so a payment answers user-cancelled (6001) unless a test asked for paid
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTests;

    /** For tests only: true makes payV2 answer paid (9000). */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /**
     * The activity is ignored; the SDK uses it to open the payment.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("result", paidResult(orderInfo));
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** The pay response for the order's out_trade_no (read from its biz_content). */
    private static String paidResult(String orderInfo) {
        String outTradeNo = "";
        try {
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("biz_content=")) {
                    String biz = URLDecoder.decode(pair.substring("biz_content=".length()), "UTF-8");
                    outTradeNo = new JSONObject(biz).optString("out_trade_no");
                }
            }
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("out_trade_no", outTradeNo)
                    .put("trade_no", "T" + System.currentTimeMillis());
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException | UnsupportedEncodingException | RuntimeException e) {
            return "";
        }
    }
}
