/*
 * Looks up one system parameter by key with a POST through the shared Rest instance. It logs the
 * code, message and raw response text before returning the Result.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemParameterWebService extends BaseWebService {
    private static final Logger logger = LoggerFactory.getLogger(SystemParameterWebService.class);
    public static final String QuerySystemParameter = op(SystemParameterWebService.class, "QuerySystemParameter");

    public Result doQuerySystemParameter(String key) {
        Map<String, String> params = new HashMap<String, String>();
        // The key is sent as given; a null key is not replaced.
        params.put("key", key);
        Result result = Rest.getInstance().post(service(QuerySystemParameter), params);
        logger.info("doQuerySystemParameter Result=" + result.getResult()
				+ ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }

}
