/*
 * Builds a multi-line text report from an AMap location result, either the fix details or the
 * error code and messages. As a side effect, each successful non-GPS fix stores its province, city
 * and district in one shared static LocationCitys. toLocationCitys reads that stored value, so it
 * returns data only after getLocationStr has handled such a fix.
 */
package com.elbenex.app.api;

import com.amap.api.location.AMapLocation;
import com.elbenex.app.bean.LocationCitys;

public class AMapUtils {

	public static  final int MSG_LOCATION_START = 0;		// 开始定位

	public static  final int MSG_LOCATION_FINISH = 1;	// 定位完成

	public static  final int MSG_LOCATION_STOP = 2;		// 停止定位
	
	public static final String URL_H5LOCATION = "file:///android_asset/location.html";//H5定位页面
	
	
	/**
	 * Shared by every caller. Only getLocationStr writes it and only toLocationCitys reads it, so
	 * the most recent successful non-GPS fix decides its contents.
	 */
	static LocationCitys locationCitys = new LocationCitys();

	/** 根据定位结果返回定位信息的字符串 */
	public synchronized static String getLocationStr(AMapLocation location) {
		if (null == location) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		//errCode等于0代表定位成功，其他的为定位失败
		if (location.getErrorCode() == 0) {
			sb.append("定位成功" + "\n");
			sb.append("定位类型: " + location.getLocationType() + "\n");
			sb.append("经    度    : " + location.getLongitude() + "\n");
			sb.append("纬    度    : " + location.getLatitude() + "\n");
			sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
			sb.append("提供者    : " + location.getProvider() + "\n");
			
			// The provider check ignores case, so "GPS" and "gps" both pick the motion and
			// satellite branch.
			if (location.getProvider().equalsIgnoreCase("gps")) {
				// 以下信息只有提供者是GPS时才会有
				sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
				sb.append("角    度    : " + location.getBearing() + "\n");
				// 获取当前提供定位服务的卫星个数
				sb.append("星    数    : "
						+ location.getSatellites() + "\n");
			} else {
				// 提供者是GPS时是没有以下信息的
				sb.append("国    家    : " + location.getCountry() + "\n");
				sb.append("省            : " + location.getProvince() + "\n");
				sb.append("市            : " + location.getCity() + "\n");
				sb.append("城市编码 : " + location.getCityCode() + "\n");
				sb.append("区            : " + location.getDistrict() + "\n");
				sb.append("区域 码   : " + location.getAdCode() + "\n");
				sb.append("地    址    : " + location.getAddress() + "\n");
				sb.append("兴趣点    : " + location.getPoiName() + "\n");
				
				// Only this branch updates the shared region, so if every fix came from GPS,
				// toLocationCitys still returns null.
				locationCitys.setProvince(location.getProvince());
				locationCitys.setCity(location.getCity());
				locationCitys.setCounty(location.getDistrict());
				
			}
		} else {
			//定位失败
			sb.append("定位失败" + "\n");
			sb.append("错误码:" + location.getErrorCode() + "\n");
			sb.append("错误信息:" + location.getErrorInfo() + "\n");
			sb.append("错误描述:" + location.getLocationDetail() + "\n");
		}
		return sb.toString();
	}
	
	
	

	public static LocationCitys toLocationCitys(){
		// A null or empty province means no region is known yet, and the method returns null.
		// Otherwise it returns the shared instance itself, so later fixes change what the caller
		// holds.
		if(locationCitys.getProvince() != null && locationCitys.getProvince().length()>0){
			return locationCitys;
		}
		return null;
	}







}
