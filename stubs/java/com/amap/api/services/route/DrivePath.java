// Stand-in for the AMap search SDK (com.amap.api.services, not served): a driving path at 40 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DrivePath extends Path {
    DrivePath(LatLonPoint from, LatLonPoint to) {
        super(from, to, 40 / 3.6);
    }

    public List<DriveStep> getSteps() {
        return Collections.singletonList(new DriveStep());
    }
}
