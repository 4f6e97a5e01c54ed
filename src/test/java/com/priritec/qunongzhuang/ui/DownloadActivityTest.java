/*
 * Tests the APK download path against the stub backend, which is restarted and reset before each
 * test. One test follows the update check in AboutActivity through its dialog to DownloadActivity.
 * The others cover a broken link, cancelling during progress, and DownloadService run on its own.
 * assertInstallerGets() polls until the app records a started activity, then checks that it is an
 * ACTION_VIEW intent with the APK MIME type pointing at a complete file. The progress dialog is
 * read through DownloadActivity.getProgressDialog.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.my.AboutActivity;
import com.priritec.qunongzhuang.service.download.DownloadService;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field because the lambda passed to waitUntil assigns it, and a lambda cannot
     * assign a local variable.
     */
    private Intent installer;

    @Before
    public void setUp() {
        Backend.start();
    }

    private DownloadActivity download(String url) {
        return Robolectric.buildActivity(DownloadActivity.class,
                new Intent(app, DownloadActivity.class).putExtra("url", url)).setup().get();
    }

    private void assertInstallerGets(String fileName) {
        // Reads from the application's shadow rather than from one activity's, so the same check
        // serves both the activity test and the service test.
        Backend.waitUntil(() -> (installer = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = new File(installer.getData().getPath());
        assertEquals(fileName, apk.getName());
        // The file must already be complete, 4096 bytes, when the installer is asked to open it.
        assertEquals(4096, apk.length());
    }

    @Test
    public void getNewFromTheUpdateDialogDownloadsTheApk() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.id_checkUpdate).performClick();
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // On this dialog it is the negative button that starts the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click's effects run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertEquals(ApiUrls.BASE_URL + "/download/qunongzhuang-1.1.apk", url);

        DownloadActivity activity = download(url);
        assertInstallerGets("qunongzhuang-1.1.apk");
        assertTrue(activity.isFinishing());
        assertFalse(DownloadActivity.getProgressDialog(activity).isShowing());
    }

    @Test
    public void brokenLinkIsReportedAndClosesTheScreen() {
        // The "none" path is the one the test expects to fail with a 404, as the toast text shows.
        DownloadActivity activity = download(ApiUrls.BASE_URL + "/download/none");
        // The toast appears only after the HTTP attempt on a real thread, so the test polls for
        // it.
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("oops！,链接出错了！404", ShadowToast.getTextOfLatestToast());
        assertFalse(DownloadActivity.getProgressDialog(activity).isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheProgressAsksBeforeStopping() {
        // Only create() runs, so the activity exists with its progress dialog but is not taken
        // through start and resume.
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(app, DownloadActivity.class).putExtra("url", ApiUrls.BASE_URL + "/download/none")).create().get();
        // Cancelling the progress dialog is expected to ask for confirmation instead of stopping
        // at once.
        DownloadActivity.getProgressDialog(activity).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否取消下载?", shadowOf(ask).getMessage().toString());
        // Confirming in the question dialog stops the download and closes the screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceDownloadsTheApkInTheBackground() {
        String url = ApiUrls.BASE_URL + "/download/qunongzhuang-1.2.apk";
        // startCommand(0, 1) passes no flags and start id 1; the service needs no activity, so the
        // installer intent is read from the application.
        Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class).putExtra("url", url))
                .create().startCommand(0, 1);
        assertInstallerGets("qunongzhuang-1.2.apk");
    }
}
