// Stand-in for the AMap search SDK (com.amap.api.services, not served), an outside service: every search answers one straight path, code 0, on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;
    public static final int WalkMultipath = 1;
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The mode, city and night flag are dropped in this stub, while AMap's query keeps them
         * for its search.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private void answer(Runnable r) {
        // With no listener set, nothing is posted. Each calculate method captures the listener at
        // call time, so a listener set later does not get an answer already posted.
        if (listener != null) new Handler(Looper.getMainLooper()).post(r);
    }

    public void calculateBusRouteAsyn(BusRouteQuery q) {
        final OnRouteSearchListener l = listener;
        answer(() -> l.onBusRouteSearched(new BusRouteResult(q.fromAndTo.from, q.fromAndTo.to), 0));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery q) {
        final OnRouteSearchListener l = listener;
        answer(() -> l.onDriveRouteSearched(new DriveRouteResult(q.fromAndTo.from, q.fromAndTo.to), 0));
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery q) {
        final OnRouteSearchListener l = listener;
        answer(() -> l.onWalkRouteSearched(new WalkRouteResult(q.fromAndTo.from, q.fromAndTo.to), 0));
    }
}
