/*
 * Performs a plain GET on an address the caller supplies whole, with no operation constant or
 * parameters, logging the Result's result and message before returning it.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateRecordTaskWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(CreateRecordTaskWebService.class);	
	
	public Result doGet(String url){
		Result result = Rest.getInstance().get(url, null);
		logger.info("doGet Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
}
