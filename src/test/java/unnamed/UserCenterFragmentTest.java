/*
 * Drives the "MY" profile fragment of TableActivity against the test Backend. Each test opens the
 * tab by checking the profile radio button, taps rows, and reads the intent each tap starts. Where
 * a screen returns a result, the test builds that activity itself and passes its result back with
 * receiveResult, then checks how the profile reacts. Login state is the static
 * QNZApplication.isLoggedIn, so setUp resets it before each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.application.*;
import com.priritec.qunongzhuang.navigation.*;
import com.priritec.qunongzhuang.navigation.my.*;
import com.priritec.qunongzhuang.navigation.my.AccountBalanceActivity;
import com.priritec.qunongzhuang.navigation.user.*;
import com.priritec.qunongzhuang.testing.*;
import com.priritec.qunongzhuang.ui.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    /**
     * Set by openProfile and read by tap, so openProfile must run before any tap.
     */
    private TableActivity table;

    @Before
    public void setUp() {
        Backend.start();
        // A static flag, so without this reset a login from an earlier test would carry over.
        QNZApplication.isLoggedIn = false;
    }

    private View openProfile() {
        table = Robolectric.buildActivity(TableActivity.class).setup().get();
        ((RadioGroup) table.findViewById(R.id.radio_group)).check(R.id.profile);
        // Checking the radio button switches fragments through a transaction, and this idle runs
        // it before findFragmentByTag looks for "MY".
        shadowOf(Looper.getMainLooper()).idle();
        return table.getSupportFragmentManager().findFragmentByTag("MY").getView();
    }

    private Intent tap(View profile, int id) {
        profile.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only the activity
        // its own click started.
        return shadowOf(table).getNextStartedActivity();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutEveryRowAsksToLogInAndTheLoginShowsTheUser() {
        View profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.not_logged_layout).getVisibility());
        // While logged out, even the balance row opens LoginActivity. That intent is kept as the
        // request to answer below.
        Intent login = tap(profile, R.id.user_center_balance);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(profile, R.id.not_logged_layout).getComponent().getClassName());
        LoginActivity done = LoginActivityTest.logIn("13800000001", "123456");
        // receiveResult pairs the login's result intent with the original request, so the fragment
        // handles it as a RESULT_OK answer and switches to the logged-in layout.
        shadowOf(table).receiveResult(login, Activity.RESULT_OK, shadowOf(done).getResultIntent());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.logged_layout).getVisibility());
        // The name shown is the one the backend returns for the phone used to log in.
        assertEquals("zhangsan", text(profile, R.id.userName_user_center));
    }

    @Test
    public void loggedInEveryRowOpensItsScreen() {
        // Logging in before the tab is opened means the fragment starts in its logged-in state.
        LoginActivityTest.logIn("13900000002", "abc123");
        View profile = openProfile();
        assertEquals("lisi", text(profile, R.id.userName_user_center));
        // Parallel arrays: rows[i] must start screens[i], so a new row needs its screen at the
        // same index. There are 13 pairs.
        int[] rows = {R.id.user_center_setting, R.id.user_center_sacnning, R.id.user_center_book_list, R.id.user_center_feedback,
                R.id.user_center_font_size, R.id.user_center_user_detail, R.id.user_center_delivery, R.id.user_center_groupon,
                R.id.user_center_balance, R.id.user_center_collection, R.id.user_center_share, R.id.user_center_xiaofei, R.id.part_one};
        Class<?>[] screens = {SettingActivity.class, CaptureActivity.class, BookListActivity.class, FeedBackNewActivity.class,
                FontSizeActivity.class, UserDetailActivity.class, DeliveryListActivity.class, GrouponListActivity.class,
                AccountBalanceActivity.class, CollectionActivity.class, ShareActivity.class, MyCouponActivity.class, InformActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(profile, rows[i]).getComponent().getClassName());
        }
    }

    @Test
    public void fontSizeChoiceResizesTheRows() {
        LoginActivityTest.logIn("zhangsan", "123456");
        View profile = openProfile();
        Intent intent = tap(profile, R.id.user_center_font_size);
        // The -1 default makes a missing extra fail. The value 1 is the choice the font screen
        // opens with.
        assertEquals(1, intent.getIntExtra("check", -1));
        FontSizeActivity sizes = Robolectric.buildActivity(FontSizeActivity.class, intent).setup().get();
        ((RadioGroup) sizes.findViewById(R.id.fontsize_group)).check(R.id.id_largeSize);
        shadowOf(table).receiveResult(intent, Activity.RESULT_OK, shadowOf(sizes).getResultIntent());
        // Choice index 3, the large size, maps to the starting size plus three spans. The same
        // index 3 is saved under "check" in the "setting" preferences.
        float expected = table.getResources().getDimension(R.dimen.font_size_start) + 3 * table.getResources().getDimension(R.dimen.font_size_span);
        assertEquals(expected, ((TextView) profile.findViewById(R.id.user_center_setting)).getTextSize(), 0.01);
        assertEquals(3, table.getSharedPreferences("setting", 0).getInt("check", 0));
    }

    @Test
    public void settingsQuitAsksThenLogsOutAndTheProfileShowsIt() {
        LoginActivityTest.logIn("zhangsan", "123456");
        View profile = openProfile();
        Intent intent = tap(profile, R.id.user_center_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Negative comes first: cancelling must leave the user logged in, which the assertTrue
        // checks on the second pass. Only the positive button then logs out.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(QNZApplication.isLoggedIn);
            setting.findViewById(R.id.id_quit).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(QNZApplication.isLoggedIn);
        // The password is overwritten with "" rather than removed, so the default null is not
        // returned.
        assertEquals("", setting.getSharedPreferences("user", 0).getString("pwd", null));
        // Passes back the setting screen's own result code with no data, so the profile switches
        // to its logged-out layout from that code alone.
        shadowOf(table).receiveResult(intent, shadowOf(setting).getResultCode(), null);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.not_logged_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.logged_layout).getVisibility());
    }
}
