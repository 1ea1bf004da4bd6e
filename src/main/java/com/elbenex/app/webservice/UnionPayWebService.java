/*
 * Asks the server to create a UnionPay transaction for one order, then logs the Result and returns
 * it.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 银联在线支付
 */
public class UnionPayWebService extends BaseWebService {
    private static final Logger logger = LoggerFactory.getLogger(UnionPayWebService.class);
    public static final String CreatUnionPayTn = op(UnionPayWebService.class, "CreatUnionPayTn");
    
    public Result doCreatUnionPayTn(String orderNo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        // The endpoint comes from serviceUnionPay, not from service(), and the order number is
        // sent as given, even null.
        Result result = Rest.getInstance().post(serviceUnionPay(CreatUnionPayTn), params);
        logger.info("doCreatUnionPayTn Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
