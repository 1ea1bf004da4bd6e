/*
 * Client for media material: saving a material record, paging through a member's materials and
 * sending image or video updates. Every call is a POST through the shared Rest instance with a map
 * of text values, followed by a log of the result code and message. Each method returns the Result
 * unchanged.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 素材相关服务
 *
 */
public class SourceMaterialWebService extends BaseWebService {
    private static final Logger logger = LoggerFactory.getLogger(SourceMaterialWebService.class);
    public static final String Save = op(SourceMaterialWebService.class, "Save");
    public static final String Query = op(SourceMaterialWebService.class,"Query");
    public static final String UpdateImg = op(SourceMaterialWebService.class,"UpdateImg");
    public static final String UpdateVideo = op(SourceMaterialWebService.class,"UpdateVideo");

    public Result doUpdateImg(String images){

        Map<String, String> params = new HashMap<String, String>();
        params.put("images",images );
        Result result = Rest.getInstance().post(service(UpdateImg), params);
        logger.info("doUpdateImg Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
    /**
     * The video update sends its payload under the key "images", the same key doUpdateImg uses.
     * Only the operation address tells the two calls apart.
     */
    public Result doUpdateVideo(String images){

        Map<String, String> params = new HashMap<String, String>();
        params.put("images",images );
        Result result = Rest.getInstance().post(service(UpdateVideo), params);
        logger.info("doUpdateVideo Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
    /**
     * The request string is posted as given under "request". Unlike the order saves, there is no
     * null default here.
     */
    public Result doSave(String request) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("request", request);
		Result result = Rest.getInstance().post(service(Save), params);
		logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Uses a raw Map and the fixed ApiConfig.PAGE_SIZE rather than getDefaultPageSize. Ints are
	 * turned into text by string concatenation, e.g. page 1 becomes "1", and null filters are put
	 * as they are.
	 */
	public Result doQuery(String memberCode,String isValid,String isAudited,int currentPageIndex) {
    	Map map = new HashMap();
		map.put("memberCode", memberCode);
		map.put("isValid", isValid);
		map.put("isAudited", isAudited);
		map.put("pageSize", ""+ ApiConfig.PAGE_SIZE);
		map.put("currentPageIndex", ""+currentPageIndex);

		Result result = Rest.getInstance().post(service(Query), map);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
