/*
 * setUp puts the app's own position at 40.400, 116.680 and opens StorePositionMap for a store
 * 0.005° further north and 0.001° further east, roughly 0.56 km away. Each route button starts
 * MapNavigationActivity, whose pager holds one tab per mode: bus 0, drive 1, walk 2.
 */
package com.priritec.qunongzhuang.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.services.route.BusRouteResult;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RouteResultFragment;
import unnamed.RouteResultPagerAdapter;

/** C6: a store's position, the walking time, the bus / drive / walk routes and one route on the map. */
@RunWith(RobolectricTestRunner.class)
public class StorePositionMapTest {
    private StorePositionMap map;

    @Before
    public void setUp() {
        Backend.start();
        QNZApplication app = (QNZApplication) RuntimeEnvironment.getApplication();
        // The device position is set on the application object, while the store's position goes
        // into the intent as decimal strings.
        app.setLatitude(40.400);
        app.setLongitude(116.680);
        Intent intent = new Intent(app, StorePositionMap.class).putExtra("lat", "40.405").putExtra("lon", "116.681")
                .putExtra("position", "雁栖镇柏崖厂村18号").putExtra("storeName", "雁栖湖农家院");
        map = Robolectric.buildActivity(StorePositionMap.class, intent).setup().get();
    }

    private MapNavigationActivity routesBy(int button) {
        map.findViewById(button).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        // The routes screen is built from whatever intent the click just started.
        return Robolectric.buildActivity(MapNavigationActivity.class, next).setup().get();
    }

    private static ViewPager pager(MapNavigationActivity routes) {
        return (ViewPager) routes.findViewById(R.id.pager);
    }

    @Test
    public void busRouteFromTheStoreMapOpensOnTheMap() {
        TextView walk = (TextView) map.findViewById(R.id.walkText);
        // Any digit in the walk text means the walking time has been filled in.
        Backend.waitUntil(() -> walk.getText().toString().matches(".*\\d+.*"));

        MapNavigationActivity routes = routesBy(R.id.byBus);
        // The title must both read 查看路线 and be on screen.
        assertTrue("查看路线".contentEquals(routes.titleView.getText()) && routes.titleView.getGlobalVisibleRect(new Rect()));
        assertEquals(0, pager(routes).getCurrentItem());
        // The bus tab is the adapter's first fragment, and its list fills asynchronously.
        RouteResultFragment bus = ((RouteResultPagerAdapter) pager(routes).getAdapter()).getFragments().get(0);
        ListView list = (ListView) bus.getView().findViewById(R.id.route_list);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        // Only the row's first line, split on newlines, is compared.
        assertEquals("公交直达", row.getText().toString().split("\n")[0]);
        list.performItemClick(row, 0, 0);

        Intent onMap = shadowOf(routes).getNextStartedActivity();
        assertEquals(RouteResultMapActivity.class.getName(), onMap.getComponent().getClassName());
        // The chosen route reaches the map as a BusRouteResult parcelable under "result".
        assertTrue(onMap.getParcelableExtra("result") instanceof BusRouteResult);
        RouteResultMapActivity routeMap = Robolectric.buildActivity(RouteResultMapActivity.class, onMap).setup().get();
        assertEquals("公交路线", routeMap.titleView.getText().toString());
    }

    @Test
    public void eachRouteButtonOpensItsOwnTab() {
        // Each button must land on its own tab; for walking, the third radio tab must be checked
        // too, so the tabs and the pager stay in step.
        assertEquals(1, pager(routesBy(R.id.byDrive)).getCurrentItem());
        MapNavigationActivity walk = routesBy(R.id.byWalk);
        assertEquals(2, pager(walk).getCurrentItem());
        assertEquals(R.id.route3, ((RadioGroup) walk.findViewById(R.id.routeTabs)).getCheckedRadioButtonId());
    }
}
