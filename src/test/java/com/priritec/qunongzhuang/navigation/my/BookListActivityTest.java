package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.user.AfterLogin;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AfterLogin.zhangsan();
        server = Backend.start();
        book("");
        book("&balance=1");
    }

    private void book(String extra) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/sjmapi_app/index.php?act=hotelorder&email=zhangsan&pwd=123456&hotel_id=201"
                + "&attr_id=301&number=1&ben_time=2030-05-06&end_time=2030-05-07&MobilePhone=13800000001" + extra).openStream()) {
            in.readAllBytes();
        }
    }

    private static ListView tab(BookListActivity a, int i) {
        ListView lv = a.fragments.get(i).getView().findViewById(R.id.book_list);
        Backend.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 1000);
        return lv;
    }

    @Test
    public void unpaidAndPaidStaysSitOnTheirTabsAndOpenTheirOrder() {
        BookListActivity a = Robolectric.buildActivity(BookListActivity.class).setup().get();
        ListView unpaid = tab(a, 0);
        tab(a, 1);
        assertEquals("古北水镇民宿·长城院", ((TextView) unpaid.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        unpaid.performItemClick(unpaid.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity", next.getComponent().getClassName());
        assertEquals(true, next.getStringExtra("order_id") != null);
    }
}
