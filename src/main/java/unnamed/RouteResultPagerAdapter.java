/*
 * Builds three RouteResultFragment pages in the fixed order bus, drive, walk, so each page
 * position equals its fragment's route type constant. The list is created once in the constructor
 * and exposed through getFragments, which lets MapNavigationActivity push results to the page for
 * each mode.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priritec.qunongzhuang.map.MapNavigationActivity;

import java.util.ArrayList;

public class RouteResultPagerAdapter extends FragmentPagerAdapter {
    final MapNavigationActivity activity;
    ArrayList<RouteResultFragment> fragments = new ArrayList<>();

    public RouteResultPagerAdapter(MapNavigationActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity=activity;
        RouteResultFragment fragment = new RouteResultFragment();
        fragment.setRouteType(0);
        fragments.add(fragment);
        RouteResultFragment routeResultFragment = new RouteResultFragment();
        routeResultFragment.setRouteType(1);
        fragments.add(routeResultFragment);
        RouteResultFragment routeResultFragment1 = new RouteResultFragment();
        routeResultFragment1.setRouteType(2);
        fragments.add(routeResultFragment1);
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor rather than creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public ArrayList<RouteResultFragment> getFragments() {
        return fragments;
    }

}
