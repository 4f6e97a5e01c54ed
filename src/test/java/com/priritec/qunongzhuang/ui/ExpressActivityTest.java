package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    private ExpressActivity open(String com, String num) {
        return Robolectric.buildActivity(ExpressActivity.class, new Intent().putExtra("com", com)
                .putExtra("num", num).putExtra("order_time", "2024-05-01")).setup().get();
    }

    @Test
    public void listsTheTrackingStepsAndKeepsThem() {
        ExpressActivity a = open("", "SF1000005001");
        ListView steps = a.findViewById(R.id.expandlist);
        Backend.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_express_data).getVisibility());
        assertTrue(((java.util.Map<?, ?>) steps.getAdapter().getItem(0)).get("context").toString().contains("派送中"));
        assertTrue(a.getSharedPreferences("express", 0).getString("expressresult", "").startsWith("SF1000005001:"));
        assertTrue(((TextView) a.findViewById(R.id.delivery_num)).getText().toString().endsWith("SF1000005001"));
    }

    @Test
    public void unknownNumberShowsTheEmptyView() {
        ExpressActivity a = open("", "NOPE0001");
        Backend.waitUntil(() -> a.findViewById(R.id.rl_express_not_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rl_express_data).getVisibility());
    }

    @Test
    public void webOnlyCarrierLoadsTheTrackingPage() {
        ExpressActivity a = open("shunfeng", "SF1000005001");
        WebView web = a.findViewById(R.id.expandlist_web);
        Backend.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/kuaidi100/track.html?com=shunfeng&nu=SF1000005001"));
    }
}
