/*
 * Turns a failed HTTP request into a message for the user. It logs the response body, picks a
 * message from the throwable or the status code, and shows it through DialogHelper only when a
 * message was chosen.
 */
package com.elbenex.app.helper;

import android.content.Context;

import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.RequestErrorStatus;

import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionHelper {
    private static final Logger logger = LoggerFactory.getLogger(ExceptionHelper.class);

    public static final void alert(Context context, int httpStatus, byte[] responseBody, Throwable throwable) {
        if (logger.isErrorEnabled() && responseBody != null) {
            logger.error("ResponseErrorText={}", ApiConfig.convert(responseBody));
        }
        String msg = "";
        if (throwable != null) {
            // Only connect and socket timeouts produce a message; any other throwable is printed
            // and no dialog appears.
            if (throwable instanceof ConnectTimeoutException
                || throwable instanceof SocketTimeoutException) {
                msg = "网络请求超时,请稍后重试!";
            }
            throwable.printStackTrace();
        } else {
            // Without a throwable, 500 gives a server-error message, Integer.MAX_VALUE gives none,
            // and any other status, e.g. 404, gives the "ERROR:[404]" message.
            if (httpStatus == 500)
                msg = "服务器内部错误!";
            else if (httpStatus != Integer.MAX_VALUE)
                msg = String.format("ERROR:[%s],服务器返回内容无法处理!", httpStatus);
        }

        if (msg != null && msg.length() > 0) {
            DialogHelper.alert(context, msg);
        }
    }

    /**
     * A null status shows nothing.
     */
    public static void alert(Context context, RequestErrorStatus status) {
        if (status != null)
            alert(context, status.getStatusCode(), status.getBytes(), status.getThrowable());
    }
}
