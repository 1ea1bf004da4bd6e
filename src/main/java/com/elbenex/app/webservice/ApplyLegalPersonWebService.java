/*
 * Wraps the legal-person application endpoints: uploading verification images, submitting an
 * application, and reading back the current application record. The images and the application
 * arrive from the caller as ready-made strings and are posted unchanged under "images" and
 * "request" through the shared Rest instance. The read uses get with no parameters, and every
 * method logs the Result's code and message and returns it.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 申请法人
 * 
 */
public class ApplyLegalPersonWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(ApplyLegalPersonWebService.class);
	
	public final static String ApplyLegalPerson = op(ApplyLegalPersonWebService.class, "ApplyLegalPerson");
	public final static String GetApplyLegalPerson = op(ApplyLegalPersonWebService.class, "GetApplyLegalPerson");
	public final static String UpdateImg = op(ApplyLegalPersonWebService.class, "UpdateImg");
	
	/**
	 * 上传认证图片
	 * @param images
	 */
	public Result doUpdateImg(String images) {
		Map<String, String> headers = new HashMap<String, String>();
		// The images string is posted as given, with no null guard and no encoding done here.
		headers.put("images", images);
		Result result = Rest.getInstance().post(service(UpdateImg), headers);
		// 记录日志
		logger.info("doUpdateImg Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 申请法人
	 * 
	 * @param request
	 */
	public Result doApplyLegalPerson(String request) {
		Map<String, String> headers = new HashMap<String, String>();
		// Unlike AddressWebService.doSave, no JSON is built here, so the caller must supply the
		// complete request text.
		headers.put("request", request);
		Result result = Rest.getInstance().post(service(ApplyLegalPerson), headers);
		// 记录日志
		logger.info("doApplyLegalPerson Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 获取申请法人记录
	 */
	public Result doGetApplyLegalPerson() {
		Map<String, String> headers = null;
		Result result = Rest.getInstance().get(service(GetApplyLegalPerson), headers);
		// 记录日志
		logger.info("doGetApplyLegalPerson Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
