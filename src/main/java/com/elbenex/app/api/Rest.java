/*
 * Sends form-encoded HTTP requests and turns each reply into either a Result or a decoded Bitmap,
 * through one lazily created shared instance. Every call builds a fresh client, but all of them
 * share one in-memory cookie store, so cookies set by one reply are sent with later requests.
 * Login state is read from the "Web.Member" cookie together with a saved flag, and
 * SystemParameter.SP_REQUEST chooses which flag. Network and protocol failures in execute come
 * back as a Result whose code is Integer.MAX_VALUE, while a malformed URL is thrown as an
 * unchecked exception.
 */
package com.elbenex.app.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.JsonHelper;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.CloseableHttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.client.methods.RequestBuilder;
import cz.msebera.android.httpclient.client.protocol.HttpClientContext;
import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类用于与服务端交互
 *
 */
public class Rest {
	private static final Logger logger = LoggerFactory.getLogger(Rest.class);

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static Rest instance = null;// 此类为单例类
	/**
	 * Created on first use and then handed to every client this class builds, which is how session
	 * cookies carry over between requests; it lives in memory only.
	 */
	private CookieStore _cookieStore = null;
	/**
	 * 300000 ms is five minutes, used alike for the socket read, connect and connection-pool
	 * timeouts.
	 */
	private static final int TIME_OUT = 300000;

	public CookieStore getCookieStore() {
		if (_cookieStore == null) {
			_cookieStore = new BasicCookieStore();
		}
		return _cookieStore;
	}

	/**
	 * 根据名称找到cookie
	 *
	 * @param name
	 *            cookie名
	 * @return cookie
	 */
	public Cookie getCookie(String name) {
		// Linear search that returns the first cookie with a matching name; a null name throws
		// NullPointerException as soon as any cookie exists.
		List<Cookie> cookies = getCookieStore().getCookies();
		if (cookies != null && cookies.size() > 0) {
			for (Cookie cookie : cookies) {
				if (name.equals(cookie.getName())) {
					return cookie;
				}
			}
		}
		return null;
	}

	/**
     * 注销
     */
    public void signOut() {
		// Only the saved flag for the current mode is cleared and the cookie stays in the store,
		// but isSignIn also needs the flag, so it reports signed out from here on.
		if (SystemParameter.SP_REQUEST == "2"){
			SPStaticUtils.put("isOldSignIn", false);
		}else {
			SPStaticUtils.put("isNewSignIn", false);
		}

	}

	/**
	 * True only when the cookie exists, the flag for the current mode is set, and the cookie has
	 * not expired now; for example, with SP_REQUEST not "2", an unexpired cookie and isNewSignIn
	 * true, it returns true.
	 */
	public  boolean isSignIn(){
		Cookie cookie = getInstance().getCookie("Web.Member");
		boolean isOldSignIn = SPStaticUtils.getBoolean("isOldSignIn");
		boolean isNewSignIn = SPStaticUtils.getBoolean("isNewSignIn");
		if (SystemParameter.SP_REQUEST == "2") {
			//旧版
			if (cookie != null && isOldSignIn) { //判断cookie是否过期
				// A cookie that has no expiry date counts as not expired here.
				if (cookie.isExpired(new Date())){ //已过期
					return false;
				}else{ //未过期
					return true;
				}
			} else { //已退出
				return false;
			}
		}else{
			//新版
			if (cookie != null && isNewSignIn) { //判断cookie是否过期
				if (cookie.isExpired(new Date())){ //已过期
					return false;
				}else{ //未过期
					return true;
				}
			} else { //已退出
				return false;
			}
		}

	}

	/**
	 * 获取实例
	 *
	 * @return REST 实例
	 */
	public static Rest getInstance() {
		if (instance == null) {
			instance = new Rest();
		}
		return instance;
	}

	/**
	 * 发送HTTP GET请求
	 *
	 * @param url
	 *            请求URL
	 * @return Result 对象
	 */
	public Result get(String url, Map<String, String> params) {
		return execute(false, url, params);
	}

	/**
	 * 发送HTTP POST请求
	 *
	 * @param url
	 *            请求URL
	 * @return Result 对象
	 */
	public Result post(String url, Map<String, String> params) {
		return execute(true, url, params);
	}

	/**
	 * 执行HTTP请求，获取Result对象
	 *
	 * @param isPost
	 *            POST方式
	 * @param url
	 *            请求URL
	 * @param params
	 *            请求参数
	 * @return Result对象
	 */
	private Result execute(boolean isPost, String url,
			Map<String, String> params) {
		CloseableHttpClient httpClient = null;
		CloseableHttpResponse response = null;
		// The start time in milliseconds, used only to pair request log lines with response log
		// lines.
		long runId = System.currentTimeMillis();
		String err = "";
		Result result = new Result();
		// These defaults are what the caller gets when a reply arrives but cannot be parsed as a
		// Result.
		result.setResult(Integer.MAX_VALUE);
		result.setMessage("网络异常!");
		RequestBuilder builder = null;// Request
		URI uri = null;
		HttpUriRequest request = null;
		//设置HTTP参数
		try {
			// A malformed URL is not turned into a failed Result; it is thrown back to the caller
			// wrapped in a RuntimeException.
			uri = new URI(url);
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
            throw new RuntimeException(e1);
        }
		// Each call gets its own client, closed in the finally block; only the cookie store is
		// shared.
		httpClient = HttpClients.custom().setDefaultCookieStore(getCookieStore()).build();
		if (isPost) {// Post
			builder = RequestBuilder.post().setUri(uri);
		} else {// Get
			builder = RequestBuilder.get().setUri(uri);
		}
		// The mallType and client pairs go out only when the caller passes at least one parameter;
		// a null or empty map sends neither.
		if (params != null && params.size() > 0) {// 参数
			List<NameValuePair> param = new ArrayList<NameValuePair>(
					params.size());
			//添加请求大类标识"mallType"

			param.add(new BasicNameValuePair("mallType",SystemParameter.SP_REQUEST));

			param.add(new BasicNameValuePair("client","2"));


				// Caller parameters come after the two fixed pairs, so a caller key named mallType
				// or client is sent twice.
				for (Map.Entry<String, String> p : params.entrySet()) {
					param.add(new BasicNameValuePair(p.getKey(), p
							.getValue()));
				}
			if (ApiConfig.DEBUG) {// Debug打出参数
				logger.info("Rest Req_{}.URL= {}", runId, url);
				logger.info(">>Parameters start>>");
				for (NameValuePair p : param) {
					logger.info("{}={}", p.getName(), p.getValue());
				}
				logger.info("<<Parameters end.<<");
			}
			try {
				// UTF-8 is a charset every Java platform must support, so this catch should not
				// run; if it did, the request would go without a body.
				builder.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		} else {
			if (ApiConfig.DEBUG) {// Debug打出URL
				logger.info("Rest Req_{}.URL= {} ", runId, url);
			}
		}
		request = builder.build();

		//发送HTTP请求,返回Result对象
		byte[] resultContent = null;
		try {
			//设置超时
			RequestConfig requestConfig = RequestConfig.custom()
					.setSocketTimeout(TIME_OUT).setConnectTimeout(TIME_OUT)
					.setConnectionRequestTimeout(TIME_OUT).build();
			HttpClientContext context = HttpClientContext.create();
			context.setRequestConfig(requestConfig);

			// The context carries the timeouts, so they apply to this request only.
			response = httpClient.execute(request, context);

			int status = response.getStatusLine().getStatusCode();// 状态码
			HttpEntity resEntity = response.getEntity();// Response
			if (resEntity != null) {
				// The whole body is read into memory.
				resultContent = EntityUtils.toByteArray(resEntity);// 返回流文件
			}
			if (resultContent != null) {
				// The raw body is kept even for non-2xx replies so that the error message below
				// can include it.
				result.setResponse(resultContent);
			}
			if (ApiConfig.DEBUG) {// Debug打出Response Content
				logger.info("Rest Response_{}.Content = {}",runId, ApiConfig.convert(resultContent));
			}
			Log.i("TAG", "status = " + status);
			// Only 2xx replies are parsed; a 404, for example, keeps code Integer.MAX_VALUE and
			// gets the message "错误:404\n内容:" followed by the body.
			if (status >= HttpStatus.SC_OK
					&& status < HttpStatus.SC_MULTIPLE_CHOICES) {// 成功
				// 将JSON字符串转换为Result对象
				Result r = JsonHelper.asBean(Result.class, resultContent);
				// When parsing gives null, the default code and message stay in place, but the
				// response bytes set above are kept.
				if (r != null) {
					result.setResult(r.getResult());
					result.setMessage(r.getMessage());
					result.setRecordcount(r.getRecordcount());
					result.setResponse(resultContent);
				}
			} else {// Server error.
				result.setMessage(String.format("错误:%s\n内容:%s",
						status, ApiConfig.convert(result.getResponse())));
			}
		} catch (SocketTimeoutException e) {
			// This catch has to come before the IOException one because SocketTimeoutException is
			// a subclass of it; the fresh Result drops any body already read.
			result = new Result();
			result.setResult(Integer.MAX_VALUE);
			result.setMessage("网络连接异常!");
		} catch (ClientProtocolException e) {
			// A non-empty err makes the finally block replace the result; an exception with a null
			// message leaves err null, so the default "网络异常!" result is returned instead.
			err = e.getMessage();
			e.printStackTrace();
		} catch (IOException e) {
			err = e.getMessage();
			e.printStackTrace();
		} finally {
			// 释放Request连接
			try {
				// The response is closed before the client, each in its own try, so a failure
				// closing one still lets the other close.
				if (response != null) {
					response.close();
				}
			} catch (IOException e) {
				if (ApiConfig.DEBUG)
					e.printStackTrace();
			}
			try {
				if (httpClient != null) {
					httpClient.close();
				}
			} catch (IOException e) {
				if (ApiConfig.DEBUG)
					e.printStackTrace();
			}
			// This runs after cleanup, so a caught protocol or I/O error always ends as a fresh
			// failure Result with no body.
			if (err != null && err.length() > 0) {
				result = new Result();
				result.setResult(Integer.MAX_VALUE);
				result.setMessage("网络连接异常!");
			}
		}
		return result;
	}

	//-------------------------------------------------------------------------------------------------------------
	public Bitmap getImg(String url, Map<String, String> params) {
		// Images are always fetched with GET.
		return executeImg(false,url,params);
	}

	/**
	 * Follows the same path as execute, but without the mallType and client pairs and without
	 * checking the status code, so any reply body is decoded as an image.
	 */
	private Bitmap executeImg(boolean isPost, String url,
						   Map<String, String> params) {
		CloseableHttpClient httpClient = null;
		CloseableHttpResponse response = null;
		long runId = System.currentTimeMillis();
		String err = "";
		Result result = new Result();
		result.setResult(Integer.MAX_VALUE);
		result.setMessage("网络异常!");

		RequestBuilder builder = null;// Request
		URI uri = null;
		HttpUriRequest request = null;
		Bitmap mBitmap = null;
		//设置HTTP参数
		try {
			uri = new URI(url);
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
			throw new RuntimeException(e1);
		}

		httpClient = HttpClients.custom().setDefaultCookieStore(getCookieStore()).build();

		if (isPost) {// Post
			builder = RequestBuilder.post().setUri(uri);
		} else {// Get
			builder = RequestBuilder.get().setUri(uri);
		}
		if (params != null && params.size() > 0) {// 参数
			List<NameValuePair> param = new ArrayList<NameValuePair>(
					params.size());

			for (Map.Entry<String, String> p : params.entrySet()) {
				param.add(new BasicNameValuePair(p.getKey(), p
						.getValue()));

			}
			if (ApiConfig.DEBUG) {// Debug打出参数
				logger.info("Rest Req_{}.URL= {}", runId, url);
				logger.info(">>Parameters start>>");
				for (NameValuePair p : param) {
					logger.info("{}={}", p.getName(), p.getValue());
				}
				logger.info("<<Parameters end.<<");
			}
			try {
				builder.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		} else {
			if (ApiConfig.DEBUG) {// Debug打出URL
				logger.info("Rest Req_{}.URL= {} ", runId, url);
			}
		}
		request = builder.build();

		//发送HTTP请求,返回图片
		byte[] resultContent = null;
		try {
			//设置超时
			RequestConfig requestConfig = RequestConfig.custom()
					.setSocketTimeout(TIME_OUT).setConnectTimeout(TIME_OUT)
					.setConnectionRequestTimeout(TIME_OUT).build();
			HttpClientContext context = HttpClientContext.create();
			context.setRequestConfig(requestConfig);

			response = httpClient.execute(request, context);

			HttpEntity resEntity = response.getEntity();// Response
			if (resEntity != null) {
				resultContent = EntityUtils.toByteArray(resEntity);// 返回流文件
			}
			if (resultContent != null) {
				// BitmapFactory gives null when the bytes are not a decodable image, for example
				// an HTML error page.
				mBitmap = BitmapFactory.decodeByteArray(resultContent,0,resultContent.length);
			}

		} catch (SocketTimeoutException e) {
			result = new Result();
			result.setResult(Integer.MAX_VALUE);
			result.setMessage("网络连接异常!");
		} catch (ClientProtocolException e) {
			err = e.getMessage();
			e.printStackTrace();
		} catch (IOException e) {
			err = e.getMessage();
			e.printStackTrace();
		} finally {
			// 释放Request连接
			try {
				if (response != null) {
					response.close();
				}
			} catch (IOException e) {
				if (ApiConfig.DEBUG)
					e.printStackTrace();
			}
			try {
				if (httpClient != null) {
					httpClient.close();
				}
			} catch (IOException e) {
				if (ApiConfig.DEBUG)
					e.printStackTrace();
			}
			if (err != null && err.length() > 0) {
				result = new Result();
				result.setResult(Integer.MAX_VALUE);
				result.setMessage("网络连接异常!");
			}
		}
		// Null when the request failed, the body was empty, or the body was not an image.
		return mBitmap;
	}





}
