// Stand-in for the AMap search SDK (com.amap.api.services, not served): a bus route answer with one path.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class BusRouteResult extends RouteResult {
    private final List<BusPath> paths;

    BusRouteResult(LatLonPoint start, LatLonPoint target) {
        super(start, target);
        paths = Collections.singletonList(new BusPath(start, target));
    }

    public List<BusPath> getPaths() {
        return paths;
    }

    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        @Override
        public BusRouteResult createFromParcel(Parcel in) {
            // This rebuilds one straight path from both points, while AMap's result parcels the
            // paths it found.
            return new BusRouteResult(point(in), point(in));
        }

        @Override
        public BusRouteResult[] newArray(int size) {
            return new BusRouteResult[size];
        }
    };
}
