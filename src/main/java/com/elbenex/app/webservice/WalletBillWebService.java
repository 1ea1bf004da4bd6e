/*
 * Queries wallet bills and the wallet balance. Bill queries go to one Query operation through
 * three overloads. The first is a five-filter form and the second a six-filter form with billType.
 * The third is a two-argument shortcut that calls the six-filter form with blank filters.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//钱包账单
public class WalletBillWebService extends BaseWebService{
	private static final Logger logger = LoggerFactory.getLogger(WalletBillWebService.class);
	public static final String Query = op(WalletBillWebService.class, "Query");
    public static final String GetWalletBalance = op(WalletBillWebService.class, "GetWalletBalance");
	
    public Result doGetWalletBalance(){
        Result result = Rest.getInstance().get(service(GetWalletBalance), null);
        logger.info("doGetWalletBalance Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }
    
	/**
	 * Null walletBillCode, startDate and endTime become empty strings, while walletType is sent as
	 * given.
	 */
	public Result doQuery(String walletType,String walletBillCode,String startDate,String endTime,int pageIndex){
		Map<String,String> params = new HashMap<String,String>();
		params.put("walletType", walletType);
		params.put("walletBillCode", (walletBillCode == null) ? "" : walletBillCode);
		params.put("startDate", (startDate == null) ? "" : startDate);
		// This overload sends the end bound under the key endTime, while the six-filter overload
		// uses endDate.
		params.put("endTime", (endTime == null) ? "" : endTime);
		params.put("pageSize",String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex",String.valueOf(pageIndex));
		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}
	
	/**
	 * Here walletBillCode and endDate are stored without null replacement, whereas walletType,
	 * billType and startDate become empty strings when null.
	 */
	public Result doQuery(String walletBillCode,String walletType,String billType,String startDate,String endDate,int pageIndex){
		Map<String,String> params = new HashMap<String,String>();
		params.put("walletBillCode",walletBillCode);
		params.put("walletType",(walletType == null)? "" : walletType);
		params.put("billType",(billType == null)? "" : billType);
		params.put("startDate",(startDate == null)? "" : startDate);
		params.put("endDate", endDate);
		params.put("pageSize",String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex",String.valueOf(pageIndex));
		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}
	
	public Result doQuery(String walletType,int pageIndex){
		// For example, doQuery("X", 2) becomes doQuery("", "X", "", "", "", 2), so only walletType
		// and the page index are non-empty.
		return doQuery("",walletType,"","","",pageIndex);
	}
}
