/*
 * Requests a WeChat prepay order for an order number through two endpoints that share the
 * CreatPrePayOrder operation. Both methods send identical fields and differ only in the URL
 * builder: serviceWxPay or serviceOldHjswAppInYaoZhuangWxPay.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信在线支付
 */
public class WeiXinPayOLWebService extends BaseWebService {
	
	private static final Logger logger = LoggerFactory.getLogger(WeiXinPayOLWebService.class);
	
	public static final String CreatPrePayOrder = op(WeiXinPayOLWebService.class, "CreatPrePayOrder");

	/**
	 * doCreatPrePayOrder 创建微信预支付订单
	 * @param orderNo 订单号
	 */
	public Result doCreatPrePayOrder(String orderNo) {
		Map<String, String> params = new HashMap<String, String>();
		// A null order number is sent as an empty string.
		params.put("orderNo", (orderNo == null) ? "" : orderNo);
		// String.valueOf(false) yields the text "false", so in this request the voucher flag is
		// always off.
		params.put("isUseVoucher", String.valueOf(false));
		Result result = Rest.getInstance().post(serviceWxPay(CreatPrePayOrder), params);
		logger.info("doCreatPrePayOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * doCreatPrePayOrder 创建微信预支付订单(旧接口)
	 * @param orderNo 订单号
	 */
	public Result doCreatPrePayOrder_HJSW_IN_YZ(String orderNo) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderNo", (orderNo == null) ? "" : orderNo);
		params.put("isUseVoucher", String.valueOf(false));
		// Apart from this endpoint, the request and the logging match doCreatPrePayOrder, log
		// label included.
		Result result = Rest.getInstance().post(serviceOldHjswAppInYaoZhuangWxPay(CreatPrePayOrder), params);
		logger.info("doCreatPrePayOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	
}
