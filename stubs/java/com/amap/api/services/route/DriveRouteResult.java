// Stand-in for the AMap search SDK (com.amap.api.services, not served): a drive route answer with one path.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult extends RouteResult {
    private final List<DrivePath> paths;

    DriveRouteResult(LatLonPoint start, LatLonPoint target) {
        super(start, target);
        paths = Collections.singletonList(new DrivePath(start, target));
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public static final Creator<DriveRouteResult> CREATOR = new Creator<DriveRouteResult>() {
        @Override
        public DriveRouteResult createFromParcel(Parcel in) {
            // This rebuilds one straight driving path from both points, while AMap's result
            // parcels the paths it found.
            return new DriveRouteResult(point(in), point(in));
        }

        @Override
        public DriveRouteResult[] newArray(int size) {
            return new DriveRouteResult[size];
        }
    };
}
