// Stand-in for the old AMap location SDK (not served; com.amap.api:location has a later API), a device: reports one fix from system properties qnz.location.lat/lon on the main looper, or 0/0 (a failed fix to the app) without them.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class LocationManagerProxy {
    private final Set<AMapLocationListener> listeners = new HashSet<>();

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) return;
                AMapLocation location = new AMapLocation(LocationProviderProxy.AMapNetwork);
                location.setLatitude(Double.parseDouble(System.getProperty("qnz.location.lat", "0")));
                location.setLongitude(Double.parseDouble(System.getProperty("qnz.location.lon", "0")));
                listener.onLocationChanged(location);
            }
        });
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }
}
