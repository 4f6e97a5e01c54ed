// Stand-in for the old AMap location SDK (not served; com.amap.api:location has a later API).
package com.amap.api.location;

public class LocationProviderProxy {
    public static final String AMapNetwork = "lbs";
}
