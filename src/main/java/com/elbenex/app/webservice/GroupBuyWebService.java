/*
 * Wraps the group-buy server operations as calls that each return a Result. Every public method
 * follows the same path: it packs its arguments into a string map, gets the endpoint by passing
 * one of the operation constants below to service(), posts the map through the shared Rest
 * instance, logs the outcome and returns the Result unchanged. The class declares no instance
 * fields, so calls share no state here.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupBuyWebService extends BaseWebService {
    private static final Logger logger = LoggerFactory.getLogger(GroupBuyWebService.class);

    /**
     * Each operation name is built from this class and a fixed label, and is later passed to
     * service() to get the URL a method posts to.
     */
    public static final String SaveGroupBuyAndDetail = op(GroupBuyWebService.class, "SaveGroupBuyAndDetail");
    public static final String QueryGroupBuyList = op(GroupBuyWebService.class, "QueryGroupBuyList");
    public static final String GetGroupBuyAndDetailByGroupBuyId = op(GroupBuyWebService.class, "GetGroupBuyAndDetailByGroupBuyId");
    public static final String QueryGroupBuyDetailList = op(GroupBuyWebService.class, "QueryGroupBuyDetailList");
    public static final String SaveGroupBuyDetail = op(GroupBuyWebService.class, "SaveGroupBuyDetail");
    public static final String GetGroupBuyDetailByOrderCode = op(GroupBuyWebService.class, "GetGroupBuyDetailByOrderCode");

    /**
     * Concatenating with "" means a null order code is sent as the text "null" rather than being
     * left out.
     */
    public Result doGetGroupBuyDetailByOrderCode(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", "" + orderCode);
        String url = service(GetGroupBuyDetailByOrderCode);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doGetGroupBuyDetailByOrderCode Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    public Result doGetGroupBuyAndDetailByGroupBuyId(String groupBuyId) {
        Map<String, String> map = new HashMap<>();
        map.put("groupBuyId", "" + groupBuyId);
        String url = service(GetGroupBuyAndDetailByGroupBuyId);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doGetGroupBuyAndDetailByGroupBuyId Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * The caller's joinStatus is sent under the key "orderStatus". The page size is fixed at 10,
     * so only currentPageIndex changes which rows come back.
     */
    public Result doQueryGroupBuyDetailList(String joinStatus, int currentPageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("orderStatus", "" + joinStatus);
        map.put("pageSize", "" + 10);
        map.put("currentPageIndex", "" + currentPageIndex);
        String url = service(QueryGroupBuyDetailList);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doQueryGroupBuyDetailList Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * ProductCode goes out as "GroupBuyProductId" and conditions as "productCode". Both pass
     * through "" +, so nulls become the text "null". The page size is chosen by the caller here:
     * pageSize 20 and currentPageIndex 2 are sent as "20" and "2".
     */
    public Result doQueryGroupBuyList(String ProductCode, String conditions, int pageSize, int currentPageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("GroupBuyProductId", "" + ProductCode);
        map.put("productCode", "" + conditions);
        map.put("pageSize", "" + pageSize);
        map.put("currentPageIndex", "" + currentPageIndex);
        String url = service(QueryGroupBuyList);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doQueryGroupBuyList Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Sends the whole group buy as one JSON string under the key "request". A null object is
     * replaced with "{}" so the parameter is always present. The log line also records the raw
     * response text.
     */
    public Result doSaveGroupBuyAndDetail(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        map.put("request", jsonObject == null ? "{}" : jsonObject.toString());
        String url = service(SaveGroupBuyAndDetail);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doSaveGroupBuyAndDetail Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
        return result;
    }

    /**
     * Packs its argument the same way as doSaveGroupBuyAndDetail, but posts to the detail-only
     * save operation.
     */
    public Result doSaveGroupBuyDetail(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        map.put("request", jsonObject == null ? "{}" : jsonObject.toString());
        String url = service(SaveGroupBuyDetail);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doSaveGroupBuyDetail Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
        return result;
    }
}
