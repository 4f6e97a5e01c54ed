/*
 * Shows the route options for one travel mode, chosen by routeType, with a loading view until a
 * result arrives and an empty view when the result is null. The owner calls setRouteType before
 * use, clearResults before a new search, and then the show method for its mode, which builds a
 * fresh RouteResultAdapter holding only that result. Tapping a row opens RouteResultMapActivity
 * with the fragment's whole result and its type.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.map.RouteResultMapActivity;

public class RouteResultFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * These values are also the page positions in RouteResultPagerAdapter and the routeType that
     * RouteResultAdapter reads.
     */
    public static final int ROUTE_TYPE_BUS = 0;
    public static final int ROUTE_TYPE_DRIVE = 1;
    public static final int ROUTE_TYPE_WALK = 2;
    private LoadingView loadingView;
    private LinearLayout emptyView;
    private RouteResultAdapter adapter;
    private View resultView;
    private ListView routeList;
    /**
     * Package-visible so RouteResultAdapter can read which result to show.
     */
    int routeType;

    private Parcelable getRouteResultForType(int type) {
        // Any type other than bus or drive is treated as walk.
        return type == ROUTE_TYPE_BUS ? adapter.getBusResult() :
                (type == ROUTE_TYPE_DRIVE ? adapter.getDriveResult() : adapter.getWalkResult());
    }

    public void clearResults() {
        // Resets to the look of a new view: results visible, empty view hidden, spinner running.
        resultView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.startLoading();
        // The adapter is null until the first show call, and then there is nothing to clear.
        if (adapter != null) {
            adapter.clearResults();
        }
    }

    public void setRouteType(int type) {
        this.routeType = type;

    }

    public void showBusResult(BusRouteResult result) {
        // Every outcome ends the loading state before deciding what to show.
        loadingView.stopLoading();
        if (result == null) {
            Log.i(getClass().getSimpleName(), "bus result null");
            resultView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // A new adapter is built for each result, so any earlier result is dropped.
            adapter = new RouteResultAdapter(this);
            adapter.setBusResult(result);
            routeList.setAdapter(adapter);
        }
    }

    public void showDriveResult(DriveRouteResult result) {
        loadingView.stopLoading();
        if (result == null) {
            Log.i(getClass().getSimpleName(), "drive result null");
            resultView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter = new RouteResultAdapter(this);
            adapter.setDriveResult(result);
            routeList.setAdapter(adapter);
        }
    }

    public void showWalkResult(WalkRouteResult result) {
        loadingView.stopLoading();
        if (result == null) {
            Log.i(getClass().getSimpleName(), "walk result null");
            resultView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter = new RouteResultAdapter(this);
            adapter.setWalkResult(result);
            routeList.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_result, container, false);
        resultView = view.findViewById(R.id.router_result_view);
        loadingView = (LoadingView) view.findViewById(R.id.loading_view);
        // Loading starts with the view, so the fragment shows a spinner until a show call; the
        // show and clear methods use these views and must not run before onCreateView.
        loadingView.startLoading();
        routeList = (ListView) view.findViewById(R.id.route_list);
        emptyView = (LinearLayout) view.findViewById(R.id.error_view);
        routeList.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), RouteResultMapActivity.class);
        // Rows exist only after a show call has set the adapter, so the result is available here;
        // the clicked position is not passed, only the whole result and its type.
        Parcelable parcelable = getRouteResultForType(routeType);
        intent.putExtra("result", parcelable);
        intent.putExtra("type", routeType);
        startActivity(intent);
    }
}
