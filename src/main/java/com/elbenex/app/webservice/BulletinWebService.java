/*
 * Bulletin and article calls: a paged, filtered bulletin query, fetching one bulletin, listing
 * article categories and updating an article's click count. Each posts or gets through the shared
 * Rest instance, then logs with android Log.d under its own tag rather than through the slf4j
 * logger, and returns the Result.
 */
package com.elbenex.app.webservice;

import android.util.Log;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulletinWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory
			.getLogger(BulletinWebService.class);

	public final static String QueryBulletins = op(BulletinWebService.class,
			"QueryBulletins");
	public final static String GetBulletin = op(BulletinWebService.class,
			"GetBulletin");
	public final static String QueryArticleCategoryAllChild = op(
			BulletinWebService.class, "QueryArticleCategoryAllChild");
	public final static String UpdateClickedCountById = op(
			BulletinWebService.class, "UpdateClickedCountById");

	public Result doQueryBulletins(String keyword, String beginDate,
			String endDate, int currentPageIndex) {
		Map<String, String> postData = new HashMap<String, String>();
		// Every filter is sent even when unset, with null mapped to an empty string. Page size
		// comes from getDefaultPageSize, and only the page index is chosen by the caller.
		postData.put("keyword", keyword == null ? "" : keyword);
		postData.put("beginDate", beginDate == null ? "" : beginDate);
		postData.put("endDate", endDate == null ? "" : endDate);
		postData.put("pageSize", String.valueOf(getDefaultPageSize()));
		postData.put("currentPageIndex", String.valueOf(currentPageIndex));
		Result result = Rest.getInstance().post(
				service(QueryBulletins), postData);
		Log.d("doQueryBulletins", "Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	public Result doGetBulletin(String bulletinId) {
		Map<String, String> postData = new HashMap<String, String>();
		// A null id is sent as an empty string.
		postData.put("bulletinId", bulletinId == null ? "" : bulletinId);
		Result result = Rest.getInstance().post(
				service(GetBulletin), postData);
		Log.d("doGetBulletin", "Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryArticleCategoryAllChild() {
		Result result = Rest.getInstance().get(
				service(QueryArticleCategoryAllChild), null);
		// The tag drops the do prefix the other methods here use, so search logs for
		// ArticleCategoryAllChild.
		Log.d("ArticleCategoryAllChild", "Result="
				+ result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doUpdateClickedCountById(String articleId) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("articleId", articleId == null ? "" : articleId);
		Result result = Rest.getInstance().post(
				service(UpdateClickedCountById), postData);
		// The tag is doUpdateClickedCount, shorter than the method name.
		Log.d("doUpdateClickedCount", "Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	

}
