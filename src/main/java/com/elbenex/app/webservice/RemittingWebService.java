/*
 * Client for remittance slips: listing slips with filters and paging, fetching the company's
 * receiving accounts and the remittance types, saving a new slip, loading one by id and marking
 * one invalid. Each call goes through the shared Rest instance, as a GET when there is nothing to
 * send and as a POST with a string map otherwise. It then logs the result code and message and
 * returns the Result untouched. The last three operation keys are private, so other classes reach
 * those operations only through the methods here.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemittingWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(RemittingWebService.class);
	public static final String QueryRemittingList = op(RemittingWebService.class, "QueryRemittingList");
	public static final String QueryCompanyBankAccount = op(RemittingWebService.class, "QueryCompanyBankAccount");
	public static final String SaveRemitting = op(RemittingWebService.class, "SaveRemitting");
	/**
	 * These keys are private, unlike the three above, so code outside this class can use these
	 * operations only through doGetRemittingById, doInvalidOrder and doGetRemittingType.
	 */
	private static final String GetRemittingById = op(RemittingWebService.class, "GetRemittingById");
	private static final String InvalidOrder = op(RemittingWebService.class, "InvalidOrder");
	private static final String GetRemittingType = op(RemittingWebService.class, "GetRemittingType");

	public Result doGetRemittingType() {
		Result result = Rest.getInstance().get(service(GetRemittingType), null);
		logger.info("doGetRemittingType Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Null filters become empty strings so every filter key is always present, but
	 * currentPageIndex goes in as given. pageSize comes from the inherited default turned into
	 * text: a default of 20, for example, is sent as "20".
	 */
	public Result doQueryRemittingList(String remittingCode, String walletBillCode, String remittingStatus,
			String startDate, String endDate, String currentPageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("remittingCode", remittingCode == null ? "" : remittingCode);
		params.put("walletBillCode", walletBillCode == null ? "" : walletBillCode);
		params.put("remittingStatus", remittingStatus == null ? "" : remittingStatus);
		params.put("startDate", startDate == null ? "" : startDate);
		params.put("endDate", endDate == null ? "" : endDate);
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", currentPageIndex);
		Result result = Rest.getInstance().post(service(QueryRemittingList), params);
		logger.info("doQueryRemittingList Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 获取本司收款账户
	 * 
	 */
	public Result doQueryCompanyBankAccount() {
		// This is a bare GET with no parameters, so the same request is sent every time regardless
		// of caller state held here.
		Result result = Rest.getInstance().get(service(QueryCompanyBankAccount), null);
		logger.info("doQueryCompanyBankAccount Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 保存汇款单
	 * 
	 * @param walletType
	 *            汇款钱包类型
	 * @param fullName
	 *            汇款人姓名
	 * @param mobilePhone
	 *            汇款人手机号码
	 * @param paymentType
	 *            汇款方式
	 * @param companyBankAccountId
	 *            我司银行账户ID号
	 * @param remittingAmount
	 *            金额
	 * @param remittingDate
	 *            汇款日期
	 * @param remittingTime
	 *            汇款时间
	 * @param remark
	 *            备注
	 */
	public Result doSaveRemitting(String walletType, String fullName, String mobilePhone, String paymentType,
			String companyBankAccountId, String remittingAmount, String remittingDate, String remittingTime,
			String remark) {
		// All nine values are put exactly as passed, including amount, date and time as text. None
		// is checked or formatted in this method, and a null is placed into the map as it is.
		Map<String, String> params = new HashMap<String, String>();
		params.put("walletType", walletType);
		params.put("fullName", fullName);
		params.put("mobilePhone", mobilePhone);
		params.put("paymentType", paymentType);
		params.put("companyBankAccountId", companyBankAccountId);
		params.put("remittingAmount", remittingAmount);
		params.put("remittingDate", remittingDate);
		params.put("remittingTime", remittingTime);
		params.put("remark", remark);

		Result result = Rest.getInstance().post(service(SaveRemitting), params);
		logger.info("doSaveRemitting Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 获取汇款单
	 * 
	 * @param remittingId
	 */
	public Result doGetRemittingById(String remittingId) {
		Map<String, String> params = new HashMap<String, String>();
		// The id is posted under "remittingId" even though the lookup is a read, unlike the
		// parameterless reads that use GET.
		params.put("remittingId", remittingId);
		Result result = Rest.getInstance().post(service(GetRemittingById), params);
		logger.info("doGetRemittingById Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 取消汇款单
	 * 
	 * @param orderId
	 *            汇款单ID号
	 * @param inValid
	 *            是否有效
	 */
	public Result doInvalidOrder(String orderId, String inValid) {
		// inValid is passed through as a string, so the caller chooses its text form. The renewal
		// variant of this call takes a boolean and sends String.valueOf of it instead.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("inValid", inValid);
		Result result = Rest.getInstance().post(service(InvalidOrder), params);
		logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
