/*
 * Delivery order calls: a paged search by delivery code, order code and dates, a lookup of one
 * delivery order, and a logistics lookup by expressCode and expressNo. Each posts through the
 * shared Rest instance, logs the Result, and returns it.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeliveryOrderWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory
			.getLogger(DeliveryOrderWebService.class);

	public final static String Query = op(DeliveryOrderWebService.class,
			"Query");
	public final static String GetDeliveryOrder = op(
			DeliveryOrderWebService.class, "GetDeliveryOrder");

	public final static String GetOrderLogistic = op(
			DeliveryOrderWebService.class, "GetOrderLogistic");

	public Result doQuery(
			String deliveryOrderCode,
			String orderCode,
			String startDate,
			String endTime,
			int currentPageIndex) {
		Map<String, String> postData = new HashMap<String, String>();
		// All four filters are always sent, nulls as empty strings; the end bound uses the key
		// endTime while the start uses startDate.
		postData.put("deliveryOrderCode", deliveryOrderCode == null ? ""
				: deliveryOrderCode);
		postData.put("orderCode", orderCode == null ? "" : orderCode);
		postData.put("startDate", startDate == null ? "" : startDate);
		postData.put("endTime", endTime == null ? "" : endTime);
		// Page size comes from getDefaultPageSize.
		postData.put("pageSize", String.valueOf(getDefaultPageSize()));
		postData.put("currentPageIndex", String.valueOf(currentPageIndex));

		Result result = Rest.getInstance().post(service(Query), postData);

		logger.info("doQuery Result=" + result.getResult() + ";message="
				+ result.getMessage());

		return result;
	}
	
	/**
	 * 获取配送单信息
	 * @param deliveryOrderCode
	 * @return
	 */
	public Result doGetDeliveryOrder(String deliveryOrderCode){
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("deliveryOrderCode", deliveryOrderCode == null ? ""
				: deliveryOrderCode);
		
		Result result = Rest.getInstance().post(service(GetDeliveryOrder), postData);
		// The log line records the code as passed in, which may be null even though the request
		// sent an empty string.
		logger.info("doGetDeliveryOrder deliveryOrderCode="+ deliveryOrderCode +"; Result=" + result.getResult() + ";message="
				+ result.getMessage());
		return result;
	}
	/**
	 * 获取订单物流信息
	 * @param expressCode
	 * @param expressNo
	 * @return
	 */
	public Result doGetOrderLogistic(String expressCode,String expressNo){
		Map<String, String> postData = new HashMap<String, String>();
		// Neither value is null-checked, unlike in the other two methods here.
		postData.put("expressCode", expressCode);
		postData.put("expressNo", expressNo);
		Result result = Rest.getInstance().post(service(GetOrderLogistic), postData);
		logger.info("doGetOrderLogistic Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

}
