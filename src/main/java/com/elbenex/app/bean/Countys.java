/*
 * Builds a location record from six values and passes null for the two CountysData arguments this
 * constructor does not take.
 */
package com.elbenex.app.bean;

/**
 * 省/市/县, 同CountysData
 */
public class Countys extends CountysData {

    public Countys(String province, String city, String county, String countyId, String provinceId, String cityId) {
        super(province, city, county, countyId, provinceId, null, null, cityId);
    }
}
