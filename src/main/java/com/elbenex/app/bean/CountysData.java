/*
 * Mutable holder for one county record: province, city and county names with their ids, plus
 * ShopLimited and ShopOpened values. Every value is kept as an unchecked String, set through the
 * full constructor or the setters and read back through getters.
 */
package com.elbenex.app.bean;

public class CountysData {

    private String Province;
    private String City;
    private String County;
    private String CountyId;
    private String ProvinceId;
    private String ShopLimited;
    private String ShopOpened;
    private String CityId;
    /**
     * Arguments are positional and cityId comes last, after shopOpened, so callers must pass them
     * in this order rather than grouping each name with its id.
     */
    public CountysData(String province, String city, String county, String countyId, String provinceId, String shopLimited, String shopOpened, String cityId) {
        Province = province;
        City = city;
        County = county;
        CountyId = countyId;
        ProvinceId = provinceId;
        ShopLimited = shopLimited;
        ShopOpened = shopOpened;
        CityId = cityId;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public CountysData() {
    }

    public String getProvince() {
        return Province;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the parameter would be
     * assigned to itself and the field would stay unchanged.
     */
    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public String getCountyId() {
        return CountyId;
    }

    public void setCountyId(String CountyId) {
        this.CountyId = CountyId;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    /**
     * Stored as text without parsing, so any numeric check falls to the caller.
     */
    public String getShopLimited() {
        return ShopLimited;
    }

    public void setShopLimited(String ShopLimited) {
        this.ShopLimited = ShopLimited;
    }

    public String getShopOpened() {
        return ShopOpened;
    }

    public void setShopOpened(String ShopOpened) {
        this.ShopOpened = ShopOpened;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "CountysData [Province=" + Province + ", City=" + City
                + ", County=" + County + ", CountyId=" + CountyId
                + ", ProvinceId=" + ProvinceId + ", ShopLimited=" + ShopLimited
                + ", ShopOpened=" + ShopOpened + ", CityId=" + CityId + "]";
    }
}
