// Stand-in for the AMap search SDK (not served): a straight path; distance = great-circle distance of the end points, duration = distance at the mode's speed.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class Path {
    private final float distance;
    private final long duration;

    Path(LatLonPoint from, LatLonPoint to, double metresPerSecond) {
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        distance = (float) (2 * 6371000 * Math.asin(Math.sqrt(a)));
        duration = Math.round(distance / metresPerSecond);
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
