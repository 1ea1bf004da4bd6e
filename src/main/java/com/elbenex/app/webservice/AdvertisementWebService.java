/*
 * Exposes the product-listing queries of the remote service as blocking calls: activity products,
 * group-buy products, flash-sale types, product categories, and flash-sale products with or
 * without a time type. Each method turns its arguments into text in a name-value map and posts it
 * through the shared Rest instance to the endpoint that service builds from a static op name. The
 * flash-sale type list is the one read done with get and no parameters. Paging always travels as
 * pageSize and currentPageIndex. The overloads either fill in productCategoryId as "0" or take the
 * page size from getDefaultPageSize, and every call logs and returns the Result as is.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 广告接口
 * 
 */
public class AdvertisementWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(AdvertisementWebService.class);
	
	public final static String QueryProducts = op(AdvertisementWebService.class, "QueryProducts");
	public final static String QueryGroupBuyProducts = op(AdvertisementWebService.class, "QueryGroupBuyProducts");
	public final static String QueryFlashSaleType = op(AdvertisementWebService.class, "QueryFlashSaleType");
	public final static String QueryFlashSaleProducts = op(AdvertisementWebService.class, "QueryFlashSaleProducts");
	public final static String QueryProductCategorys = op(AdvertisementWebService.class, "QueryProductCategorys");
	public final static String QueryFlashSaleTimeProducts = op(AdvertisementWebService.class, "QueryFlashSaleTimeProducts");

	/**
	 * 秒杀类型
	 */
	public Result doQueryFlashSaleType() {
		Map<String, String> headers = null;
		// A null map is passed, so this is the only query in the class that sends no parameters of
		// its own.
		Result result = Rest.getInstance().get(service(QueryFlashSaleType), headers);
		// 记录日志
		logger.info("doQueryFlashSaleType Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 商品分类
	 * @param type
	 */
	public Result doQueryProductCategorys(String type) {
		Map<String, String> headers = new HashMap<String, String>();
		// Concatenating with "" turns a null type into the text "null" instead of throwing.
		headers.put("type", "" + type);
		Result result = Rest.getInstance().post(service(QueryProductCategorys), headers);
		// 记录日志
		logger.info("doQueryProductCategorys Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 获取秒杀商品列表
	 *
	 * @param flashSaleType
	 * @param pageSize
	 * @param currentPageIndex
	 */
	public Result doQueryFlashSaleProducts(String flashSaleType, int pageSize, int currentPageIndex) {
		Map<String, String> headers = new HashMap<String, String>();
		// flashSaleType is a String here but an int in doQueryFlashSaleTimeProducts; both reach
		// the map as text, so 3 and "3" give the same entry.
		headers.put("flashSaleType", "" + flashSaleType);
		headers.put("pageSize", "" + pageSize);
		headers.put("currentPageIndex", "" + currentPageIndex);
		Result result = Rest.getInstance().post(service(QueryFlashSaleProducts), headers);
		// 记录日志
		logger.info("doQueryFlashSaleProducts Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 按时间类型获取秒杀商品列表
	 *
	 * @param timeType 时间类型
	 * @param flashSaleType  秒杀类型
	 * @param pageSize 页容量
	 * @param currentPageIndex 页码
	 */
	public Result doQueryFlashSaleTimeProducts(int timeType,int flashSaleType, int pageSize, int currentPageIndex) {
		// This adds timeType to the same keys that doQueryFlashSaleProducts sends; for example,
		// (1, 2, 10, 0) sends timeType=1, flashSaleType=2, pageSize=10 and currentPageIndex=0.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("timeType", "" + timeType);
		headers.put("flashSaleType", "" + flashSaleType);
		headers.put("pageSize", "" + pageSize);
		headers.put("currentPageIndex", "" + currentPageIndex);
		Result result = Rest.getInstance().post(service(QueryFlashSaleTimeProducts), headers);
		// 记录日志
		logger.info("doQueryFlashSaleProducts Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 分页查询产品，商品分类ID为"0"
	 *
	 * @param type
	 * @param pageSize
	 * @param currentPageIndex
	 */
	public Result doQueryProducts(int type, int pageSize, int currentPageIndex) {

		// Delegates with productCategoryId "0", so calls without a category share one request path
		// with calls that have one; for example, (2, 20, 1) becomes (2, "0", 20, 1).
		return doQueryProducts(type, "0", pageSize,
				currentPageIndex);
	}

	/**
	 * 获取活动的产品列表
	 *
	 * @param type
	 *            活动类型
	 * @param productCategoryId
	 *            商品分类ID
	 * @param pageSize
	 * @param currentPageIndex
	 */
	public Result doQueryProducts(int type, String productCategoryId, int pageSize, int currentPageIndex) {

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("type", "" + type);
		// A null productCategoryId becomes the text "null" through the concatenation, not an empty
		// string.
		headers.put("productCategoryId", "" + productCategoryId);
		headers.put("pageSize", "" + pageSize);
		headers.put("currentPageIndex", "" + currentPageIndex);
		Result result = Rest.getInstance().post(service(QueryProducts), headers);
		// 记录日志
		logger.info("doQueryProducts Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;

	}

	/**
	 * 获取团购的产品列表
	 */
	public Result doQueryGroupBuyProducts(int pageSize, int currentPageIndex) {

		Map<String, String> headers = new HashMap<String, String>();
		// String.valueOf and "" + give the same decimal text for an int, so pageSize 20 is sent as
		// "20" either way.
		headers.put("pageSize", String.valueOf(pageSize));
		headers.put("currentPageIndex", "" + currentPageIndex);
		Result result = Rest.getInstance().post(service(QueryGroupBuyProducts), headers);
		// 记录日志
		logger.info("doQueryGroupBuyProducts Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 获取团购的产品列表（默认页容量）
	 */
	public Result doQueryGroupBuyProducts(int currentPageIndex) {

		Map<String, String> headers = new HashMap<String, String>();
		// This sends the same request as the two-argument overload, with the size read from
		// getDefaultPageSize each time it is called.
		headers.put("pageSize", String.valueOf(getDefaultPageSize()));
		headers.put("currentPageIndex", "" + currentPageIndex);
		Result result = Rest.getInstance().post(service(QueryGroupBuyProducts), headers);
		// 记录日志
		logger.info("doQueryGroupBuyProducts Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
