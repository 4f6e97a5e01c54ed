/*
 * Reads the route reply and its type from the intent, sets the title from the type, then marks
 * start and end and draws a straight blue line between them. The camera is only moved once the map
 * reports loaded, using the two points kept in fields by onCreate. Without a "result" extra the
 * title is still set but nothing is drawn.
 */
package com.priritec.qunongzhuang.map;

import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteResult;

import unnamed.RouteResultFragment;

/**
 * One route on the map, opened from a row of the route list: extra "result" is the bus, drive or
 * walk answer and "type" its RouteResultFragment.ROUTE_TYPE_*. Start and end get markers and a
 * line joins them.
 */
public class RouteResultMapActivity extends BasicMapActivity {

    /**
     * Set only in onCreate; onMapLoaded uses null here to mean there is nothing to frame.
     */
    private LatLng start;
    private LatLng end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "type" falls back to the bus title; any value that is neither bus nor drive
        // gets the walking title.
        int type = getIntent().getIntExtra("type", RouteResultFragment.ROUTE_TYPE_BUS);
        setTitleText(type == RouteResultFragment.ROUTE_TYPE_BUS ? "公交路线"
                : type == RouteResultFragment.ROUTE_TYPE_DRIVE ? "驾车路线" : "步行路线");
        RouteResult result = getIntent().getParcelableExtra("result");
        // Returning early leaves start null, so onMapLoaded skips the camera move.
        if (result == null) {
            return;
        }
        start = toLatLng(result.getStartPos());
        end = toLatLng(result.getTargetPos());
        contentLayout.addMarker(new MarkerOptions().position(start).title("起点"));
        contentLayout.addMarker(new MarkerOptions().position(end).title("终点"));
        // The line joins only the two endpoints, not the steps of the route.
        contentLayout.addPolyline(new PolylineOptions().add(start, end).color(Color.BLUE).width(8f));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    @Override
    public void onMapLoaded() {
        // Bounds are built from both points with 50 px padding, so both markers fit on screen.
        if (start != null) {
            contentLayout.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder().include(start).include(end).build(), 50));
        }
    }
}
