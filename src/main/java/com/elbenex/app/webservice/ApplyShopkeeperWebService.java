/*
 * Handles shopkeeper applications through the same flow as the legal-person ones: posting
 * verification images and a pre-built application string, reading back the application record, and
 * asking whether the apply-now option should be shown. Each post sends one caller-supplied string,
 * and both reads pass a null map to get. Every method logs the Result's code and message through
 * the class logger and returns the Result unchanged.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 申请店长
 * 
 */
public class ApplyShopkeeperWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(ApplyShopkeeperWebService.class);
	
	public final static String ApplyShopkeeper = op(ApplyShopkeeperWebService.class, "ApplyShopkeeper");
	public final static String GetApplyShopkeeper = op(ApplyShopkeeperWebService.class, "GetApplyShopkeeper");
	/**
	 * This constant shares the name UpdateImg with the one in ApplyLegalPersonWebService, but it
	 * is built from this class, so the two are resolved by op separately.
	 */
	public final static String UpdateImg = op(ApplyShopkeeperWebService.class, "UpdateImg");
	public final static String IsShowApply = op(ApplyShopkeeperWebService.class, "IsShowApply");
	
	/**
	 * 上传认证图片
	 * @param images
	 */
	public Result doUpdateImg(String images) {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("images", images);
		Result result = Rest.getInstance().post(service(UpdateImg), headers);
		// 记录日志
		logger.info("doUpdateImg Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 申请店长
	 * 
	 * @param request
	 */
	public Result doApplyShopkeeper(String request) {
		Map<String, String> headers = new HashMap<String, String>();
		// The application text is posted unchanged under "request", so the caller must build its
		// full content.
		headers.put("request", request);
		Result result = Rest.getInstance().post(service(ApplyShopkeeper), headers);
		// 记录日志
		logger.info("doApplyShopkeeper Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 获取申请店长记录
	 */
	public Result doGetApplyShopkeeper() {
		Map<String, String> headers = null;
		Result result = Rest.getInstance().get(service(GetApplyShopkeeper), headers);
		// 记录日志
		logger.info("doGetApplyShopkeeper Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 获取是否显示立即申请
	 */
	public Result doIsShowApply() {
		Map<String, String> headers = null;
		// This passes a null map, as doGetApplyShopkeeper does; whether the option shows is
		// carried entirely in the returned Result.
		Result result = Rest.getInstance().get(service(IsShowApply), headers);
		// 记录日志
		logger.info("doIsShowApply Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
