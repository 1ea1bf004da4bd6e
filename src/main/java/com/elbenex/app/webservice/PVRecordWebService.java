package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * 调用 public Result doQuery(String startDate, String endTime, int pageIndex) 接口查询会员的操作记录列表
 */
public class PVRecordWebService extends BaseWebService {
	/**
	 * One logger per service class.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(PVRecordWebService.class);

	/**
	 * Operation key for the member operation-record query.
	 */
	public static final String Query = op(PVRecordWebService.class, "Query");

	/**
	 * 查询操作记录列表
	 * 
	 * @param startDate
	 *            起始时间
	 * @param endTime
	 *            结束时间
	 * @param pageIndex
	 *            要查询的页面索引
	 * @return 操作记录列表Result ( startDate, endTime, pageSize, currentPageIndex)
	 */
	public Result doQuery(String startDate, String endTime, int pageIndex) {

		// 1 设置参数值
		Map<String, String> params = new HashMap<String, String>();
		// 2 修改为对应的参数值
		params.put("startDate", startDate == null ? "2015-01-01" : startDate);

		// Null dates fall back to a fixed wide range, 2015-01-01 to 2030-01-01, so a call with no
		// dates returns records from that whole span.
		params.put("endTime", endTime == null ? "2030-01-01" : endTime);

		// Uses the shared default page size from the base class.
		params.put("pageSize", String.valueOf(getDefaultPageSize()));

		// The index is sent as given. Paging rules are the server's.
		params.put("currentPageIndex", String.valueOf(pageIndex));

		// 3 获取调用方式map的key值
		String serviceUri = service(Query);

		// 4 发送请求
		Result result = Rest.getInstance().post(serviceUri, params);

		// Logs only the outcome of the query.
		logger.info("doQuery Result=" + result.getResult() + ";message="
				+ result.getMessage());
		// The Result is returned whether the query succeeded or failed.
		return result;
	}

}
