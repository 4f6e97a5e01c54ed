// Stand-in for the AMap search SDK (com.amap.api.services, not served): the one step of a bus path, one ride on one line.
package com.amap.api.services.route;

public class BusStep {
    private final RouteBusLineItem busLine = new RouteBusLineItem("公交直达");

    public RouteBusLineItem getBusLine() {
        return busLine;
    }
}
