// Stand-in for the AMap search SDK (com.amap.api.services, not served): a route answer, parcelled as its two end points and rebuilt from them.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public abstract class RouteResult implements Parcelable {
    final LatLonPoint start;
    final LatLonPoint target;

    RouteResult(LatLonPoint start, LatLonPoint target) {
        this.start = start;
        this.target = target;
    }

    public LatLonPoint getStartPos() {
        return start;
    }

    public LatLonPoint getTargetPos() {
        return target;
    }

    static LatLonPoint point(Parcel in) {
        return LatLonPoint.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        start.writeToParcel(dest, flags);
        target.writeToParcel(dest, flags);
    }
}
