/*
 * Fetches a URL over HTTP and returns the body either as UTF-8 text or as a decoded bitmap, both
 * built on the shared download helper, with null standing for any failure.
 */
package com.elbenex.app.downloadUtils;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 下载地址的内容: 文本(JSON)或图片; 失败时为null
 */
public class JsonLoad {

    public static Object getJson(String path) {
        byte[] data = download(path);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static Object getBitmap(String path) {
        byte[] data = download(path);
        // decodeByteArray yields null when the bytes are not an image, so the result can be null
        // even after a 200 response.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] download(String path) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200, such as 204 or 404, gives null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
