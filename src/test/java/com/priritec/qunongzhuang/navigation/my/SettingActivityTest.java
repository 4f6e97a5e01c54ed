/*
 * Tests the settings screen, with the backend started before each test. It checks the cache size
 * label and clearing the cache, the dial intent for the service phone, the About screen's version
 * line, QR image and update check, and the quit dialog's cancel button. Label text is read through
 * UserDetailActivityTest.text.
 */
package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.graphics.drawable.*;
import android.os.*;
import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.application.*;
import com.priritec.qunongzhuang.testing.*;
import com.priritec.qunongzhuang.ui.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        // Writes a 20 KB file into the app cache before the activity starts, so the size shown at
        // startup must include it.
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[20 * 1024]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String size = UserDetailActivityTest.text(a, R.id.id_cacheSize);
        // The label is a whole number followed by K. It is parsed after stripping the K and must
        // be at least 20, since other cache contents may add to it; on failure the message shows
        // the label.
        assertTrue(size, Integer.parseInt(size.replace("K", "")) >= 20);
        a.findViewById(R.id.id_clearCache).performClick();
        // Clearing the cache both resets the label to "0K" and deletes the file written above.
        assertEquals("0K", UserDetailActivityTest.text(a, R.id.id_cacheSize));
        assertFalse(file.exists());
    }

    @Test
    public void dialsTheServicePhoneAndOpensAbout() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        // Registers a dialer for the exact ACTION_DIAL intent with the service number, so the
        // package manager can resolve that intent when the screen starts it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + a.getString(R.string.service_phone))), dialer);
        a.findViewById(R.id.id_tel).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + a.getString(R.string.service_phone), dial.getDataString());
        a.findViewById(R.id.id_about).performClick();
        // The About screen is built from the intent that the settings screen started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(UserDetailActivityTest.text(about, R.id.id_about).startsWith("当前版本:"));
        assertTrue(((ImageView) about.findViewById(R.id.id_qrCode)).getDrawable() instanceof BitmapDrawable);
        about.findViewById(R.id.id_checkUpdate).performClick();
        // Only checks that some dialog appears once the update check has answered.
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
    }

    @Test
    public void quitDialogOffersCancel() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.id_quit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
