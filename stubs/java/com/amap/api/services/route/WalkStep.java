// Stand-in for the AMap search SDK (com.amap.api.services, not served): the one step of a walking path, on no named road.
package com.amap.api.services.route;

public class WalkStep {
    private final float duration;

    WalkStep(float duration) {
        this.duration = duration;
    }

    public String getRoad() {
        return null;
    }

    public float getDuration() {
        return duration;
    }
}
