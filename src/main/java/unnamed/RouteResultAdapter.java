/*
 * Lists the route options for one RouteResultFragment as one two-line row per path of the bus,
 * drive or walk result it holds. The fragment's routeType decides which stored result getCount and
 * getView read, so the stored result and the type must agree. The first line names the route (bus
 * lines, or up to two roads) and the second shows duration and distance, shrunk to 0.75 size and
 * tinted with the route_detail_text color.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

class RouteResultAdapter extends BaseAdapter {
    final RouteResultFragment fragment;
    /**
     * RouteResultFragment calls only the setter that matches its type, so the other two results
     * stay null.
     */
    BusRouteResult busResult;
    DriveRouteResult driveResult;
    WalkRouteResult walkResult;

    RouteResultAdapter(RouteResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Appends the meter unit to the float as printed, so 1200.0f gives "1200.0米".
     */
    private String formatDistance(float distance) {
        return distance + "米";
    }

    private String formatDuration(long duration) {
        // Treats duration as seconds: 3725 gives 1 hour and 125 / 60 = 2 minutes, "1小时2分钟"; zero
        // parts are dropped, so anything under 60 seconds gives an empty string.
        long hour = duration / 3600;
        long min = duration % 3600 / 60;
        return (hour == 0 ? "" : hour + "小时") + (min == 0 ? "" : min + "分钟");
    }

    public WalkRouteResult getWalkResult() {
        return walkResult;
    }

    public void setBusResult(BusRouteResult busResult) {
        this.busResult = busResult;
    }

    public void setDriveResult(DriveRouteResult driveResult) {
        this.driveResult = driveResult;
    }

    public void setWalkResult(WalkRouteResult walkResult) {
        this.walkResult = walkResult;
    }

    public DriveRouteResult getDriveResult() {
        return driveResult;
    }

    public BusRouteResult getBusResult() {
        return busResult;
    }

    /**
     * Nulls all three results, so getCount returns 0 and the list empties after the notify.
     */
    public void clearResults() {
        if (busResult != null) {
            busResult = null;
        }
        if (driveResult != null) {
            driveResult = null;
        }
        if (walkResult != null) {
            walkResult = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The bus or drive count applies only when the type matches and that result has paths;
        // every other case falls to the walk result's path count, or 0 when it is null or empty.
        return fragment.routeType == RouteResultFragment.ROUTE_TYPE_BUS && busResult != null && ListUtils.isNotEmpty(busResult.getPaths())
                ? busResult.getPaths().size() :
                fragment.routeType == RouteResultFragment.ROUTE_TYPE_DRIVE && driveResult != null && ListUtils.isNotEmpty(driveResult.getPaths())
                        ? driveResult.getPaths().size()
                        : walkResult != null && ListUtils.isNotEmpty(walkResult.getPaths()) ? walkResult.getPaths().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item objects; the fragment handles clicks from its own stored result.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row view is inflated on each call.
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_route_result, null);
        switch (fragment.routeType) {
            case RouteResultFragment.ROUTE_TYPE_BUS:

                // The position indexes straight into the path list that getCount counted.
                BusPath path = busResult.getPaths().get(position);
                String t = "";
                for (BusStep step : path.getSteps()) {
                    // A step without a bus line is shown as walking, and each name gets a trailing
                    // dash.
                    t += step.getBusLine() == null ? "步行" : step.getBusLine().getBusLineName();
                    t += "-";
                }
                // Drops the final dash, so walk, line A, walk gives "步行-A-步行". The path needs at
                // least one step, because an empty string would make the end index -1.
                tv.setText(t.substring(0, t.length() - 1));
                tv.append("\n");
                tv.append(TextSpanUtils.applyColorSpan(
                        TextSpanUtils.resizeText(formatDuration(path.getDuration()) + " ｜ "
                                + formatDistance(path.getDistance()) + " | " + formatDistance(path.getWalkDistance()),
                                0.75f), fragment.getResources().getColor(R.color.route_detail_text)));
                break;
            case RouteResultFragment.ROUTE_TYPE_DRIVE:
                DrivePath pathDrive = driveResult.getPaths().get(position);
                String drivePaths = "";
                String driveConnect = null;
                for (DriveStep step : pathDrive.getSteps()) {
                    // Steps with no road name are skipped entirely.
                    if (step.getRoad() == null) {
                        continue;
                    }
                    // The first named road starts the text with "途径"; the next named road is
                    // appended with "和" and the loop stops, so at most two roads appear, and a
                    // path with no named roads gives an empty first line.
                    if (TextUtils.isEmpty(driveConnect)) {
                        driveConnect = step.getRoad();
                        drivePaths = "途径 " + driveConnect;
                    } else {
                        if (TextUtils.isEmpty("")) {
                            drivePaths += " 和 " + step.getRoad();
                            break;
                        }
                    }
                }
                tv.setText(drivePaths);
                tv.append("\n");
                tv.append(TextSpanUtils.applyColorSpan(
                        TextSpanUtils.resizeText(formatDuration(pathDrive.getDuration()) + " ｜ " + formatDistance(pathDrive.getDistance()), 0.75f),
                        fragment.getResources().getColor(R.color.route_detail_text)));
                break;
            case RouteResultFragment.ROUTE_TYPE_WALK:
                WalkPath pathWalk = walkResult.getPaths().get(position);
                String walkPaths = "";
                String walkConnect = null;
                for (WalkStep step : pathWalk.getSteps()) {
                    if (step.getRoad() == null) {
                        continue;
                    }
                    // Walk rows follow the same two-road rule as drive rows.
                    if (TextUtils.isEmpty(walkConnect)) {
                        walkConnect = step.getRoad();
                        walkPaths = "途径 " + walkConnect;
                    } else {
                        if (TextUtils.isEmpty("")) {
                            walkPaths += " 和 " + step.getRoad();
                            break;
                        }
                    }
                }
                tv.setText(walkPaths);
                tv.append("\n");
                tv.append(TextSpanUtils.applyColorSpan(
                        TextSpanUtils.resizeText(formatDuration(pathWalk.getDuration()) + " ｜ " + formatDistance(pathWalk.getDistance()), 0.75f),
                        fragment.getResources().getColor(R.color.route_detail_text)));
                break;
        }
        return tv;
    }
}
