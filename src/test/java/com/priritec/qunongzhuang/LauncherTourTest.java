/*
 * Drives the app from its launcher entry to the main tab screen under Robolectric with native
 * graphics, saving a screenshot at each stop. The launcher activity is resolved through the
 * package manager, and the intent started by the skip button is what builds the next activity.
 * Each wait polls until data from the test backend has reached the views.
 */
package com.priritec.qunongzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The README's start: the launcher activity, the guide skipped, then each of the four tabs, a PNG of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTourTest {
    @Before
    public void setUp() throws Exception {
        // reset starts the backend, places the device at the Hangzhou coordinates and clears the
        // cached splash loader, so the splash loads afresh.
        StartFixture.reset("杭州市");
    }

    @Test
    public void launcherReachesTheFourTabs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Waits until the splash has written at least one city to the DB before the first shot.
        Backend.waitUntil(() -> StartFixture.cityCount() > 0);
        shot(splash, "1-guide");
        splash.findViewById(R.id.splash_btn_skip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity table = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        TextView city = (TextView) table.getActionBar().getCustomView().findViewById(R.id.tvTitle);
        // The located 杭州市 is titled "杭州", and the first home button has text once the home feed
        // has loaded.
        Backend.waitUntil(() -> "杭州".contentEquals(city.getText())
                && ((TextView) table.findViewById(R.id.button1)).length() > 0);
        shot(table, "2-index");
        table.findViewById(R.id.category).performClick();
        // The list is looked up again on each poll, because it may not exist until the category
        // tab's view is inflated.
        Backend.waitUntil(() -> table.findViewById(R.id.tab_lv_a) != null
                && ((ListView) table.findViewById(R.id.tab_lv_a)).getCount() > 0);
        shot(table, "3-category");
        table.findViewById(R.id.cart).performClick();
        shot(table, "4-cart");
        table.findViewById(R.id.profile).performClick();
        shot(table, "5-profile");
        // There must be exactly five PNG files, so files left from other names in target/screens
        // would fail this check.
        assertTrue(new File("target/screens/5-profile.png").length() > 0);
        assertEquals(5, new File("target/screens").list((d, n) -> n.endsWith(".png")).length);
    }

    private static void shot(Activity activity, String name) throws Exception {
        // Idling the main looper for a second lets posted work settle before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
