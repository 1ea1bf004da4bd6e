/*
 * Builds order-list queries against the single remote QueryOrderList operation through three entry
 * points. They differ only in which filters the caller can set and how the page is sized. Every
 * call sends all eight form fields, fills unused filters with empty strings, then logs and returns
 * the Result.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnionOrderWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(UnionOrderWebService.class);
	public static final String QueryOrderList = op(UnionOrderWebService.class, "QueryOrderList");

	/**
	 * Status-only search: orderCode, consignee, remark and both dates are forced empty, and pages
	 * hold 5 orders.
	 */
	public Result doQueryOrderList(String orderStatus , int pageIndex){
		Map<String, String> params =  new HashMap<String, String>();
		params.put("orderCode", "");
		params.put("consignee", "");
		params.put("remark", "");
		params.put("orderStatus", orderStatus);				
		params.put("startDate", "");
        params.put("endDate", "");
        // The page size is fixed at 5 here and in the full-filter overload, and is not taken from
        // getDefaultPageSize.
        params.put("pageSize", String.valueOf(5));
        params.put("currentPageIndex", String.valueOf(pageIndex));
        Result result = Rest.getInstance().post(service(QueryOrderList),params);
        logger.info("doQueryOrderList Result="+result.getResult()+";message="+result.getMessage());
        return result;
	}
	
	/**
	 * Full-filter variant. Every string is stored as given, so a null argument reaches the map as
	 * null rather than as an empty string.
	 */
	public Result doQueryOrderList(String orderCode, String consignee, String remark, String orderStatus, String startDate, String endDate, int pageIndex){
		Map<String, String> params =  new HashMap<String, String>();
		params.put("orderCode", orderCode);
		params.put("consignee", consignee);
		params.put("remark", remark);
		params.put("orderStatus", orderStatus);				
		params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageSize", String.valueOf(5));
        params.put("currentPageIndex", String.valueOf(pageIndex));
        Result result = Rest.getInstance().post(service(QueryOrderList),params);
        // Unlike the other two entry points, this log line also includes the raw response text.
        logger.info("doQueryOrderList Result="+result.getResult()+";message="+result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
	}

	/**
	 * 在输入订单号搜索时 ，应该在全部订单中找
	 */
	public Result doProductCodeQueryOrderList(String orderCode){
		Map<String, String> params =  new HashMap<String, String>();
		params.put("orderCode", orderCode==null?"":orderCode);
		params.put("consignee", "");
		params.put("remark", "");
		params.put("orderStatus", "0");
		params.put("startDate", "");
		params.put("endDate", "");
		// One page of up to 111111 orders is requested, so a single request on page 1 covers up to
		// 111111 matching orders.
		params.put("pageSize", "111111");
		params.put("currentPageIndex", "1");
		Result result = Rest.getInstance().post(service(QueryOrderList),params);
		logger.info("doQueryOrderList Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}

}
