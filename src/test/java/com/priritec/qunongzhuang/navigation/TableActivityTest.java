/*
 * Covers TableActivity, the tab host: the located city and its home buttons, a failed fix, the
 * upgrade prompt, tab switching and restoring, recreation, pressing back twice to exit, and the
 * district picker. Most tests call StartFixture.preload, which places the device and waits for the
 * splash loading to finish. They then call StartFixture.table, which waits until the loading view
 * is gone. The expected texts and ids come from the test backend.
 */
package com.priritec.qunongzhuang.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.DownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.AreaPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {
    @Test
    public void locatedCityTitlesTheTabsAndLoadsItsHome() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        assertEquals("杭州", StartFixture.title(table).getText().toString());
        // The located city's id must be stored on the application.
        assertEquals(203, ((QNZApplication) table.getApplication()).getCityId());
        assertEquals("茶园竹海", ((Button) table.findViewById(R.id.button1)).getText().toString());
        // Slot two is expected INVISIBLE, while slots one and twelve carry names, so the home page
        // fills some slots and hides others.
        assertEquals(View.INVISIBLE, table.findViewById(R.id.rippleView2).getVisibility());
        assertEquals("休闲养生", ((Button) table.findViewById(R.id.button12)).getText().toString());
    }

    @Test
    public void municipalityIsMatchedByItsProvince() throws Exception {
        // 北京市 places the device at the 北京 coordinates in StartFixture.reset; the title drops 市 and
        // shows 北京.
        StartFixture.preload("北京市");
        TableActivity table = StartFixture.table();
        assertEquals("北京", StartFixture.title(table).getText().toString());
        assertEquals("山水田园", ((Button) table.findViewById(R.id.button1)).getText().toString());
    }

    @Test
    public void failedFixWarnsAndStillLoadsHomeButNoDistrictPicker() throws Exception {
        // null sets the coordinates to 0, 0, which this test treats as having no location fix.
        StartFixture.preload(null);
        TableActivity table = StartFixture.table();
        assertEquals(table.getString(R.string.failCurrentLocation), ShadowToast.getTextOfLatestToast());
        // Without a fix, long-pressing the title shows a toast instead of the district picker.
        StartFixture.title(table).performLongClick();
        assertEquals(table.getString(R.string.unableRepositionCity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerServerVersionOffersTheDownload() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        // The upgrade dialog appears only after the version check returns, and its message carries
        // the release notes.
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2.酒店可选入住日期"));
        // The negative button is the one that leads to the download here.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the work posted by the click start the activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(table).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("url").endsWith("/download/qunongzhuang-1.1.apk"));
    }

    @Test
    public void tabsShowAgainAndTheSavedTabReturns() throws Exception {
        StartFixture.preload("杭州市");
        // The controller is kept so the activity can be paused, stopped and destroyed later.
        ActivityController<TableActivity> controller = Robolectric.buildActivity(TableActivity.class).setup();
        TableActivity table = controller.get();
        Fragment index = table.getSupportFragmentManager().findFragmentByTag("index");
        table.findViewById(R.id.category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching tabs hides the index fragment instead of removing it, so the same instance
        // shows again.
        assertTrue(index.isHidden());
        table.findViewById(R.id.index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(index.isHidden());
        assertTrue(index.getView().isShown());
        // Category is the last tab chosen before the activity is torn down, and a fresh instance
        // must reopen on it, so the choice outlives the activity.
        table.findViewById(R.id.category).performClick();
        controller.pause().stop().destroy();
        TableActivity again = Robolectric.buildActivity(TableActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.category)).isChecked());
        assertTrue(again.findViewById(R.id.tab_lv_a).isShown());
    }

    @Test
    public void recreationLeavesOneFragmentOfTheTab() throws Exception {
        StartFixture.preload("杭州市");
        ActivityController<TableActivity> controller = Robolectric.buildActivity(TableActivity.class).setup();
        // After recreate, exactly one fragment, that of the current tab, may be attached; a
        // duplicate fails the size check.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0).getView().isShown());
    }

    @Test
    public void backTwiceExits() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        // The first back press only shows the toast; the second one finishes the activity.
        back(table);
        assertFalse(table.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        back(table);
        assertTrue(table.isFinishing());
    }

    @Test
    public void districtPickerPutsTheDistrictInTheTitle() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        StartFixture.title(table).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Long-pressing the title shows AreaPickerDialog under the tag "ChooseArea".
        AreaPickerDialog dialog = (AreaPickerDialog) table.getFragmentManager().findFragmentByTag("ChooseArea");
        RecyclerView areas = (RecyclerView) dialog.getView().findViewById(R.id.area_items);
        // Each poll idles the looper for 50 ms so the list can bind; more than two children means
        // the areas have arrived.
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return areas.isShown() && areas.getChildCount() > 2;
        });
        for (int i = 0; i < areas.getChildCount(); i++) {
            // Clicks every child labelled 西湖区; if none matches, the title stays unchanged and the
            // assertion below fails.
            if ("西湖区".contentEquals(((Button) areas.getChildAt(i)).getText())) areas.getChildAt(i).performClick();
        }
        // The title joins the city and the district with a hyphen, and the district name is stored
        // on the application.
        assertEquals("杭州-西湖区", StartFixture.title(table).getText().toString());
        assertEquals("西湖区", ((QNZApplication) table.getApplication()).getAreaName());
    }

    private static void back(TableActivity table) {
        // Both a down and an up event are sent, as a real key press delivers them.
        table.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        table.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
