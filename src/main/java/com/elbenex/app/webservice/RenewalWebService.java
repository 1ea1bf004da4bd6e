/*
 * Client for self-run mall orders: saving retail, limited-sale and purchase orders, looking orders
 * up by id or code, paying, cancelling, confirming receipt, rolling back, paging through orders
 * and reading or saving the shipping address. Each do method builds a string map, sends it through
 * the shared Rest instance, logs the code and message and returns the Result; a few also log the
 * raw response text. The two save-and-pay helpers chain a save with doPayOrder and read the new
 * order id from the save response. A pay call follows only a successful save that returned a
 * non-empty id.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenewalWebService extends BaseWebService {
    private static final Logger logger = LoggerFactory.getLogger(RenewalWebService.class);
    public static final String SaveRenewalOrder = op(RenewalWebService.class, "SaveRenewalOrder");//保存自营商城零售订单
    public static final String SaveLimitedSaleOrder = op(RenewalWebService.class, "SaveLimitedSaleOrder");//保存自营商城责任订单
    public static final String GetRenewalById = op(RenewalWebService.class, "GetRenewalById");
    public static final String GetRenewalByCode = op(RenewalWebService.class, "GetRenewalByCode");
    public static final String PayOrder = op(RenewalWebService.class, "PayOrder");
    public static final String InvalidOrder = op(RenewalWebService.class, "InvalidOrder");
    public static final String Query = op(RenewalWebService.class, "Query");
    public static final String UpdatePayOLTip = op(RenewalWebService.class, "UpdatePayOLTip");
    public static final String GetRenewalOrderRate = op(RenewalWebService.class, "GetRenewalOrderRate");
    public static final String ReceivedOrder = op(RenewalWebService.class, "ReceivedOrder");
    public static final String RollBack = op(RenewalWebService.class, "RollBack");
    public static final String SaveMallOrder = op(RenewalWebService.class, "SaveMallOrder");//保存自营商城采购订单
    public static final String QueryZeroReceiveOrderByMembercode = op(RenewalWebService.class, "QueryZeroReceiveOrderByMembercode");//查询自营商城消费收货地址信息
    public static final String SaveZeroReceiveOrder = op(RenewalWebService.class, "SaveZeroReceiveOrder");//保存自营商城消费收货地址信息
	/**
	 * 查询自营商城消费收货地址信息
	 */
	public Result doQueryZeroReceiveOrderByMembercode() {
		// Sent as a bare GET with no member code or any other parameter.
		Result result = Rest.getInstance().get(service(QueryZeroReceiveOrderByMembercode), null);
		logger.info("doQueryZeroReceiveOrderByMembercode Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	//保存自营商城消费收货地址信息
	public Result doSaveZeroReceiveOrder(JSONObject request) {
		Map<String, String> params = new HashMap<String, String>();
		// A null request is sent as an empty string, whereas the retail and purchase saves below
		// send "{}" for null.
		params.put("request", request == null ? "" : request.toString());
		Result result = Rest.getInstance().post(service(SaveZeroReceiveOrder), params);
		logger.info("doSaveZeroReceiveOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 保存后选择订单进行回滚
	 * @param orderId
	 * @return
	 */
	public Result doRollBack(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		Result result = Rest.getInstance().post(service(RollBack), params);
		// Unlike most calls here, the log line adds the raw response text to the code and message.
		logger.info("doRollBack Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}

	/**
	 * 保存自营商城零售订单
	 * @param request
	 * @return result.getResponseJSONObject(); 有参数orderid
	 */
	public Result doSaveRenewalOrder(JSONObject request) {
		Map<String, String> params = new HashMap<String, String>();
		// Null becomes "{}" so the request key always carries a JSON object text.
		// SaveRenewalOrderAndPayTheOrder reads "orderid" from this call's response.
		params.put("request", request == null ? "{}" : request.toString());
		Result result = Rest.getInstance().post(service(SaveRenewalOrder), params);
		logger.info("doSaveRenewalOrder Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}

	//保存自营商城采购订单
	public Result doSaveMallOrder(JSONObject request) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("request", request == null ? "{}" : request.toString());
		Result result = Rest.getInstance().post(service(SaveMallOrder), params);
		logger.info("doSaveMallOrder Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	/**
	 * 获取订单比例
	 */
    public Result doGetRenewalOrderRate() {
        // A parameterless GET whose log line also includes the raw response text.
        Result result = Rest.getInstance().get(service(GetRenewalOrderRate), null);
        logger.info("doGetRenewalOrderRate Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }
	public Result doSaveLimitedSaleOrder(JSONObject request) {
		Map<String, String> params = new HashMap<String, String>();
		// Null becomes "" here, not "{}" as in the retail and purchase saves.
		params.put("request", request == null ? "" : request.toString());
		Result result = Rest.getInstance().post(service(SaveLimitedSaleOrder), params);
		logger.info("doSaveLimitedSaleOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

    public Result doGetRenewalById(String renewalId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("renewalId", renewalId);
        Result result = Rest.getInstance().post(service(GetRenewalById), params);
        logger.info("doGetRenewalById Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
	public Result doGetRenewalByCode(String renewalCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("renewalCode", renewalCode);
		Result result = Rest.getInstance().post(service(GetRenewalByCode), params);
		logger.info("doGetRenewalByCode Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 支付订单
	 * @param orderId 订单ID号
	 * @param payPassword 支付密码
	 * @return
	 */
	public Result doPayOrder(String orderId, String payPassword) {
		// The pay password travels only in the request map; the log line prints code and message,
		// not the password. Both save-and-pay helpers pass an empty string here.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("payPassword", payPassword);
		Result result = Rest.getInstance().post(service(PayOrder), params);
		logger.info("doPayOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
    /**
     * The boolean is turned into "true" or "false" and sent under the key "inValid", so
     * doInvalidOrder(id, true) posts inValid=true.
     */
    public Result doInvalidOrder(String orderId, boolean valid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("inValid", String.valueOf(valid));
        Result result = Rest.getInstance().post(service(InvalidOrder), params);
        logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

	/**
	 * 查询自营商城订单
	 * @param renewalCode 订单编号
	 * @param orderType 订单类型
	 * @param orderStatus 订单状态
	 * @param dateType 日期类型
	 * @param startDate 开始日期
	 * @param endTime 结束日期
	 * @param currentPageIndex 页索引
	 * @return
	 */
	public Result doQuery(String renewalCode, int orderType,
			int orderStatus, int dateType, String startDate, String endTime,
			int currentPageIndex) {
		// Integer filters are always sent as decimal text, e.g. orderStatus 3 becomes "3", and
		// null text filters become "". The end date goes under the key "endTime", not "endDate",
		// and pageSize comes from getDefaultPageSize.
		Map<String, String> params = new HashMap<String, String>();
		params.put("renewalCode", renewalCode==null?"":renewalCode);
		params.put("orderType", String.valueOf(orderType));
		params.put("orderStatus", String.valueOf(orderStatus));
		params.put("dateType", String.valueOf(dateType));
		params.put("startDate", startDate==null?"":startDate);
		params.put("endTime", endTime==null?"":endTime);
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", String.valueOf(currentPageIndex));
		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 保存零售订单，然后支付零售订单(注：不需要支付密码)
	 * @param request JSONObject 类型，根据接口(零售)，组建数据对象.
	 * @return
	 */
	public Result SaveRenewalOrderAndPayTheOrder(JSONObject request) {
		// Builds a fresh Result that summarises both steps. Take a save that succeeds with
		// {"orderid":"A1"}: "A1" is paid with an empty password, and the outcome is code 0 if the
		// pay succeeds, or the pay code and a message wrapping the pay message if it fails. A save
		// that succeeds without an id gives -1, and a failed save has its code, message and
		// response copied.
		Result result=new Result();
		Result customResult=doSaveRenewalOrder(request);
		if(customResult.isSuccess()){
			JSONObject jsonObject=customResult.getResponseJSONObject();
			// optString with a "" default turns a missing orderid key into "", which then takes
			// the -1 branch instead of throwing.
			String orderId = jsonObject.optString("orderid","");
			if(orderId.length()>0){
				Result result2=doPayOrder(orderId, "");
				if(result2.isSuccess()){
					result.setResult(0);
					result.setMessage("保存[零售订单]并支付成功!");
                    // The pay response, not the save response, is returned on both pay outcomes,
                    // so callers read payment details from it.
                    result.setResponse(result2.getResponse());
                    logger.info("SUCCESS! result2:{},message:{},text:{}",result2.getResult(),result2.getMessage(),result2.getResponseText());
				}else{
                    logger.info("ERROR! result2:{},message:{},text:{}",result2.getResult(),result2.getMessage(),result2.getResponseText());
					result.setResult(result2.getResult());
					result.setMessage(String.format("保存[零售订单]成功，但支付过程出错！可能的原因是：%s",result2.getMessage()));
                    result.setResponse(result2.getResponse());
				}
			}else{
				// -1 marks a save that reported success without an order id. No response is set on
				// the combined Result in this case.
				result.setResult(-1);
				result.setMessage("无法获取订单编号，可能保存[零售订单]失败！");
			}
		}else{
			result.setResult(customResult.getResult());
			result.setMessage(customResult.getMessage());
            result.setResponse(customResult.getResponse());
            logger.info("ERROR! result1:{},message:{},text:{}",customResult.getResult(),customResult.getMessage(),customResult.getResponseText());
		}
		return result;
	}

	/**
	 * 保存责任订单，然后支付责任订单(注：不需要支付密码)
	 * @param request JSONObject 类型，根据接口(保存责任订单)，组建数据对象.
	 * @return
	 */
	public Result SaveLimitedSaleOrderAndPayTheOrder(JSONObject request) {
		// Follows the same flow as the retail helper, but the combined Result carries only a code
		// and a message. Neither the save nor the pay response is set on it, and this method logs
		// nothing beyond what the two inner calls log.
		Result result=new Result();
		Result customResult=doSaveLimitedSaleOrder(request);
		if(customResult.isSuccess()){
			JSONObject jsonObject=customResult.getResponseJSONObject();
			String orderId = jsonObject.optString("orderid","");
			if(orderId.length()>0){
				// Pays with an empty password, as the retail and order helpers do, so no pay
				// password is held in the code.
				Result result2=doPayOrder(orderId, "");
				if(result2.isSuccess()){
					result.setResult(0);
					result.setMessage("保存[责任订单]并支付成功!");
				}else{
					result.setResult(result2.getResult());
					result.setMessage(String.format("保存[责任订单]成功，但支付过程出错！可能的原因是：%s",result2.getMessage()));
				}
			}else{
				result.setResult(-1);
				result.setMessage("无法获取订单编号，可能保存[责任订单]失败！");
			}
		}else{
			result.setResult(customResult.getResult());
			result.setMessage(customResult.getMessage());
		}
		return result;
	}

	/**
	 *
	 * @param orderNo 订单编号
	 * @param thirdPartyBillCode 第三方支付平台的订单编号
	 * @param thirdPartyPayType 第三方支付类型
	 * @return
	 */
	public Result doUpdatePayOLTip(String orderNo, String thirdPartyBillCode,String thirdPartyPayType) {
		// All three values are posted as given, keyed by the order number rather than an order id.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderNo", orderNo);
		params.put("thirdPartyBillCode", thirdPartyBillCode);
        params.put("thirdPartyPayType", thirdPartyPayType);
		Result result = Rest.getInstance().post(service(UpdatePayOLTip), params);
		logger.info("doUpdatePayOLTip Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 对订单确认收货
	 * @param orderId  订单ID号
	 * @return
	 */
	public Result doReceivedOrder(String orderId) {
		// Only the order id is posted; whether receipt was recorded is known only from the
		// returned Result.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId",orderId);
		Result result = Rest.getInstance().post(service(ReceivedOrder), params);
		logger.info("doReceivedOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
