/*
 * Bank card client calls: fetching card data and the bank list by GET with no parameters, checking
 * a card number, and saving card details posted as one JSON string. Each goes through the shared
 * Rest instance, logs the Result's result and message, and returns it unchanged.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BankCardWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory
			.getLogger(BankCardWebService.class);
	
	public final static String GetBankCard = op(BankCardWebService.class,
			"GetBankCard");
	
	public final static String Save = op(BankCardWebService.class,
			"Save");	
	
	public final static String IsValidBankCard = op(BankCardWebService.class,
			"IsValidBankCard");	
	
	public final static String GetBank = op(BankCardWebService.class,
			"GetBank");

	public Result doGetBankCard() {
		Result result = Rest.getInstance().get(
				service(GetBankCard), null);
		
		logger.info("doGetBankCard Result=" + result.getResult() + ";message="
				+ result.getMessage());
		return result;
	}	

	public Result doSave(JSONObject json) {
		Map<String, String> postData = new HashMap<String, String>();

		// The JSON is sent as a single string field named request, the same wrapping
		// AuthenticationWebService.doRegister uses; a null json fails here with
		// NullPointerException.
		postData.put("request", json.toString());
		Result result = Rest.getInstance().post(service(Save), postData);

		logger.info("doSave Result=" + result.getResult() + ";message="
				+ result.getMessage());
		return result;
	}	
	
	public Result doIsValidBankCard(String bankCardId) {
		Map<String, String> postData = new HashMap<String, String>();
		// The card number is posted as given; null is not replaced.
		postData.put("bankCardId", bankCardId);
		Result result = Rest.getInstance().post(service(IsValidBankCard),
				postData);

		logger.info("doIsValidBankCard Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}		

	public Result doGetBank() {
		Result result = Rest.getInstance().get(
				service(GetBank), null);
		
		logger.info("doGetBank Result=" + result.getResult() + ";message="
				+ result.getMessage());
		return result;
	}	
}
