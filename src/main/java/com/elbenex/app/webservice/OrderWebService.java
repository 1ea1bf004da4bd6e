/*
 * Client-side wrappers for the order operations of a remote service. Most methods follow one
 * pattern: pack the arguments into a string map (or send none), resolve the URI for the method's
 * operation constant with service(), make one POST or GET through Rest, log the result code and
 * message, and return the Result unchanged. The operation constants are computed once at class
 * load by op(...) from this class and an operation name. The class declares no instance fields, so
 * calls need no particular order. SaveOrderFormAndPayTheOrder is the one composite path: it chains
 * doSaveOrder and doPayOrder and folds both outcomes into a new Result.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * 订单相关接口：
 *     1) public Result doQueryOrderList(int pageIndex) 查询会员的历史订单
 *     2) public Result doQueryOrderList(String orderCode, String consignee, String remark, String orderStatus,
 *        String startDate, String endDate, int pageIndex) 按条件查询订单列表
 *     3) public Result doGetOrderOutTime() 接口获取全局设置订单有效时间
 *     4) public Result doGetOrderById(String orderId)  根据订单Id查询订单  
 *     5) public Result doSaveOrder(JSONObject orderObject) 保存订单json数据
 *     6) public Result doReceivedOrder(String orderId)  确认收货操作
 *     7) public Result doRollBack(String orderId)  取消退回操作
 *     8) public Result doInvalidOrder(String orderId, boolean inValid) 挂起/激活操作
 *     9) public Result SaveOrderFormAndPayTheOrder(JSONObject orderInfo) 保存订单并支付操作
 */
public class OrderWebService extends BaseWebService {

    /**
     * Shared by all instances. Each request method writes its Result code and message here at info
     * level, and several also add the raw response text.
     */
    private static final Logger logger = LoggerFactory
            .getLogger(OrderWebService.class);

    /*
     * 
     * 保存订单操作
     */
    public static final String SaveOrder = op(OrderWebService.class,
            "SaveOrder");
    /**
     * Each constant here is passed to service() to get the URI that Rest calls. Changing a name
     * string changes the operation for every method that uses that constant.
     */
    public static final String GetOrderById = op(OrderWebService.class,
            "GetOrderById");
    public static final String GetOrderByCode = op(OrderWebService.class,
            "GetOrderByCode");
    /**
     * Shared by both doPayOrder overloads, which post to the same operation and differ only in the
     * parameters they send.
     */
    public static final String PayOrder = op(OrderWebService.class, "PayOrder");
    
    //带交易密码的支付接口
    public static final String PayOrderNew = op(OrderWebService.class, "PayOrderNew");
    public static final String InvalidOrder = op(OrderWebService.class,
            "InvalidOrder");
    public static final String QueryOrderList = op(OrderWebService.class,
            "QueryOrderList");
    public static final String ReceivedOrder = op(OrderWebService.class,
            "ReceivedOrder");
    public static final String RollBack = op(OrderWebService.class, "RollBack");
    
    
    //保存秒杀订单
    public static final String SaveFlashSaleOrder = op(OrderWebService.class,
            "SaveFlashSaleOrder");
    
    
    
    /**
     * 获取订单失效时间
     * */
    public static final String GetOrderOutTime = op(OrderWebService.class,
            "GetOrderOutTime");
    
    /**
     * Each save constant from here down backs one wrapper method that posts a single requestJson
     * parameter holding the whole order.
     */
    public static final String SaveTuoKeBao = op(OrderWebService.class,"SaveTuoKeBao");
    
    
    public static final String SaveMemberDay = op(OrderWebService.class,"SaveMemberDay");
    
    
    public static final String SaveGiftPackage = op(OrderWebService.class,"SaveGiftPackage");
    
    public static final String SaveLiveStreamOrder = op(OrderWebService.class,"SaveLiveStreamOrder");
    
    /**
     * 获取当前会员的购物返利的订单记录统计
     */
    public static final String QueryTaokebaoOrderByMembercode = op(OrderWebService.class,
            "QueryTaokebaoOrderByMembercode"); 
    
    /*
     * 
     * 保存0元领订单操作
     */
    public static final String SaveZeroReceiveOrder = op(OrderWebService.class, "SaveZeroReceiveOrder");
    
    //新会员福利的订单保存
    public static final String SaveNewMemberWelfareOrder = op(OrderWebService.class, "SaveNewMemberWelfareOrder");
    
    /**
     * 查询当前会员返利包的统计汇总
     * @return
     */
    public Result doQueryTaokebaoOrderByMembercode(){
        // 1 设置参数值
        String serviceUri = service(QueryTaokebaoOrderByMembercode);

        // 2 发送请求
        Result result = Rest.getInstance().get(serviceUri, null);
        
    	// Sent as a GET with a null parameter map, so this method supplies no arguments. The log
    	// line calls getResult() and getMessage() directly, so it needs Rest to return a non-null
    	// Result.
    	logger.info("doQueryTaokebaoOrderByMembercode Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    
    /**
     * 生成直播间的订单 直播订单的生成接口
     * @param orderInfo 订单的信息  jSONObject
     * @return
     */
    public Result doSaveLiveStreamOrder(JSONObject orderInfo)
    {
        // The save wrappers below share one shape: the whole order JSON is serialized into a
        // single form parameter named requestJson, so the server receives it as a string value,
        // not as a structured body.
        Map<String,String> params = new HashMap<String,String>();
       
        // A null order becomes an empty string instead of leaving the key out, so the requestJson
        // parameter is always present. JSONObject.toString() with no arguments produces compact
        // JSON.
        params.put("requestJson", orderInfo == null ? "" : 
            orderInfo.toString());
       
        String serviceUri = service(SaveLiveStreamOrder);
        
        // Uses POST, unlike the parameterless summary and timeout queries in this class, which use
        // GET.
        Result result = Rest.getInstance().post(serviceUri, params);
        logger.info("doSaveLiveStreamOrder Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    /**
     * 生成 0 元领订单的接口
     * @param orderInfo 订单的信息  jSONObject
     * @return
     */
    public Result doSaveZeroReceiveOrder(JSONObject  orderInfo){
    
    	 Map<String,String> params = new HashMap<String,String>();
         // 3 设置参数值
         params.put("requestJson", orderInfo == null ? "" : 
             orderInfo.toString());
        
         String serviceUri = service(SaveZeroReceiveOrder);
         
         Result result = Rest.getInstance().post(serviceUri, params);
         logger.info("doSaveZeroReceiveOrder Result=" + result.getResult()+";message="+result.getMessage());
         return result;

    	
    }
    
    /**
     * Same request shape as doSaveZeroReceiveOrder. Only the operation constant passed to
     * service() differs.
     */
    public Result doSaveNewMemberWelfareOrder(JSONObject  orderInfo){
        
   	 Map<String,String> params = new HashMap<String,String>();
        // 3 设置参数值
        params.put("requestJson", orderInfo == null ? "" : 
            orderInfo.toString());
       
        String serviceUri = service(SaveNewMemberWelfareOrder);
        
        Result result = Rest.getInstance().post(serviceUri, params);
        logger.info("doSaveNewMemberWelfareOrder Result=" + result.getResult()+";message="+result.getMessage());
        return result;

   	
   }

    
    /**
     * 会员日订单保存接口
     * @param orderInfo  orderInfo订单的信息
     * @return
     */
    public Result doSaveMemberDay(JSONObject orderInfo)
    {
        Map<String,String> params = new HashMap<String,String>();
        // 3 设置参数值
        params.put("requestJson", orderInfo == null ? "" : 
            orderInfo.toString());
       
        String serviceUri = service(SaveMemberDay);
        
        Result result = Rest.getInstance().post(serviceUri, params);
        logger.info("doSaveMemberDay Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    
    /**
     * 使用收藏购物返利包 接口
     * 
     *
     *@param orderInfo  为收藏加入的返利包品种的信息  JSONObject
     */
    public Result doSaveGiftPackage(JSONObject orderInfo)
    {
        Map<String,String> params = new HashMap<String,String>();
        // 3 设置参数值
        params.put("requestJson", orderInfo == null ? "" : 
            orderInfo.toString());
       
        String serviceUri = service(SaveGiftPackage);
        
        Result result = Rest.getInstance().post(serviceUri, params);
        logger.info("doSaveGiftPackage Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    
    
    /**
     * 拓客宝订单保存接口
     * @param orderInfo  为加入的品种的信息  JSONObject
     * @return
     */
    public Result doSaveTuoKeBao(JSONObject orderInfo){
    	Map<String,String> params = new HashMap<String,String>();
        // 3 设置参数值
        params.put("requestJson", orderInfo == null ? "" : 
            orderInfo.toString());
       
        String serviceUri = service(SaveTuoKeBao);
        
        Result result = Rest.getInstance().post(serviceUri, params);
        logger.info("doSaveTuoKeBao Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    	
    }
    
    
    
    
    /**
     * 取消退回订单
     * @return
     */
    public Result doRollBack(String orderId){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("orderId", orderId);

        // 3 获取调用方式map的key值
        String serviceUri = service(RollBack);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	// Also logs the raw response text, which the plain save and lookup wrappers leave out.
    	logger.info("doRollBack Result=" + result.getResult()+";message="+result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }
    /**
     * 获取订单失效时间
     * @return
     */
    public Result doGetOrderOutTime(){
        // 1 设置参数值
        String serviceUri = service(GetOrderOutTime);

        // 2 发送请求
        Result result = Rest.getInstance().get(serviceUri, null);
        
    	// Like doQueryTaokebaoOrderByMembercode, this is a parameterless GET. The order validity
    	// setting comes back inside the returned Result for the caller to parse.
    	logger.info("doGetOrderOutTime Result=" + result.getResult()+";message="+result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }
    

    /**
     * 保存订单操作
     * @return
     */
    public Result doSaveOrder(JSONObject orderObject){
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("requestJson", orderObject == null ? "" : 
            orderObject.toString());

        // 3 获取调用方式map的key值
        String serviceUri = service(SaveOrder);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doSaveOrder Result=" + result.getResult()+";message="+result.getMessage());
    	
        return result;
    }
    
    /***
     * 保存订单操作
     * @return
     */
    public Result doSaveOrderRequest(JSONObject OrderRequest){
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("request", OrderRequest == null ? "" : 
        	OrderRequest.toString());

        // 3 获取调用方式map的key值
        String serviceUri = service(SaveOrder);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	// Posts to the same SaveOrder operation as doSaveOrder, but under the parameter name
    	// request instead of requestJson. It also logs under the doSaveOrder label, so the two
    	// calls show up alike in the log.
    	logger.info("doSaveOrder Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    
    /**
     * 保存秒杀订单
     * @param orderObject
     * @return
     */
    public Result doSaveFlashSaleOrder(JSONObject orderObject){
    	  // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        

        // Unlike the other save wrappers, a null order is sent here as the empty JSON object {}
        // instead of an empty string.
        params.put("requestJson", orderObject == null ? "{}" : 
        	orderObject.toString());

        // 3 获取调用方式map的key值
        String serviceUri = service(SaveFlashSaleOrder);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doSaveFlashSaleOrder Result=" + result.getResult()+";message="+result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }
    
    
    /**
     * 根据订单Id查询订单对应的信息
     * @return
     */
    public Result doGetOrderById(String orderId){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("orderId", orderId == null ? "" : 
        	orderId);

        // 3 获取调用方式map的key值
        String serviceUri = service(GetOrderById);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doGetOrderById Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    /**
     * 根据订单编号查询订单对应的信息
     * @return
     */
    public Result doGetOrderByCode(String orderCode){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("orderCode", orderCode == null ? "" : 
        	orderCode);

        // 3 获取调用方式map的key值
        String serviceUri = service(GetOrderByCode);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doGetOrderByCode Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    /***
     * 根据订单Id进行支付操作
     * @return
     */
    public Result doPayOrder(String orderId, String payPassword){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("orderId", orderId == null ? "" : 
        	orderId);
        
        // Both values fall back to the empty string on null, so this map never holds nulls.
        // SaveOrderFormAndPayTheOrder calls this overload with an empty password.
        params.put("payPassword", payPassword == null ? "" : 
        	payPassword);

        // 3 获取调用方式map的key值
        String serviceUri = service(PayOrder);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doPayOrder Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    /***
     * 根据订单Id进行支付操作
     * @param orderId
     * @param payCode
     * @param isUseVoucher
     * @return
     */
    public Result doPayOrder(String orderId, String payCode , Boolean isUseVoucher){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("orderId", orderId);
        
        // orderId and payCode are stored without a null check. HashMap accepts null values, so a
        // null argument is kept as a null map value and handed to Rest.
        params.put("payType", payCode);
        
        // isUseVoucher is a Boolean that the conditional unboxes, so a null argument throws
        // NullPointerException here. Otherwise true is sent as "1" and false as "0".
        params.put("isUseVoucher", isUseVoucher?"1":"0");

        // 3 获取调用方式map的key值
        String serviceUri = service(PayOrder);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doPayOrder Result=" + result.getResult()+";message="+result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }
    
    
    /***
     * 根据订单Id进行支付操作，附带交易密码
     * @param orderId
     * @param payCode
     * @param secondPassword
     * @return
     */
    public Result doPayOrderNew(String orderId, int payCode , String secondPassword){
    	
        final Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        // The numeric pay type is sent as its decimal string; for example, 3 becomes "3".
        params.put("payType", payCode+"");
        // The transaction password is stored as given, null included. It is not written to the log
        // line below, which shows only the code, message and response text.
        params.put("secondPassword", secondPassword);

        // 3 获取调用方式map的key值
        final String serviceUri = service(PayOrderNew);

        // 4 发送请求
        final Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doPayOrderNew Result=" + result.getResult()+";message="+result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }

    /**
     * 根据订单Id挂起/激活操作
     * @return
     */
    public Result doInvalidOrder(String orderId, boolean inValid){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("orderId", orderId == null ? "" : 
        	orderId);
        
        params.put("inValid", "true");

        // 3 获取调用方式map的key值
        String serviceUri = service(InvalidOrder);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doInvalidOrder Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    /***
     * 查询订单列表
     * @param pageIndex 要查询的页面索引
     * @return
     */
    public Result doQueryOrderList(int pageIndex){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();

        // Page size comes from the inherited getDefaultPageSize(); the caller chooses only the
        // page index. The index is sent without a range check, so the server decides what a zero
        // or negative index returns.
        params.put("pageSize", String.valueOf(getDefaultPageSize()));

        params.put("currentPageIndex", String.valueOf(pageIndex));

        // 3 获取调用方式map的key值
        String serviceUri = service(QueryOrderList);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doQueryOrderList Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    /***
     * 按条件查询订单列表
     * @param orderCode 订单编号
     * @param consignee 收货人
     * @param remark 备注
     * @param orderStatus 订单状态
     * @param startDate 起始时间
     * @param endDate 结束时间
     * @param pageIndex 要查询的页面索引
     * @return
     */
    public Result doQueryOrderList(String orderCode, String consignee, String remark, String orderStatus,
    		String startDate, String endDate, int pageIndex){
       // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("orderCode", orderCode);

        // Like orderCode above, these filter values are stored as given, nulls included, with no
        // empty-string substitution.
        params.put("consignee", consignee);

        params.put("remark", remark);

        params.put("orderStatus", orderStatus);

        // Dates are forwarded as the caller's strings without any format check.
        params.put("startDate", startDate);

        params.put("endDate", endDate);

        // Uses the same page size source as the single-argument overload, so both list queries
        // page the same way for a given index.
        params.put("pageSize", String.valueOf(getDefaultPageSize()));

        params.put("currentPageIndex", String.valueOf(pageIndex));

        // 3 获取调用方式map的key值
        String serviceUri = service(QueryOrderList);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doQueryOrderList Result=" + result.getResult()+";message="+result.getMessage()+";ResponseText="+result.getResponseText());
        return result;
    }

    /**
     * 保存订单并支付
     * @param orderInfo
     * @return
     */
    public Result SaveOrderFormAndPayTheOrder(JSONObject orderInfo){
    	
    	// A new Result combines the two calls. Its code is 0 when both succeed, -1 when the save
    	// worked but payment failed, -2 when no order id came back, and otherwise the save call's
    	// own code.
    	Result result = new Result();
    	//保存订单信息
    	Result response = doSaveOrder(orderInfo);
    	if(response.isSuccess()){
    		// The new order id is read from the orderid key of the save response. optString
    		// returns "" when that key is missing or JSON null, and the length check below then
    		// treats this as a failed save.
    		String orderId = response.getResponseJSONObject().optString("orderid", "");
    		if(orderId.length()>0){
	    		//支付订单信息
	    		Result payResult = doPayOrder(orderId, "");
	    		// Payment used the password overload with an empty password. For example, a save
	    		// returning orderid "1001" leads to a post of orderId=1001 and payPassword="". A
	    		// pay failure with message X then becomes code -1 with X in the message.
	    		if(payResult.isSuccess()){
	    			result.setResult(0);
	    			result.setMessage("保存订单并支付成功！");
	    		}else{
	    			result.setResult(-1);
	    			// String.format puts the pay call's message at the %s placeholder.
	    			result.setMessage(String.format("保存订单成功但支付失败。失败可能的原因：%s", payResult.getMessage()));
	    		}
    		}else{
    			result.setResult(-2);
    			result.setMessage("无法获取订单编号,可能存储订单信息失败!");
    		}
    	}else{
    		// When the save fails, its code and message are copied unchanged and payment is never
    		// attempted.
    		result.setResult(response.getResult());
    		result.setMessage(response.getMessage());
    	}
    	// Only the code and message are set on the returned Result. The response text and JSON
    	// from either call are not carried over.
    	return result;
    }

    /**
     * 确认收货
     * @param orderId
     * @return
     */
    public Result doReceivedOrder(String orderId){
        // 1 设置参数值
         Map<String, String> params = new HashMap<String, String>();
         
         // 2 修改为对应的参数值
         params.put("orderId", orderId);

         // 3 获取调用方式map的key值
         String serviceUri = service(ReceivedOrder);

         // 4 发送请求
         Result result = Rest.getInstance().post(serviceUri, params);
         
     	logger.info("doReceivedOrder Result=" + result.getResult()+";message="+result.getMessage());
         return result;
     }
}
