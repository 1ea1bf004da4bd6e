/*
 * Commission queries: a paged list with or without a date range, and a separate range query. All
 * three post through the shared Rest instance, log the Result's result and message, and return it.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommissionWebService extends BaseWebService{

	private static final Logger logger = LoggerFactory.getLogger(CommissionWebService.class);
	
	public final static String Query = op(CommissionWebService.class, "Query");		
	public final static String QueryRangeCommission = op(CommissionWebService.class, "QueryRangeCommission");
	
	/**
	 * 查询时间范围佣金
	 * @param startDate
	 * @param endDate
	 * @param currentPageIndex
	 * @return
	 */
	public Result doQueryRangeCommission(String startDate, String endDate, String currentPageIndex) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("startDate", startDate);
		postData.put("endDate", endDate);
		// Page size is fixed at "2" here rather than taken from getDefaultPageSize as in the
		// doQuery overloads, so this call always asks for pages of two.
		postData.put("pageSize", "2");
		postData.put("currentPageIndex", currentPageIndex);
		Result result = Rest.getInstance().post(service(QueryRangeCommission), postData);
		
		logger.info("doQueryRangeCommission Result=" + result.getResult() + ";message="
				+ result.getMessage());		
		return result;
	}	
	
	/**
	 * 查询佣金
	 * @param currentPageIndex
	 * @return
	 */
	public Result doQuery(int currentPageIndex) {
		Map<String, String> postData = new HashMap<String, String>();		
		// The page index arrives as an int and is converted to decimal text, so 3 becomes "3".
		postData.put("pageSize", String.valueOf(getDefaultPageSize()));
		postData.put("currentPageIndex", String.valueOf(currentPageIndex));
		Result result = Rest.getInstance().post(service(Query), postData);
		
		logger.info("doQuery Result=" + result.getResult() + ";message="
				+ result.getMessage());		
		return result;
	}
	
	/**
	 * 查询佣金
	 * @param startDate
	 * @param endDate
	 * @param currentPageIndex
	 * @return
	 */
	public Result doQuery(String startDate, String endDate, String currentPageIndex) {
		// Unlike the int overload, dates and page index arrive as strings and go in unchanged,
		// null included; both overloads post to the same Query operation.
		Map<String, String> postData = new HashMap<String, String>();		
		postData.put("startDate", startDate);
		postData.put("endDate", endDate);
		postData.put("pageSize", String.valueOf(getDefaultPageSize()));
		postData.put("currentPageIndex", currentPageIndex);
		Result result = Rest.getInstance().post(service(Query), postData);
		
		logger.info("doQuery Result=" + result.getResult() + ";message="
				+ result.getMessage());		
		return result;
	}
	
}
