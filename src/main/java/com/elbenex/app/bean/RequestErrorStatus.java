/*
 * Bundles a failed request's status code, raw response bytes and thrown exception, readable only
 * through getters.
 */
package com.elbenex.app.bean;

/**
 * 请求失败的状态码、返回内容及异常
 */
public class RequestErrorStatus {
    int statusCode;
    byte[] bytes;
    Throwable throwable;

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
