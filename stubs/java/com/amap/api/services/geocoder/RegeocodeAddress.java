// Stand-in for the AMap search SDK (not served): the address a reverse geocode answers.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province = System.getProperty("qnz.geocode.province");
    private final String city = System.getProperty("qnz.geocode.city");
    private final String district = System.getProperty("qnz.geocode.district", "");
    private final String cityCode = System.getProperty("qnz.geocode.citycode", "");

    public String getFormatAddress() {
        return city == null ? null : (province == null ? "" : province) + city + district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
