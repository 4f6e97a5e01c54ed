/*
 * Tests what tapping a push notification does, depending on the state of the app's process.
 * tapNotification stubs the running process list, fires a simulated notification open carrying an
 * alert text, runs the main looper, and takes the next activity started from the application. A
 * backgrounded app gets the tab screen, an app that is not running gets the splash screen, and a
 * foreground app gets nothing.
 */
package com.priritec.qunongzhuang.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's process with this importance, or only another app's process when null. */
    private Intent tapNotification(Integer importance) {
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        // With importance null, only a process of another package is listed, which makes the app
        // look as if it is not running.
        RunningAppProcessInfo process = new RunningAppProcessInfo(importance == null ? "com.other.app" : app.getPackageName(), 1, null);
        // That other process is in the foreground, so the package name is the only thing that
        // differs from the foreground case.
        process.importance = importance == null ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND : importance;
        processes.add(process);
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.ALERT", "订单已发货");
        JPushInterface.simulateNotificationOpened(app, extras);
        // Work posted to the main thread by the tap has to run before a started activity can be
        // seen.
        shadowOf(Looper.getMainLooper()).idle();
        // This takes the intent as well as reading it, so later calls only see newer starts.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapWhileInBackgroundOpensTheTabs() {
        Intent started = tapNotification(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        assertEquals(TableActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("订单已发货", started.getStringExtra("cn.jpush.android.ALERT"));
        // The start comes from outside an activity, so it needs a new task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tapWhenNotRunningStartsTheAppAndInFrontDoesNothing() {
        Intent started = tapNotification(null);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The splash intent was already taken, so null here means the foreground tap started
        // nothing.
        assertNull(tapNotification(RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
    }
}
