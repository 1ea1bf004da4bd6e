/*
 * Wraps the wallet exchange operations: creating an exchange order, listing exchange orders,
 * querying exchanges and fetching the available exchange types. Three overloads of
 * doSaveWalletExchangeOrder post to the same operation and differ only in which fields they
 * include. The two list queries post to different operations with different filter keys. Each
 * method builds a fresh form map, posts or gets through the shared Rest instance, logs the result
 * and message, and returns the Result.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//钱包兑换
public class WalletExchangeWebService extends BaseWebService{
	private static final Logger logger = LoggerFactory.getLogger(WalletExchangeWebService.class);
	public static final String Query = op(WalletExchangeWebService.class, "Query");
	public static final String SaveWalletExchangeOrder = op(WalletExchangeWebService.class, "SaveWalletExchangeOrder");
	public static final String GetWalletExchangeType = op(WalletExchangeWebService.class, "GetWalletExchangeType");
	public static final String QueryWalletExchangeOrderList = op(WalletExchangeWebService.class, "QueryWalletExchangeOrderList");

	/**
	 * Five-field save: it adds mobilePhoneCode to exchangeType, toMemberCode, amount and remark,
	 * and all values go in as given, including null.
	 */
	public Result doSaveWalletExchangeOrder(String exchangeType, String toMemberCode, String amount, String remark, String mobilePhoneCode) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("exchangeType", exchangeType);
		params.put("toMemberCode", toMemberCode);
		// amount stays a caller-formatted string, and it is neither parsed nor range-checked
		// before it is sent.
		params.put("amount", amount);
		params.put("remark", remark);
		params.put("mobilePhoneCode", mobilePhoneCode);
		Result result = Rest.getInstance().post(service(SaveWalletExchangeOrder), params);
		logger.info("doSaveWalletExchangeOrder Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}

	/**
	 * Every filter is passed through untouched, pageIndex included as a string, so null filters
	 * reach the map as null.
	 */
	public Result doQueryWalletExchangeOrderList(String walletExchangeCode, String walletType, String toMemberCode, String toMemberName, String startDate, String endDate, String pageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("walletExchangeCode", walletExchangeCode);
		params.put("walletType", walletType);
		params.put("toMemberCode", toMemberCode);
		// The member-name key is sent as ToMemberName with a capital T, unlike the other
		// camel-case keys.
		params.put("ToMemberName", toMemberName);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", pageIndex);
		Result result = Rest.getInstance().post(service(QueryWalletExchangeOrderList), params);
		logger.info("doQueryWalletExchangeOrderList Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}

	/**
	 * Null walletExchangeCode, startDate and endTime become empty strings. exchangeType is sent as
	 * given, and the end bound uses the key endTime.
	 */
	public Result doQuery(String exchangeType,String walletExchangeCode,String startDate,String endTime,int pageIndex){
		Map<String,String> params = new HashMap<String,String>();
		params.put("exchangeType", exchangeType);
		params.put("walletExchangeCode", (walletExchangeCode == null) ? "" : walletExchangeCode);
		params.put("startDate", (startDate == null) ? "" : startDate);
		params.put("endTime", (endTime == null) ? "" : endTime);
		params.put("pageSize",String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex",String.valueOf(pageIndex));
		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}

	/**
	 * Three-field save without exchangeType or mobilePhoneCode, so those keys are absent from the
	 * request rather than empty.
	 */
	public Result doSaveWalletExchangeOrder(String toMemberCode,String amount,String remark){
		Map<String,String> params = new HashMap<String,String>();
		params.put("toMemberCode",toMemberCode);
		params.put("amount",amount);
		params.put("remark",remark);
		Result result = Rest.getInstance().post(service(SaveWalletExchangeOrder), params);
		logger.info("doSaveWalletExchangeOrder Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}
	
	/**
	 * Four-field save: the five-field form without mobilePhoneCode.
	 */
	public Result doSaveWalletExchangeOrder(String exchangeType,String toMemberCode,String amount,String remark){
		Map<String,String> params = new HashMap<String,String>();
		params.put("exchangeType",exchangeType);
		params.put("toMemberCode",toMemberCode);
		params.put("amount",amount);
		params.put("remark",remark);
		Result result = Rest.getInstance().post(service(SaveWalletExchangeOrder), params);
		logger.info("doSaveWalletExchangeOrder Result="+result.getResult()+";message="+result.getMessage());
		return result;
	}
	
    public Result doGetWalletExchangeType(){
        Result result = Rest.getInstance().get(service(GetWalletExchangeType), null);
        logger.info("doGetWalletExchangeType Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }
}
