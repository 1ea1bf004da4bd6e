/*
 * Fetches one page of QueryGoodMuseum results by POST through the shared Rest instance, logging
 * and returning the Result.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoodMuseumWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory
			.getLogger(GoodMuseumWebService.class);

	public final static String QueryGoodMuseum = op(
			GoodMuseumWebService.class, "QueryGoodMuseum");

	public Result doQueryGoodMuseum(int currentPageIndex) {
		Map<String, String> postData = new HashMap<String, String>();
		// Page size is fixed at 10 instead of getDefaultPageSize; page index 2 is sent as "2"
		// through string concatenation.
		postData.put("pageSize", String.valueOf(10));
		postData.put("currentPageIndex", ""+currentPageIndex);

		Result result = Rest.getInstance().post(
				service(QueryGoodMuseum), postData);

		logger.info("doQueryGoodMuseum Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}	
}
