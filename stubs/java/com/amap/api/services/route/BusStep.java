// Stand-in for the AMap search SDK (com.amap.api.services, not served): the one step of a bus path.
package com.amap.api.services.route;

public class BusStep {
    public int describeContents() {
        return 0;
    }
}
