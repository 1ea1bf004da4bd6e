/*
 * Two parameterless GET calls, for gift package records and member-day data, each through the
 * shared Rest instance with a null parameter map; the Result is logged and returned unchanged.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GiftPackageWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(GiftPackageWebService.class);
	public final static String GetGiftPackageByMemberCode = op(GiftPackageWebService.class, "GetGiftPackageByMemberCode");
	public final static String GetMemberDay = op(GiftPackageWebService.class, "GetMemberDay");
	
	/**
	 * 礼包记录查询
	 * @return
	 */
	public Result doGetGiftPackageByMemberCode(){
		// No member code is passed even though the operation is named by member code, so the
		// request itself names no member.
		Result result = Rest.getInstance().get(service(GetGiftPackageByMemberCode), null		
				);
		logger.info("doGetGiftPackageByMemberCode Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
		
	}
	
	/**
	 * 会员日查询
	 * @return
	 */
	public Result doGetMemberDay(){
		Result result = Rest.getInstance().get(service(GetMemberDay), null		
				);
		logger.info("doGetMemberDay Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;		
	}
	
}
