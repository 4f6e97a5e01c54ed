package com.priritec.qunongzhuang.navigation.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.testing.Backend;

import com.priritec.qunongzhuang.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the stub server and saves a login ("user" login_name/pwd) that SplashActivity restores. */
public final class AfterLogin {
    private AfterLogin() {
    }

    public static void zhangsan() {
        Backend.start();
        SharedPreferences pre = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
        pre.edit().putString("login_name", "zhangsan").putString("pwd", "123456").commit();
        Robolectric.buildActivity(SplashActivity.class).create();
        if (!QNZApplication.isLoggedIn) throw new AssertionError("saved login not restored");
    }

    /**
     * Like Backend.waitUntil, but runs the main looper one task at a time while the clock moves on,
     * so frames, spinner selections and scroll animations (which re-post themselves) progress.
     */
    public static void settle(BooleanSupplier condition) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            for (int i = 0; i < 500 && !main.isIdle(); i++) {
                main.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
