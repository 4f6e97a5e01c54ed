/*
 * Drives the product review screen against a stub backend after logging in. The screen is opened
 * for goods "104" with an empty image extra. The write helper sets the rating bar and comment
 * text, then presses the right title button, and every submit in these tests goes through it. One
 * test follows a valid review into the success screen and toggles its collect box. One checks the
 * two validation toasts. One walks the photo grid through the camera screen and back, then reaches
 * the album picker.
 */
package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.pay.PayTesting;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.uploadimage.EvaluateSuccessActivity;
import com.priritec.qunongzhuang.uploadimage.SelectPhotoActivity;
import com.priritec.qunongzhuang.uploadimage.TakePhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;


@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
    private EvaluateActivity a;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        After.login();
        // setup() runs the activity through create, start and resume, so views such as
        // totalRatingBar exist before any test touches them.
        a = Robolectric.buildActivity(EvaluateActivity.class, new Intent().putExtra("id", "104")
                .putExtra("name", "郫县豆瓣酱").putExtra("image", "")).setup().get();
    }

    private void write(String text, float rating) {
        a.totalRatingBar.setRating(rating);
        ((EditText) a.findViewById(R.id.comment_edit_text)).setText(text);
        // The right title button acts as the submit control, so nothing is checked or sent until
        // it is clicked.
        a.rightButton.performClick();
    }

    @Test
    public void publishesTheReviewThenCollectsTheGoods() throws Exception {
        write("豆瓣酱香味浓郁，做回锅肉非常地道，下次还买", 4f);
        // A recorded next activity marks the end of the submit, so the extras are read only after
        // this wait.
        Backend.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = After.started(a, EvaluateSuccessActivity.class);
        // The point extra carries the rating set in write, 4 here, and is compared with zero
        // tolerance.
        assertEquals(4f, next.getFloatExtra("point", 0), 0);
        assertEquals("104", next.getStringExtra("goods_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        EvaluateSuccessActivity s = Robolectric.buildActivity(EvaluateSuccessActivity.class, next).setup().get();
        CheckBox collect = s.findViewById(R.id.cb_mine_collect);
        collect.performClick();
        // Collecting is confirmed by the checkbox label switching, and the second click reverses
        // it.
        Backend.waitUntil(() -> "已收藏".contentEquals(collect.getText()));
        assertTrue(collect.isChecked());
        collect.performClick();
        Backend.waitUntil(() -> "收藏本单".contentEquals(collect.getText()));
        assertFalse(collect.isChecked());
        // The stub's collect list still holds deal 103 but not 104, so turning the box off removed
        // only the goods just reviewed.
        String list = PayTesting.call(server, "app_collect_list");
        assertTrue(list.contains("\"deal_id\":\"103\""));
        assertFalse(list.contains("\"deal_id\":\"104\""));
    }

    @Test
    public void shortCommentIsNotSentAndAZeroRatingIsRefused() {
        // The first call pairs a valid rating of 4 with a short comment, and the second pairs a
        // long comment with a 0 rating. Each toast therefore comes from one failing check, and in
        // both cases the activity stays open.
        write("太好吃了", 4f);
        assertEquals(a.getString(R.string.evaluate_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        write("豆瓣酱香味浓郁，做回锅肉非常地道，下次还买", 0f);
        assertEquals(a.getString(R.string.comment_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void takesAPhotoWithTheCameraAndOffersTheAlbum() {
        GridView grid = a.findViewById(R.id.upload_image_list);
        // Measuring and laying out the grid at 480 by 800 makes it create its child tiles; without
        // this getChildAt(0) returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).findViewById(R.id.list_item_image).performClick();
        // The pick dialog fragment only has a dialog once pending work has run, hence the settle
        // before reaching into it.
        After.settle(() -> a.photoPickDialog.getDialog() != null);
        a.photoPickDialog.getDialog().findViewById(R.id.action_take_photo).performClick();
        Intent take = After.started(a, TakePhotoActivity.class);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, take).setup().get();
        SurfaceView preview = camera.findViewById(R.id.camera_sufaceview);
        // Robolectric supplies no real surface, so each registered callback is told the surface
        // was created, letting the camera screen start.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        camera.findViewById(R.id.capture_button).performClick();
        // One photo in the camera adapter marks the capture as done.
        Backend.waitUntil(() -> camera.photoAdapter.getItems().size() == 1);
        camera.findViewById(R.id.take_photo_confirm_button).performClick();
        // Results are not passed between separately built activities, so the camera's result code
        // and intent are handed to the review screen by hand.
        shadowOf(a).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(1, a.pictures.size());
        assertTrue(a.pictures.get(0).getImageSrc().endsWith(".jpg"));

        // With one photo in the grid, the tile at index 1 is the next slot. This time the dialog
        // must also be showing before its album action is pressed.
        grid.getChildAt(1).findViewById(R.id.list_item_image).performClick();
        After.settle(() -> a.photoPickDialog.getDialog() != null && a.photoPickDialog.getDialog().isShowing());
        a.photoPickDialog.getDialog().findViewById(R.id.action_chooseImage).performClick();
        After.started(a, SelectPhotoActivity.class);
    }
}
