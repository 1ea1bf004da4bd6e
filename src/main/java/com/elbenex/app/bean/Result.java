/*
 * Wraps a server reply: the result code, message and record count, plus the raw response bytes
 * kept for later parsing. isSuccess and isLogicCookieExpired test the code, and getPageCount
 * derives a page count from recordcount. The getResponse methods decode the bytes as UTF-8 text,
 * an org.json object, a single bean through JsonHelper, or a list found by a dotted path.
 */
package com.elbenex.app.bean;

import com.elbenex.app.helper.JsonHelper;
import com.elbenex.app.webservice.BaseWebService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务端返回结果: result/message/recordcount 及原始返回内容
 */
public class Result implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 0:成功 100:登录超时 */
    Integer result;
    String message;
    int recordcount;
    byte[] response;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public byte[] getResponse() {
        return response;
    }

    public void setResponse(byte[] response) {
        this.response = response;
    }

    public boolean isSuccess() {
        // result is a boxed Integer, so it is null-checked first. A null code then reports neither
        // success nor expiry instead of throwing on unboxing.
        return result != null && result == 0;
    }

    public boolean isLogicCookieExpired() {
        return result != null && result == 100;
    }

    /** 总页数, 按默认每页条数计算 */
    public int getPageCount() {
        int size = BaseWebService.getDefaultPageSize();
        // Ceiling division: with 45 records and a page size of 20, (45 + 19) / 20 = 3 pages, and 0
        // records give 0 pages.
        return (recordcount + size - 1) / size;
    }

    public String getResponseText() {
        return response == null ? null : new String(response, StandardCharsets.UTF_8);
    }

    /** 返回内容不是JSON对象时为null */
    public JSONObject getResponseJSONObject() {
        String text = getResponseText();
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public <T> T getResponseObject(Class<T> clazz) {
        return JsonHelper.asBean(clazz, response);
    }

    /**
     * 按路径取列表, 如 "content.Products"; 路径中途遇到数组时取其每个元素的下级(如 "list.OrderDetails").
     * 路径不存在或无法解析时为null
     */
    public <T> List<T> getResponseObjectList(Class<T> clazz, String path) {
        JsonElement root = JsonHelper.parse(response);
        if (root == null) {
            return null;
        }
        List<JsonElement> nodes = new ArrayList<JsonElement>();
        nodes.add(root);
        for (String key : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<JsonElement>();
            for (JsonElement node : nodes) {
                JsonArray items = new JsonArray();
                // An array node is flattened so that the key is looked up in each element. For
                // "list.OrderDetails" with list holding 3 objects, the next set holds up to 3
                // OrderDetails values.
                if (node.isJsonArray()) {
                    items = node.getAsJsonArray();
                } else {
                    items.add(node);
                }
                for (JsonElement item : items) {
                    // Non-objects, missing keys and JSON nulls are skipped, so one bad element
                    // does not discard its siblings.
                    if (item.isJsonObject() && item.getAsJsonObject().has(key)
                            && !item.getAsJsonObject().get(key).isJsonNull()) {
                        next.add(item.getAsJsonObject().get(key));
                    }
                }
            }
            nodes = next;
        }
        if (nodes.isEmpty()) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        // If converting any node throws a runtime exception, the whole result becomes null rather
        // than a partial list.
        try {
            for (JsonElement node : nodes) {
                // A final array contributes each of its elements. A single object contributes
                // itself, so a path ending at one object still yields a one-item list.
                if (node.isJsonArray()) {
                    for (JsonElement item : node.getAsJsonArray()) {
                        list.add(JsonHelper.asBean(clazz, item));
                    }
                } else {
                    list.add(JsonHelper.asBean(clazz, node));
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return list;
    }
}
