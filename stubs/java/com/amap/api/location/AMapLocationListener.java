// Stand-in for the old AMap location SDK (not served; com.amap.api:location has a later API).
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
