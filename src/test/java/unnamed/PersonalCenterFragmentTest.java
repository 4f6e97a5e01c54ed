/*
 * Checks the personal centre screen that the profile tab opens. setUp logs in, opens the main
 * screen, switches to the profile tab and taps its avatar, then waits for the balance to load.
 * Each test then works on the centre's view. tap clicks a view and returns the next started
 * intent, and fragment finds the centre among the attached fragments. The avatar test covers the
 * camera and crop flow, where the MediaScanner provider answers a call that the capture step
 * makes.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.support.v4.app.DialogFragment;
import android.view.*;
import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.navigation.*;
import com.priritec.qunongzhuang.navigation.my.*;
import com.priritec.qunongzhuang.navigation.user.*;
import com.priritec.qunongzhuang.testing.*;
import com.priritec.qunongzhuang.ui.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {
    /**
     * table and centre are set in setUp and shared by every helper and test.
     */
    private TableActivity table;
    private View centre;

    /** Logged in as lisi, the profile tab's avatar opens the personal centre. */
    @Before
    public void setUp() {
        Backend.start();
        // Logs in before the main screen is built, so the profile tab is built for a logged-in
        // user.
        LoginActivityTest.logIn("lisi", "abc123");
        table = Robolectric.buildActivity(TableActivity.class).setup().get();
        ((RadioGroup) table.findViewById(R.id.radio_group)).check(R.id.profile);
        // Runs posted work so the tab switch commits the "MY" fragment before its avatar is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        table.getSupportFragmentManager().findFragmentByTag("MY").getView().findViewById(R.id.user_center_iamge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        centre = fragment().getView();
        // The balance arrives from the server, so setUp waits for it. Every test can then read
        // loaded values.
        Backend.waitUntil(() -> text(R.id.tv_mine_account_yue).equals("账户余额：20.0元"));
    }

    /**
     * Returns null when no PersonalCenterFragment is attached, and switchingTabsClosesIt relies on
     * this.
     */
    private PersonalCenterFragment fragment() {
        for (Object f : table.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) return (PersonalCenterFragment) f;
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first, so a screen started from posted work is also returned.
     */
    private Intent tap(int id) {
        centre.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(table).getNextStartedActivity();
    }

    @Test
    public void balanceHeaderOpensWithdrawAndRowsOpenTheirScreens() {
        assertEquals("lisi", text(R.id.tv_name));
        Intent withdraw = tap(R.id.tv_mine_account_yue);
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen gets the balance as a float and the account's phone number as
        // extras.
        assertEquals(20f, withdraw.getFloatExtra("balance", 0), 0.001);
        assertEquals("13900000002", withdraw.getStringExtra("phone"));
        // rows and screens are matched by index, so the two arrays must stay the same length and
        // in the same order.
        int[] rows = {R.id.ll_coupons, R.id.rl_lucky, R.id.rl_everydaycommon, R.id.ll_other_groupon, R.id.rl_head_user};
        Class<?>[] screens = {MyVoucherActivity.class, MyLotteryActivity.class, EveryDayRecommendActivity.class,
                OtherGroupListActivity.class, UserDetailActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(rows[i]).getComponent().getClassName());
        }
    }

    @Test
    public void switchingTabsClosesIt() {
        ((RadioGroup) table.findViewById(R.id.radio_group)).check(R.id.index);
        shadowOf(Looper.getMainLooper()).idle();
        // After switching to another tab the centre fragment is no longer attached.
        assertNull(fragment());
    }

    /** The device's media scanner, which Android asks for a content Uri before a camera gets a file Uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Ignores the method and its arguments and always returns one fixed image content Uri
         * under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * onCreate returns true so the provider loads. The other operations return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void uploadsATakenAndCroppedAvatar() {
        centre.findViewById(R.id.civ_head_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pick = (DialogFragment) table.getSupportFragmentManager().findFragmentByTag("upload");
        // Registered under MediaStore.AUTHORITY before the take-photo click, so the capture step
        // finds a provider to call.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        pick.getDialog().findViewById(R.id.action_take_photo).performClick();
        Intent camera = shadowOf(table).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A camera that writes to EXTRA_OUTPUT answers with no data; the crop reads the file it wrote.
        shadowOf(table).receiveResult(camera, Activity.RESULT_OK, null);
        // After the camera returns, the app starts a crop of the file it had the camera write.
        Intent crop = shadowOf(table).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The file being cropped sits directly in the app's external cache directory.
        assertEquals(table.getExternalCacheDir().getPath(), new java.io.File(crop.getData().getPath()).getParent());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // The crop answers with a 150 × 150 bitmap in the "data" extra, which the app then
        // uploads.
        shadowOf(table).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload is done once the saved "header" URL starts with the server's avatar image
        // path.
        Backend.waitUntil(() -> table.getSharedPreferences("user", 0).getString("header", "").startsWith(ApiUrls.BASE_URL + "/img/avatar_"));
    }
}
