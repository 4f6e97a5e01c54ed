package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.LoginActivityTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static AlertDialog quitDialog(SettingActivity a) {
        a.findViewById(R.id.id_quit).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[20 * 1024]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String size = UserDetailActivityTest.text(a, R.id.id_cacheSize);
        assertTrue(size, Integer.parseInt(size.replace("K", "")) >= 20);
        a.findViewById(R.id.id_clearCache).performClick();
        assertEquals("0K", UserDetailActivityTest.text(a, R.id.id_cacheSize));
        assertFalse(file.exists());
    }

    @Test
    public void dialsTheServicePhoneAndOpensAbout() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.id_tel).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + a.getString(R.string.service_phone), dial.getDataString());
        a.findViewById(R.id.id_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(UserDetailActivityTest.text(about, R.id.id_about).startsWith("当前版本:"));
        assertTrue(((ImageView) about.findViewById(R.id.id_qrCode)).getDrawable() instanceof BitmapDrawable);
        about.findViewById(R.id.id_checkUpdate).performClick();
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
    }

    @Test
    public void quitAsksThenLogsOut() {
        LoginActivityTest.logIn("zhangsan", "123456");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        quitDialog(a).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(QNZApplication.isLoggedIn);
        assertFalse(a.isFinishing());
        quitDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(QNZApplication.isLoggedIn);
        assertEquals("", a.getSharedPreferences("user", 0).getString("pwd", null));
    }
}
