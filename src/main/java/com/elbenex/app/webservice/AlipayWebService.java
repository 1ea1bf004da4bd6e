/*
 * Asks the remote service to sign a payment for an order. Unlike the other services, it builds the
 * endpoint from the AlipaySign op name with serviceAlipayPay instead of service. It then posts
 * through the shared Rest instance and logs and returns the Result.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Alipay
 * 
 */
public class AlipayWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(AlipayWebService.class);
	public final static String AlipaySign = op(AlipayWebService.class, "AlipaySign");

	/**
	 * 获取支付签名
	 * 
	 * @param orderNo
	 */
	public Result doAlipaySign(String orderNo) {
		Map<String, String> headers = new HashMap<String, String>();
		// A null orderNo is sent as an empty string, and isUseVoucher is always the text "false",
		// so no call here requests a voucher.
		headers.put("orderNo", orderNo == null ? "" : orderNo);
		headers.put("isUseVoucher", String.valueOf(false));
		Result result = Rest.getInstance().post(serviceAlipayPay(AlipaySign), headers);
		// 记录日志
		logger.info("doAlipaySign Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
