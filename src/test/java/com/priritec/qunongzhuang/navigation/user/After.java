/*
 * Shared helpers for the after-purchase test classes in this package. They log in through
 * SplashActivity's restore of a saved login, drive the main looper with a moving clock until a
 * condition holds, lay out lists so their rows exist, read view text, and find the next started
 * activity of a given class. The private constructor leaves only static use.
 */
package com.priritec.qunongzhuang.navigation.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test support of the after-purchase screens. */
final class After {
    private After() {
    }

    /** Starts the stub server and saves zhangsan's login, which SplashActivity restores. */
    static StubServer login() {
        StubServer server = Backend.start();
        // commit writes the preferences synchronously, so they are in place before SplashActivity
        // reads them during create.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putString("login_name", "zhangsan").putString("pwd", "123456").commit();
        // Only create runs, so the login must be restored during onCreate; isLoggedIn is checked
        // right after.
        Robolectric.buildActivity(SplashActivity.class).create();
        if (!QNZApplication.isLoggedIn) throw new AssertionError("saved login not restored");
        return server;
    }

    /** Like Backend.waitUntil, but runs the looper task by task while the clock moves (animations re-post). */
    static void settle(BooleanSupplier condition) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The deadline is real time, 10 s from the first call.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Runs at most 500 tasks per round, moving the clock 5 ms after each so delayed posts
            // such as animation frames come due. The cap keeps a task that keeps re-posting from
            // holding the loop forever; a full round moves the clock 2.5 s, plus the 20 ms below.
            for (int i = 0; i < 500 && !main.isIdle(); i++) {
                main.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            // The deadline is checked only after a round, and the condition only at the top of the
            // loop, so a condition that is already true returns at once.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                // The real sleep gives threads outside the looper time to deliver results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list with the given id, laid out so its rows exist. */
    static ListView list(View root, int id) {
        ListView lv = root.findViewById(id);
        // measure(0, 0) passes unspecified specs. The layout then gives the list 480x3000 pixels,
        // so it creates child views only for the rows that fit in that height.
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 3000);
        return lv;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next started activity, checked to be the given screen. */
    static Intent started(Activity from, Class<?> screen) {
        // Idling first runs any start that a click posted instead of making directly.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null && !screen.getName().equals(next.getComponent().getClassName())) ;
        if (next == null) throw new AssertionError(screen.getSimpleName() + " not started");
        return next;
    }
}
