/*
 * Fetches one page of live-stream products for a member. It posts memberCode, page size and page
 * index to the QueryLiveStreamProduct operation and returns the Result after logging it.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LiveStreamProductWebService extends BaseWebService {
    private static final Logger logger = LoggerFactory.getLogger(LiveStreamProductWebService.class);

    public static final String QueryLiveStreamProduct = op(LiveStreamProductWebService.class, "QueryLiveStreamProduct");

    public Result doQueryLiveStreamProduct(String memberCode, int pageSize,int currentPageIndex) {
        Map<String, String> map = new HashMap<>();
        // memberCode is stored as given, so a null stays a null map value rather than becoming ""
        // or "null". The two ints are turned into strings, so 10 becomes "10".
        map.put("memberCode", memberCode);
        map.put("pageSize", ""+pageSize);
        map.put("currentPageIndex", ""+currentPageIndex);
        String url = service(QueryLiveStreamProduct);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doQueryLiveStreamProduct Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
