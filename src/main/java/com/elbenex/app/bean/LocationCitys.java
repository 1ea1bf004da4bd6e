package com.elbenex.app.bean;

/**
 * 定位所在的省/市/县, 同CountysData
 */
public class LocationCitys extends CountysData {
}
