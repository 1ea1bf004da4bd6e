/*
 * Wraps the address endpoints of the remote service as blocking calls. Each call builds its
 * parameters, sends them through the shared Rest instance, logs the result code and message, and
 * returns the Result unchanged. The operation names are static strings built once by op from this
 * class and a name, and each method turns its name into an endpoint with service just before the
 * call. Reads (the list and the default address) use get with no parameters, and writes (save, set
 * default, delete) use post. The class holds no mutable fields, so the methods need no particular
 * call order.
 */
package com.elbenex.app.webservice;

import android.util.Log;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 地址管理webservice
 *
 */
public class AddressWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(AddressWebService.class);

	/**
	 * These constants are resolved once when the class loads, and the methods always pass them
	 * through service() rather than using them directly.
	 */
	public final static String GetAddress = op(AddressWebService.class, "GetAddress");
	public final static String Save = op(AddressWebService.class, "Save");
	public final static String SetDefault = op(AddressWebService.class, "SetDefault");
	public final static String Delete = op(AddressWebService.class, "Delete");
	public final static String GetDefault = op(AddressWebService.class, "GetDefault");


    /**
     * 地址列表
     */
    public Result doGetAddress() {
        Map<String, String> headers = null;
        // A null map is passed, so the list request carries no parameters of its own.
        Result result = Rest.getInstance().get(service(GetAddress), headers);
        // 记录日志
        logger.info("doGetAddress Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }


	
    /**
     * 保存一个地址
     * 
     * @param addressId
     * @param consignee
     * @param address
     * @param mobilePhone
     * @param province
     * @param city
     * @param county
     * @param isDefault
     */
    public Result doSave(String addressId, String consignee, String address, String mobilePhone, String province,
			String city, String county, String isDefault) {

    	Map<String, String> request = new HashMap<String, String>();
    	Log.i("TAG","=="+(addressId == null ? 0 : addressId.length()));
        // A null addressId is sent as an empty string, so the AddressId key is always present; the
        // other seven fields go in exactly as given.
        request.put("AddressId", addressId == null ? "" : addressId);
		request.put("Consignee", consignee);
		request.put("Address", address);
		request.put("MobilePhone", mobilePhone);
		request.put("Province", province);
		request.put("City", city);
		request.put("County", county);
		request.put("IsDefault", isDefault);


		// All eight fields are serialized into one JSON object and sent as the single "request"
		// entry, unlike the other methods here, which send each value as its own entry.
		JSONObject jsonRequest = new JSONObject(request);
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("request", jsonRequest.toString());

        Result result = Rest.getInstance().post(service(Save), headers);
        // 记录日志
        logger.info(" doSave Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

  
    /**
     * 设置为默认地址
     * 
     * @param addressId
     */
    public Result doSetDefault(String addressId) {
    	Map<String, String> headers = new HashMap<String, String>();
    	// The id is the only parameter, under the lowercase key addressId, unlike the AddressId
    	// field inside doSave's JSON.
    	headers.put("addressId", addressId);
        Result result = Rest.getInstance().post(service(SetDefault), headers);
        // 记录日志
        logger.info("doSetDefault Result=" + result.getResult() + ";message=" + result.getMessage());     
        return result;
    }
    
    /**
     * 删除地址
     * @param addressId
     */
    public Result doDelete(String addressId) {
    	Map<String, String> headers = new HashMap<String, String>();
    	// This uses the same single-key shape as doSetDefault and differs only in the endpoint it
    	// posts to.
    	headers.put("addressId", addressId);
        Result result = Rest.getInstance().post(service(Delete), headers);
        // 记录日志
        logger.info("doDelete Result=" + result.getResult() + ";message=" + result.getMessage());     
        return result;
    }

    /**
     * 默认的地址
     */
    public Result doGetDefault(){
		Map<String, String> headers = null;
		// Like doGetAddress, this passes a null map, so the lookup sends no parameters of its own.
		Result result = Rest.getInstance().get(service(GetDefault), headers);
		// 记录日志
		logger.info("doGetDefault Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
}
