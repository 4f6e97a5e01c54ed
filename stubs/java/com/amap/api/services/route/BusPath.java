// Stand-in for the AMap search SDK (com.amap.api.services, not served): a bus path at 20 km/h, no walking part.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class BusPath extends Path {
    BusPath(LatLonPoint from, LatLonPoint to) {
        super(from, to, 20 / 3.6);
    }

    public List<BusStep> getSteps() {
        return Collections.singletonList(new BusStep());
    }

    public float getWalkDistance() {
        return 0;
    }
}
