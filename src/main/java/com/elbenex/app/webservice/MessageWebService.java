/*
 * Wraps the message operations: paged listing by type, fetching one message by id, saving a
 * message with subject and content, and paging through the QueryMessageToMe listing. Each method
 * builds a string map, gets its URL by passing an operation constant to service(), posts it
 * through the shared Rest instance and logs the result and message. It then returns the Result. In
 * both paged queries the page size comes from getDefaultPageSize() in the base class, not from the
 * caller.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageWebService extends BaseWebService {
    private static final Logger logger = LoggerFactory.getLogger(MessageWebService.class);

    public static final String Query = op(MessageWebService.class, "Query");
    public static final String GetMessage = op(MessageWebService.class, "GetMessage");
    public static final String Save = op(MessageWebService.class, "Save");
    public static final String QueryMessageToMe = op(MessageWebService.class, "QueryMessageToMe");

    /**
     * pageIndex arrives as a string and is sent unchanged, so the caller formats it. type is also
     * passed through as given.
     */
    public Result doQuery(String type, String pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(getDefaultPageSize()));
        String url = service(Query);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    public Result doGetMessage(String messageId) {
        Map<String, String> map = new HashMap<>();
        // The key is "MessageId" with a capital M, unlike the camel-case keys used elsewhere in
        // this class.
        map.put("MessageId", messageId);
        String url = service(GetMessage);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doGetMessage Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Subject and content are sent unchanged, nulls included.
     */
    public Result doSave(String subject, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("subject", subject);
        map.put("content", content);
        String url = service(Save);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Uses the same paging parameters as doQuery but sends no type.
     */
    public Result doQueryMessageToMe(String pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(getDefaultPageSize()));
        map.put("pageIndex", pageIndex);
        String url = service(QueryMessageToMe);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doQueryMessageToMe Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
