/*
 * Tests the QR scanner screen by feeding it generated camera preview frames. openCamera builds
 * CaptureActivity, reports the preview surface as created so the camera manager opens its camera,
 * and returns that camera. frame draws a QR code into a grey-level buffer the size of the preview.
 * scan keeps sending a frame until a new result dialog shows. The tests cover the profile row that
 * launches the scanner, the positive button that returns the text, and the negative button that
 * resumes scanning.
 */
package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.pay.PayTesting;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * Set by openCamera and read by frame for the preview size, so openCamera must run first in
     * each test.
     */
    private CaptureActivity activity;

    /** Opens the scan screen and lets the device create its preview surface. */
    private Camera openCamera() {
        activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) activity.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
        // Calling surfaceCreated by hand lets the activity's own callbacks react as if the preview
        // surface had just been created, which is when its camera gets opened.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        // The camera is read by reflection from the camera manager's field named "camera".
        return ReflectionHelpers.getField(activity.getCameraManager(), "camera");
    }

    /** A grey-level preview frame (NV21) with a QR code of text in its middle; null text: blank. */
    private byte[] frame(String text) throws Exception {
        Camera.Size size = activity.getCameraManager().getPreviewSize();
        // An NV21 buffer holds width*height luminance bytes followed by half as many chroma bytes.
        // For example, 640x480 gives 307200 + 153600 = 460800 bytes, and only the luminance plane
        // is drawn on.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // 0xff makes every luminance byte white, so the blank frame has no dark modules at all.
        Arrays.fill(data, (byte) 0xff);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            // Centers the 200x200 code in the frame. For a 640x480 preview this gives left 220 and
            // top 140, and the preview must be at least 200 pixels in each direction.
            int left = (size.width - 200) / 2, top = (size.height - 200) / 2;
            for (int y = 0; y < 200; y++)
                for (int x = 0; x < 200; x++)
                    if (code.get(x, y)) data[(top + y) * size.width + left + x] = 0;
        }
        return data;
    }

    /** The camera keeps sending frames until the result dialog shows. */
    private AlertDialog scan(Camera camera, byte[] frame) throws Exception {
        // The dialog that was already latest is remembered, so a dialog left over from an earlier
        // scan is not taken for the new result.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Allows up to 500 rounds of about 20 ms each. Every round sleeps so work outside the main
        // looper can go on, then idles the looper to run any result it posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(camera).invokePreviewCallback(frame);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) return dialog;
        }
        throw new AssertionError("no result");
    }

    @Test
    public void profileScanRowOpensTheScanner() {
        Backend.start();
        PayTesting.login("zhangsan", "123456");
        Activity table = Robolectric.buildActivity(TableActivity.class).setup().get();
        table.findViewById(R.id.profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        table.findViewById(R.id.user_center_sacnning).performClick();
        Intent next;
        // Drains the started intents, discarding any that are not for the scanner. If the scanner
        // never starts, next ends as null and the assertion below fails with a
        // NullPointerException.
        while ((next = shadowOf(table).getNextStartedActivity()) != null
                && !CaptureActivity.class.getName().equals(next.getComponent().getClassName())) ;
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void scannedCodeIsShownAndReturned() throws Exception {
        Camera camera = openCamera();
        AlertDialog dialog = scan(camera, frame("QNZ-COUPON-8812"));
        assertEquals("QNZ-COUPON-8812", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("QNZ-COUPON-8812", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void blankFramesAreSkippedAndScanAgainReadsTheNextCode() throws Exception {
        Camera camera = openCamera();
        // Three blank frames are fed and settled first. Any dialog they produced would become the
        // baseline that scan ignores.
        for (int i = 0; i < 3; i++) {
            shadowOf(camera).invokePreviewCallback(frame(null));
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog first = scan(camera, frame("http://www.download.example/android/1.0.apk"));
        assertEquals("http://www.download.example/android/1.0.apk", shadowOf(first).getMessage().toString());

        // The negative button dismisses the result and resumes scanning, so the next code is read
        // while the activity stays open.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = scan(camera, frame("QNZ-2"));
        assertEquals("QNZ-2", shadowOf(second).getMessage().toString());
        assertTrue(!activity.isFinishing());
    }
}
