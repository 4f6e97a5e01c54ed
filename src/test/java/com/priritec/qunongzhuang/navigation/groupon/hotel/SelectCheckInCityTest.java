/*
 * Tests the city picker SelectCheckInCity, both on its own and when launched from the title of the
 * home TableActivity. StartFixture.preload sets the located city before any activity starts (null
 * means none). The search helper opens the header's search panel with a touch, types a query and
 * returns the result list with its rows built. The tests then check the result rows, the selected
 * city through static accessors, the application's city id, and the home buttons reloaded for the
 * new city.
 */
package com.priritec.qunongzhuang.navigation.groupon.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectCheckInCityTest {
    @Test
    public void titleTapPicksACityByInitialsAndHomeReloadsForIt() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        StartFixture.title(table).performClick();
        // The picker is built from the exact intent the title click started, so that the same
        // intent can later be handed to receiveResult as the request being answered.
        Intent pick = shadowOf(table).getNextStartedActivityForResult().intent;
        SelectCheckInCity select = Robolectric.buildActivity(SelectCheckInCity.class, pick).setup().get();
        // An initials query is expected to match exactly one row, and that row is the one picked
        // next.
        ListView results = search(select, "cd");
        assertEquals(1, results.getCount());
        shadowOf(results).performItemClick(0);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Picking a row writes the city id into QNZApplication before the picker finishes, so the
        // home screen can read it when the result arrives.
        assertEquals(224, ((QNZApplication) select.getApplication()).getCityId());
        // Delivering the result makes the home screen reload. The first button's new text marks
        // the end of the reload, and only then are the title and the second button checked.
        shadowOf(table).receiveResult(pick, Activity.RESULT_OK, null);
        Backend.waitUntil(() -> "山水田园".contentEquals(((Button) table.findViewById(R.id.button1)).getText()));
        assertEquals("成都", StartFixture.title(table).getText().toString());
        assertEquals("茶园竹海", ((Button) table.findViewById(R.id.button2)).getText().toString());
    }

    @Test
    public void locatedCityAndChineseSearchButNoMatchIsOnlyARow() throws Exception {
        StartFixture.preload("杭州市");
        SelectCheckInCity select = Robolectric.buildActivity(SelectCheckInCity.class).setup().get();
        // Idling lets the location work posted at startup finish, so getSelectedCity reflects the
        // preloaded city.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州", SelectCheckInCity.getSelectedCity(select).getCityname());
        ExpandableListView cities = (ExpandableListView) select.findViewById(R.id.city_list);
        // Builds the second group header straight from the adapter. Its trigger is hidden, while
        // the trigger in group 0 is the one the relocation test clicks.
        View hot = cities.getExpandableListAdapter().getGroupView(1, true, null, cities);
        assertEquals("热门城市", ((TextView) hot.findViewById(R.id.notri_msg)).getText().toString());
        assertEquals(View.GONE, hot.findViewById(R.id.trigger).getVisibility());
        assertEquals("北京", ((TextView) search(select, "北").getChildAt(0)).getText().toString());
        ListView none = search(select, "xyz");
        // A query with no match still yields one row, which holds a message, and clicking that row
        // does not finish the picker.
        assertEquals(1, none.getCount());
        assertEquals("没有对应城市的数据", ((TextView) none.getChildAt(0)).getText().toString());
        shadowOf(none).performItemClick(0);
        assertFalse(select.isFinishing());
    }

    @Test
    public void relocateAfterThePauseFindsTheCity() throws Exception {
        StartFixture.preload(null);
        ActivityController<SelectCheckInCity> controller = Robolectric.buildActivity(SelectCheckInCity.class).setup();
        SelectCheckInCity select = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no preloaded location, the selected city carries the id "-1".
        assertEquals("-1", SelectCheckInCity.getSelectedCity(select).getCityid());
        controller.pause().resume();
        // The coordinates are set only after the pause and resume, so the city can come only from
        // the relocation that the trigger click starts.
        System.setProperty("qnz.location.lat", "30.22");
        System.setProperty("qnz.location.lon", "120.12");
        ExpandableListView cities = (ExpandableListView) select.findViewById(R.id.city_list);
        cities.getExpandableListAdapter().getGroupView(0, true, null, cities).findViewById(R.id.trigger).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州", SelectCheckInCity.getSelectedCity(select).getCityname());
    }

    private static ListView search(SelectCheckInCity select, String text) {
        View header = SelectCheckInCity.getHeaderSearchView(select);
        // The header opens the search panel on a touch-down rather than a click; the panel's
        // visibility is asserted before anything is typed.
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, select.findViewById(R.id.search_layout).getVisibility());
        ((TextView) select.findViewById(R.id.searchView)).setText(text);
        ListView results = (ListView) select.findViewById(R.id.result_list);
        // populateItems makes the ListView create its row views, so getChildAt and getCount work
        // without a layout pass.
        shadowOf(results).populateItems();
        return results;
    }
}
