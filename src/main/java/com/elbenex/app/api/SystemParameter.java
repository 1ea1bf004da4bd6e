/*
 * Gathers app-wide constants: preference keys, order and member type codes, request kind codes and
 * API base URLs taken from ApiConfig. It also has two mutable static fields that last as long as
 * the process.
 */
package com.elbenex.app.api;

public class SystemParameter {

	public static final String IS_NEW_SIGNIN = "isNewSignIn";
	public static final String IS_OLD_SIGNIN = "isOldSignIn"; 
	
	public static final String SP_NEW_WELFARESHOW = "welfareShow";
	public static final String SP_OLD_WELFARESHOW = "oldwelfareShow";
	
	
	
	public static final int SP_LayoutLoadingTime = 300;
	public static final int SP_ProductCategoryId = 0x000C;
	public final static  int SP_PickGoodOrderType = 0x0008;
	public final static  int SP_TuoKeBaoOrderType = 0x0009;
	public final static  int SP_LimitedSaleType = 0x0010;
	public final static  int SP_ShopOrderType = 0x0040;
	/**
	 * This value and SP_VIPUpgradeMemberType are both 4, so a check on the value alone cannot tell
	 * them apart.
	 */
	public final static  int SP_RenewalType = 0x0004;
	public final static  int SP_VIPUpgradeMemberType = 0x0004;
	public final static  int SP_RegisterMemberType = 0x0001;

	/**
	 * These order-type codes are Strings, not ints like the codes above, so compare them with
	 * equals.
	 */
	public final static String SP_RegisterProductListOrderType = "100";
	public final static String SP_RenewaProductListOrderType = "4";
	public final static  int SP_RegisterMemberAmount = 0;
	public final static  int SP_UpgradeMemberType = 0x0002;
	public final static  int SP_UpgradeMemberAmount = 0;


 
	public static final String SP_API_URL = ApiConfig.SP_API_URL;
	public static final String SP_API_URL_MALL = ApiConfig.SP_API_URL_MALL;

	public static final String SP_REQUEST_MALL = "1";
	public static final String SP_REQUEST_SELLER = "2";
	public static final String SP_REQUEST_MALL_ORDER_TYPE = "256";

	/**
	 * Not final, so any code may reassign it, and every reader sees the change. It starts empty.
	 */
	public static String SP_REQUEST = "";

	public static final String SP_USERNAME_MALL = "SP_USERNAME_MALL";
	public static final String SP_USERPSW_MALL = "SP_USERPSW_MALL";

	/**
	 * Mutable and shared like SP_REQUEST, with a starting value of 0.
	 */
	public static int SP_USERNAME_PWD = 0 ;

}
