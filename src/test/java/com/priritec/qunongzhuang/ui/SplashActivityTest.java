/*
 * Checks which path the splash screen takes from the "user" preferences. On a first run, or when
 * the stored version differs, it shows a four-page guide. After the guide, skip records the run
 * and the version and opens the tab screen. On a later run with a matching version it skips the
 * guide, restores a saved login, and opens the tabs after a delay. Each test writes the
 * preferences before it builds the activity, because the splash reads them during setup.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigation.TableActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SharedPreferences user;

    @Before
    public void setUp() throws Exception {
        // Resets the start data with this city name before every test, so no state is carried over
        // from another test.
        StartFixture.reset("杭州市");
        // These are the same "user" preferences that the splash reads at start and writes when the
        // guide is left.
        user = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunShowsTheGuideAndSkipOpensTheTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = (ViewPager) splash.findViewById(R.id.splash_image_pager);
        // The guide has four pages, and only the last one, index 3, shows the start button.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Runs the posted work so the pager lays out page 3 and its visibility can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getChildAt(3).findViewById(R.id.startButton).isShown());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.startButton).getVisibility());
        splash.findViewById(R.id.splash_btn_skip).performClick();
        assertEquals(TableActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Skip sets isFirst to false and stores version_name "1.0", and this is what sends the
        // next start down the later-run path.
        assertFalse(user.getBoolean("isFirst", true));
        assertEquals("1.0", user.getString("version_name", ""));
    }

    @Test
    public void laterRunRestoresTheLoginAndFadesIntoTheTabs() {
        // These values are written before the activity is built: not a first run, a version that
        // matches, and a saved login name and password.
        user.edit().putBoolean("isFirst", false).putString("version_name", "1.0")
                .putString("login_name", "13800000001").putString("pwd", "123456").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No pager in the layout shows that the guide was skipped entirely.
        assertNull(splash.findViewById(R.id.splash_image_pager));
        assertTrue(QNZApplication.isLoggedIn);
        assertEquals("13800000001", QNZApplication.loginName);
        assertEquals("123456", QNZApplication.password);
        // The move to the tabs is delayed, so the main looper is advanced 3 seconds before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TableActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newVersionShowsTheGuideAgainAndNoSavedPasswordMeansLoggedOut() {
        // Version "0.9" differs from the stored current one, so the guide comes back. A login name
        // with no "pwd" leaves the user logged out.
        user.edit().putBoolean("isFirst", false).putString("version_name", "0.9").putString("login_name", "13800000001").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.splash_image_pager).isShown());
        assertFalse(QNZApplication.isLoggedIn);
    }
}
