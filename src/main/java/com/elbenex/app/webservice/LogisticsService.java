/*
 * Requests logistics data from the GetOrderLogistic operation and returns the server's Result
 * after logging it.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogisticsService extends BaseWebService {

    private static final Logger logger = LoggerFactory.getLogger(LogisticsService.class);
    public static final String GetOrderLogistic = op(LogisticsService.class, "GetOrderLogistic");

    /**
     * The second argument is sent under the key "expressNo", alongside expressCode. Both go into
     * the map unchanged, so nulls are passed on as null values.
     */
    public Result doQueryOrderList(String expressCode, String orderStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("expressCode", expressCode);
        map.put("expressNo", orderStatus);
        String url = service(GetOrderLogistic);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doQueryOrderList Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

}
