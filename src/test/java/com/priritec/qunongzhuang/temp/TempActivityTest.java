/*
 * Tests the web view screens. The goods page loads a URL and, once loaded, links the page's buy
 * button to a JavaScript interface that opens the order form. The hotel notes screen shows HTML
 * passed in as data. The URL screen loads the given address and blocks navigation to the wap home
 * page.
 */
package com.priritec.qunongzhuang.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.pay.OrderFormActivity;
import com.priritec.qunongzhuang.pay.PayTesting;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ApiUrls;
import unnamed.OrderJsInterface;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Holds the last opened activity, so tests can ask its shadow what it started.
     */
    private Activity screen;

    private WebView open(Class<? extends Activity> type, String key, String value) {
        // One string extra, under the key that the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        screen = Robolectric.buildActivity(type, intent).setup().get();
        return screen.findViewById(R.id.temp_web_view);
    }

    @Test
    public void goodsPageBuyButtonOpensTheOrderForm() {
        WebView webView = open(TempActivity.class, "id", "104");
        ShadowWebView page = shadowOf(webView);
        // The goods id is appended to the wap goods detail address.
        String url = ApiUrls.BASE_URL + "/wap//index.php?ctl=goodsdesc&id=104";
        assertEquals(url, page.getLastLoadedUrl());
        // Reporting the load as finished is what makes the screen inject its script.
        page.getWebViewClient().onPageFinished(webView, url);
        // The script is loaded as a javascript: URL, so it appears as the last loaded URL; it
        // hooks the buy button to the "buttnclick" interface.
        assertTrue(page.getLastLoadedUrl().contains("window.buttnclick.openOrderForm()"));

        ((OrderJsInterface) page.getJavascriptInterface("buttnclick")).openOrderForm();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(OrderFormActivity.class.getName(), next.intent.getComponent().getClassName());
        // The form is started for a result, with the goods in a bundle whose id is 104.
        assertEquals(104, next.intent.getBundleExtra("goods").getInt("id"));

        // The form fetches its specs from the server, so a login must come first.
        PayTesting.login("zhangsan", "123456");
        OrderFormActivity form = Robolectric.buildActivity(OrderFormActivity.class, next.intent).setup().get();
        ListView specs = form.findViewById(R.id.order_spec_list);
        Backend.waitUntil(() -> specs.getChildCount() > 0);
        assertEquals("郫县豆瓣酱", OrderFormActivity.getGrouponDetail(form).getTitle());
    }

    @Test
    public void hotelNotesShowTheGivenHtml() {
        String html = "<p>入住须知：14:00 后入住</p>";
        WebView webView = open(TempActivity.class, "url", html);
        // The "url" extra holds HTML here, and it is loaded as data rather than as an address.
        assertEquals(html, shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void urlScreenKeepsOffTheWapHome() {
        String url = ApiUrls.BASE_URL + "/index.php?ctl=help&act=payment";
        WebView webView = open(UrlActivity.class, "url", url);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // true means the screen handles the wap home itself, so the web view does not load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, ApiUrls.BASE_URL + "/wap/index.php"));
        // The screen's own address loads as normal.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
    }
}
