/*
 * Wraps four remote lookups of province, city and county data, each a single call on the shared
 * Rest instance. Operation keys are built once at class load by op and passed through service() on
 * every call. The two list-everything queries send a GET with no parameters, while the two child
 * queries POST a single parent id. Each method logs the result code and message and returns the
 * Result unchanged, so callers check success themselves.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 省市县服务
 * 
 */
public class ProvinceCityCountyWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(ProvinceCityCountyWebService.class);
	public static final String QueryProvince = op(ProvinceCityCountyWebService.class, "QueryProvince");
	public static final String QueryCityByProvince = op(ProvinceCityCountyWebService.class, "QueryCityByProvince");
	public static final String QueryCountyByCity = op(ProvinceCityCountyWebService.class, "QueryCountyByCity");
	public static final String QueryCounty = op(ProvinceCityCountyWebService.class, "QueryCounty");

	public Result doQueryProvince() {
		Result result = Rest.getInstance().get(service(QueryProvince), null);
		logger.info("doQueryProvince Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * The parent id goes in as given under the key "provinceId". A null is not replaced here,
	 * unlike the empty-string defaults used by the remitting list query.
	 */
	public Result doQueryCityByProvince(String provinceId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("provinceId", provinceId);
		Result result = Rest.getInstance().post(service(QueryCityByProvince), params);
		logger.info("doQueryCityByProvince Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Same shape as the city query one level down: the city id is posted under "cityId" and is not
	 * checked or defaulted.
	 */
	public Result doQueryCountyByCity(String cityId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cityId", cityId);
		Result result = Rest.getInstance().post(service(QueryCountyByCity), params);
		logger.info("doQueryCountyByCity Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryCounty() {
		Result result = Rest.getInstance().get(service(QueryCounty), null);
		logger.info("doQueryCounty Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
