/*
 * Tests the hotel detail screen and the stay-date calendar against the stub backend. setUp()
 * clears the saved "user" preferences and the static login flag, so each test starts as a guest.
 * open() waits for the hotel detail to load. tapDay() finds and clicks a calendar cell a given
 * number of days ahead, and dateIn() formats the matching date for comparison. The main test picks
 * dates in SelectInAndOutDayActivity and feeds its result back to the hotel screen by hand. It
 * then waits for the re-query and books a room after a login restored through SplashActivity.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.newEntry.HotelDetail;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectInAndOutDayActivity;
import com.priritec.qunongzhuang.testing.Backend;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** C3: hotel detail, rooms, new stay dates from the calendar and the re-query, booking a room. */
@RunWith(RobolectricTestRunner.class)
public class ManorHotelDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        // commit() writes synchronously, so no saved login can reach the activity built next.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().clear().commit();
        QNZApplication.isLoggedIn = false;
    }

    private static ManorHotelDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManorHotelDetailActivity.class).putExtra("id", id);
        ManorHotelDetailActivity activity = Robolectric.buildActivity(ManorHotelDetailActivity.class, intent).setup().get();
        // Detail arrives over HTTP; its reference being non-null marks the end of loading.
        Backend.waitUntil(() -> ManorHotelDetailActivity.getHotelDetail(activity) != null);
        return activity;
    }

    /** Taps the calendar cell of the day `days` after today, as a user scrolls to its month and taps it. */
    private static void tapDay(SelectInAndOutDayActivity picker, int days) {
        Calendar now = Calendar.getInstance(), day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Counts months from the current one; for example with days 5 on the 30th of the year's
        // last month, (1 × 12) + (0 − 11) gives month 1.
        int month = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        RecyclerView months = (RecyclerView) picker.findViewById(R.id.rv);
        // View type 1 is used for the month grid rows.
        RecyclerView.ViewHolder monthRow = months.getAdapter().createViewHolder(months, 1);
        // Month n is bound at adapter position n * 2 + 1, so month 0 sits at position 1 and month
        // 1 at position 3.
        months.getAdapter().bindViewHolder(monthRow, month * 2 + 1);
        // Each month row's item view is itself a RecyclerView of day cells.
        RecyclerView grid = (RecyclerView) monthRow.itemView;
        // Today's cell carries a label of its own instead of its day number.
        String label = days == 0 ? "今天" : String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
            // Each cell is made with view type 0 and bound by hand, so cells off screen can be
            // tapped too.
            RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(cell, p);
            // Only the first line of a cell's text is compared, since a cell may carry more lines
            // after the day.
            if (((TextView) cell.itemView).getText().toString().split("\n")[0].equals(label)) {
                cell.itemView.performClick();
                return;
            }
        }
        // Reached only if no cell in that month matched the label.
        throw new AssertionError("no cell " + label);
    }

    private static String dateIn(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void roomsAndNewStayDatesRequeryTheHotel() {
        ManorHotelDetailActivity hotel = open("201");
        ListView rooms = (ListView) hotel.findViewById(R.id.hourlyRentalListView);
        // Header and footer views count in the adapter, so they are subtracted to leave the two
        // room rows.
        assertEquals(2, rooms.getAdapter().getCount() - rooms.getHeaderViewsCount() - rooms.getFooterViewsCount());
        assertEquals("古北水镇民宿·长城院", ((TextView) hotel.findViewById(R.id.hotel_name_view)).getText().toString());
        // The title must both read the expected text and be on screen.
        assertTrue("酒店详情".contentEquals(hotel.titleView.getText()) && hotel.titleView.getGlobalVisibleRect(new Rect()));

        hotel.findViewById(R.id.menu_split_right).performClick();
        // The picker is opened for a result, so the intent is taken from the for-result record.
        Intent pick = shadowOf(hotel).getNextStartedActivityForResult().intent;
        ActivityController<SelectInAndOutDayActivity> picker = Robolectric.buildActivity(SelectInAndOutDayActivity.class, pick).setup();
        // The first tap sets check-in two days ahead and the second sets check-out five days
        // ahead, a stay of three nights.
        tapDay(picker.get(), 2);
        tapDay(picker.get(), 5);
        // The second tap completes the range and sets RESULT_OK on the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());

        // The current detail is kept so the re-query can be detected by reference.
        HotelDetail first = ManorHotelDetailActivity.getHotelDetail(hotel);
        shadowOf(hotel).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        assertEquals(hotel.getString(R.string.check_in_normal, dateIn(2)), ((TextView) hotel.findViewById(R.id.ratingsmm_view)).getText().toString());
        // The re-query replaces the detail object, so waiting for a different reference waits for
        // the new response.
        Backend.waitUntil(() -> ManorHotelDetailActivity.getHotelDetail(hotel) != first);
        assertEquals(dateIn(5), ManorHotelDetailActivity.getCheckOutDay(hotel).toDateString());

        // A saved login is written and SplashActivity created so the app restores it before
        // booking.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putString("login_name", "zhangsan").putString("pwd", "123456").commit();
        Robolectric.buildActivity(SplashActivity.class).create();
        // The first room row sits right after the header views.
        rooms.getAdapter().getView(rooms.getHeaderViewsCount(), null, rooms).findViewById(R.id.hotel_attr_order).performClick();
        Intent book = shadowOf(hotel).getNextStartedActivity();
        // The number extra carries the nights, 5 − 2 = 3.
        assertEquals(3, book.getIntExtra("number", 0));
        // The booking starts on the chosen check-in date.
        assertEquals(dateIn(2), book.getStringExtra("ben_time"));
    }

    @Test
    public void moreThan28NightsIsRefused() {
        SelectInAndOutDayActivity picker = Robolectric.buildActivity(SelectInAndOutDayActivity.class).setup().get();
        // Day 1 to day 31 is 30 nights, over the limit, so the second tap is refused with a toast.
        tapDay(picker, 1);
        tapDay(picker, 31);
        assertEquals("最大可定晚数为28", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
