// Stand-in for the UnionPay payment SDK (com.unionpay): UPPayAssistEx; there is no UnionPay here, so nothing starts and the activity gets a cancelled result unless a test asked for paid
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    private static final int REQUEST_CODE = 10;
    private static volatile boolean paidForTests;

    /** For tests only: true makes startPay answer success. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** Answers through the activity's onActivityResult, as the payment screen would when it closes. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_VALID;
        }
        Activity activity = (Activity) context;
        boolean paid = paidForTests;
        Intent data = new Intent();
        if (paid) {
            data.putExtra("pay_result", "success");
            try {
                data.putExtra("result_data", new JSONObject().put("data", "pay_result=success&tn=" + tn).put("sign", "").toString());
            } catch (JSONException ignored) {
            }
        } else {
            data.putExtra("pay_result", "cancel");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, REQUEST_CODE, paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return PLUGIN_VALID;
    }
}
