// Stand-in for the AMap search SDK (com.amap.api.services, not served): a walk route answer with one path.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class WalkRouteResult extends RouteResult {
    private final List<WalkPath> paths;

    WalkRouteResult(LatLonPoint start, LatLonPoint target) {
        super(start, target);
        // getPaths always holds one path built from start and target, unlike the AMap SDK, whose
        // paths come from its route search.
        paths = Collections.singletonList(new WalkPath(start, target));
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public static final Creator<WalkRouteResult> CREATOR = new Creator<WalkRouteResult>() {
        @Override
        public WalkRouteResult createFromParcel(Parcel in) {
            return new WalkRouteResult(point(in), point(in));
        }

        @Override
        public WalkRouteResult[] newArray(int size) {
            return new WalkRouteResult[size];
        }
    };
}
