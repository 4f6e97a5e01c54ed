// Stand-in for the AMap search SDK (not served): a reverse geocode answer.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address = new RegeocodeAddress();

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
