/*
 * Holds process-wide static settings for the networking code: a debug switch that gates request
 * and response logging, two base URLs, a settable current host, and a settable page size. All of
 * these fields are static, so a change made by any caller is seen by every later reader.
 */
package com.elbenex.app.api;

/**
 * Access interface configuration
 *
 */
public class ApiConfig {

	/**
	 * DEBUG模式
	 * true:表示调试环境  false:表示生产环境
	 */
	public static boolean DEBUG = true;


	public static final long LIVE_SDK_APP_ID = 0L;

	public final static String SP_API_URL = "http://newapp.service-a.example";
	public static final String SP_API_URL_MALL = "http://app.service-b.example";

	public static int MINI_PROGRAM_TYPE;


	public static final String OLD_PACKAGE = "com.elbenex.app";
	public static final String NEW_PACKAGE = "com.yaozhuang.app";


	private static String host = SP_API_URL_MALL;
	public static String getHost() {
		return host;
	}
	public static void setHost(String host) {
		ApiConfig.host = host;
	}

	private static String oldHost = SP_API_URL;
	public static String getOldHost() {
		// Gives an empty string instead of null, so callers can build URLs without a null check.
		return oldHost == null ? "" : oldHost;
	}

	/**
	 * 将字节数组转换成字符串
	 * 如果对象为空，则返回null
	 * @param bytes 传入服务端返回数据
	 * @return 服务端数据转成字符串
	 */
	public final static String convert(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		// Decodes with the platform default charset, not a fixed one.
		return new String(bytes);
	}

	public static int PAGE_SIZE = 10;
	public static void setPageSize(int PAGE_SIZE) {
		ApiConfig.PAGE_SIZE = PAGE_SIZE;
	}

}
