/*
 * Starts, stops and lists live-stream recordings, each by a parameterless GET through the shared
 * Rest instance. Addresses come from serviceTxLive instead of service, so these calls use a
 * separate address helper from the other classes here.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 直播录制相关服务
 * 
 */
public class TXLiveWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(TXLiveWebService.class);
	/**
	 * Each constant shares its name with the method that uses it. Java keeps field and method
	 * names apart, so the field CreateRecordTask and the method CreateRecordTask() do not clash.
	 */
	public static final String CreateRecordTask = op(TXLiveWebService.class, "CreateRecordTask");
	public static final String StopRecordTask = op(TXLiveWebService.class, "StopRecordTask");
	public static final String SearchMedia = op(TXLiveWebService.class, "SearchMedia");

	/**
	 * 启动录制
	 */
	public Result CreateRecordTask() {
		Result result = Rest.getInstance().get(serviceTxLive(CreateRecordTask), null);
		logger.info("CreateRecordTask Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	/**
	 * 停止直播录制
	 */
	public Result StopRecordTask() {
		Result result = Rest.getInstance().get(serviceTxLive(StopRecordTask), null);
		logger.info("StopRecordTask Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	/**
	 * 取录制列表
	 */
	public Result SearchMedia() {
		Result result = Rest.getInstance().get(serviceTxLive(SearchMedia), null);
		logger.info("SearchMedia Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
