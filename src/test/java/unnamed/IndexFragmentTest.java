/*
 * Checks the home tab: its type buttons, feature buttons, ad list and pull-to-refresh. The first
 * test follows each entry to the screen it starts, including a ripple button whose click only
 * fires after its animation is drawn. The second triggers a refresh after changing the city and
 * checks that the buttons and ads for that city appear. NATIVE graphics mode lets the ripple draw
 * on a real bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.navigation.index.IndexWebActivity;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexFragmentTest {
    @Test
    public void typeButtonsFeatureButtonsAndAdsLeadOn() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        // btn_type2 opens the listing for stays.
        table.findViewById(R.id.btn_type2).performClick();
        Intent stay = shadowOf(table).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), stay.getComponent().getClassName());
        assertEquals(Type.STAY.getType(), stay.getIntExtra("type", 0));

        View ripple = table.findViewById(R.id.rippleView1);
        // A down and an up at (5, 5), 50 ms apart, make a tap on the ripple view.
        ripple.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Draws 60 frames and advances the looper 10 ms after each, 600 ms in all, so the ripple
        // can finish before the next started activity is read.
        for (int frame = 0; frame < 60; frame++) {
            ripple.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        SubCategoryNew feature = shadowOf(table).getNextStartedActivity().getParcelableExtra("category");
        assertEquals("茶园竹海", feature.getName());
        // The feature's id is the characteristic category's resource id plus 4, and its cate_id is
        // that base id.
        assertEquals(4 + R.id.category_characteristic, feature.getId());
        assertEquals(R.id.category_characteristic, feature.getCate_id());

        ListView list = (ListView) table.findViewById(R.id.listView);
        assertEquals(2, list.getCount());
        // The second ad opens a web page whose URL ends in /ad/3.html, and the web screen then
        // loads that same URL.
        shadowOf(list).performItemClick(1);
        Intent ad = shadowOf(table).getNextStartedActivity();
        assertTrue(ad.getStringExtra("url").endsWith("/ad/3.html"));
        IndexWebActivity page = Robolectric.buildActivity(IndexWebActivity.class, ad).setup().get();
        assertEquals(ad.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.id_indexWebView)).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshLoadsTheCurrentCity() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        ((QNZApplication) table.getApplication()).setCityId(18);
        IndexFragment index = (IndexFragment) table.getSupportFragmentManager().findFragmentByTag("index");
        // The refresh callback is called directly with the fragment's own ptrFrame rather than
        // through a pull gesture.
        index.onRefreshBegin(index.ptrFrame);
        // Waits on the first button's text, since the refreshed content comes back asynchronously.
        Backend.waitUntil(() -> "山水田园".contentEquals(((Button) table.findViewById(R.id.button1)).getText()));
        assertEquals("古镇风情", ((Button) table.findViewById(R.id.button3)).getText().toString());
        assertEquals(3, ((ListView) table.findViewById(R.id.listView)).getCount());
    }
}
