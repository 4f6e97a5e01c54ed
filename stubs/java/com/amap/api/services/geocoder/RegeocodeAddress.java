// Stand-in for the AMap search SDK (not served): the address a reverse geocode answers, that of the nearest city of a small table
// (the cities of the stub server's data and assets/allcity.txt: centre, province, city (empty for a municipality, as AMap gives it), citycode, a district).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeAddress {
    private static final String[][] CITIES = {
            {"39.904", "116.407", "北京市", "", "010", "怀柔区"},
            {"30.274", "120.155", "浙江省", "杭州市", "0571", "西湖区"},
            {"30.573", "104.066", "四川省", "成都市", "028", "郫都区"},
            {"31.299", "120.585", "江苏省", "苏州市", "0512", "吴中区"}};
    private String[] city;

    RegeocodeAddress(LatLonPoint point) {
        double best = Double.MAX_VALUE;
        for (String[] c : CITIES) {
            double dLat = point.getLatitude() - Double.parseDouble(c[0]);
            double dLon = (point.getLongitude() - Double.parseDouble(c[1])) * Math.cos(Math.toRadians(point.getLatitude()));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                city = c;
            }
        }
    }

    public String getFormatAddress() {
        return city[2] + city[3] + city[5];
    }

    public String getProvince() {
        return city[2];
    }

    public String getCity() {
        return city[3];
    }

    public String getCityCode() {
        return city[4];
    }
}
