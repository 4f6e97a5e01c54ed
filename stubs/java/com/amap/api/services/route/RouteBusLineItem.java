// Stand-in for the AMap search SDK (com.amap.api.services, not served): the bus line that a bus step rides.
package com.amap.api.services.route;

public class RouteBusLineItem {
    private final String busLineName;

    RouteBusLineItem(String busLineName) {
        this.busLineName = busLineName;
    }

    public String getBusLineName() {
        return busLineName;
    }
}
