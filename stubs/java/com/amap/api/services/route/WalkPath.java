// Stand-in for the AMap search SDK (com.amap.api.services, not served): a walking path at 4.5 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class WalkPath extends Path {
    WalkPath(LatLonPoint from, LatLonPoint to) {
        super(from, to, 4.5 / 3.6);
    }

    public List<WalkStep> getSteps() {
        return Collections.singletonList(new WalkStep(getDuration()));
    }
}
