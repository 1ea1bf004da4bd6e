/*
 * Fetches one page of video entries from the remote Query operation, using the default page size.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoWebService extends BaseWebService{
	private static final Logger logger = LoggerFactory.getLogger(VideoWebService.class); 
	
	public static final String Query = op(VideoWebService.class,"Query");
	
	public Result doQuery(String pageIndex){
		Map<String,String> params = new HashMap<String,String>();
		params.put("pageSize",String.valueOf(getDefaultPageSize()));
		// pageIndex stays a string: null becomes "1", and any other value, even an empty or
		// non-numeric one, is sent unchanged.
		params.put("currentPageIndex",(pageIndex==null)?"1":pageIndex);
		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}
}
