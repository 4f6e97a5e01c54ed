package com.priritec.qunongzhuang.navigation.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.testing.Backend;

import org.robolectric.RuntimeEnvironment;

/** Starts the stub server and restores a saved login ("user" login_name/pwd) as SplashActivity does. */
final class AfterLogin {
    private AfterLogin() {
    }

    static void zhangsan() {
        Backend.start();
        SharedPreferences pre = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
        pre.edit().putString("login_name", "zhangsan").putString("pwd", "123456").commit();
        QNZApplication.isLoggedIn = true;
        QNZApplication.loginName = pre.getString("login_name", "");
        QNZApplication.password = pre.getString("pwd", "");
    }

    /** Like Backend.waitUntil, and lets frames run (layouts, spinner selections) while waiting. */
    static void settle(BooleanSupplier condition) {
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
