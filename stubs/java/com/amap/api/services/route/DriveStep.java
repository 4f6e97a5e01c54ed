// Stand-in for the AMap search SDK (com.amap.api.services, not served): the one step of a driving path, on no named road.
package com.amap.api.services.route;

public class DriveStep {
    public String getRoad() {
        return null;
    }
}
