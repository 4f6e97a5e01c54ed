// Stand-in for the old AMap location SDK (not served; com.amap.api:location has a later API): a fix is a plain Location.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(String provider) {
        super(provider);
    }
}
