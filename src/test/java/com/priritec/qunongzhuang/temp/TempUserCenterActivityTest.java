/*
 * Runs TempUserCenterActivity under Robolectric and plays the part of its WebView page, because
 * Robolectric's WebView loads nothing. open() builds the activity, with or without a target
 * address in the "url" extra. userCenterPageLoads() fires the page-finished callback, checks that
 * the activity answered by injecting script, and then feeds avatar, name and balance to the
 * "HTMLOUT" JavaScript interface from a second thread. Idling the main looper afterwards lets the
 * results show up. The tests then check the saved "user" preferences, the title, the loading view
 * and which address was loaded last.
 */
package com.priritec.qunongzhuang.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.priritec.qunongzhuang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ApiUrls;
import unnamed.UserInfoJsInterface;

@RunWith(RobolectricTestRunner.class)
public class TempUserCenterActivityTest {

    private TempUserCenterActivity open(String targetUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempUserCenterActivity.class);
        // The extra is only added for a non-null target, so open(null) gives an intent with no
        // "url" at all, which is the case withoutTargetShowsAndUpdatesTheUserCenter depends on.
        if (targetUrl != null) intent.putExtra("url", targetUrl);
        return Robolectric.buildActivity(TempUserCenterActivity.class, intent).setup().get();
    }

    /** The user-centre page finishes loading and its script hands avatar, name and balance over. */
    private void userCenterPageLoads(TempUserCenterActivity activity, String name) {
        ShadowWebView web = shadowOf(activity.webView);
        // The client's callback is called by hand with the user-centre address, so the activity
        // reacts as if that page had just finished loading.
        web.getWebViewClient().onPageFinished(activity.webView, TempUserCenterActivity.USER_CENTER_URL);
        // The activity's answer to the finished page is expected to be a javascript: load that
        // calls processHTMLs on the HTMLOUT object.
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTMLs("));
        UserInfoJsInterface page = (UserInfoJsInterface) web.getJavascriptInterface("HTMLOUT");
        // The page's script reaches the interface on the WebView's bridge thread, which must not use the WebView.
        Thread bridge = new Thread(() -> {
            // The order matters: the test later expects the first value to be saved as "header"
            // and the second as "username".
            page.processHTMLs(ApiUrls.BASE_URL + "/images/a7.png");
            page.processHTMLs(name);
            page.processHTMLs("128.50");
        });
        bridge.start();
        try {
            // Joining makes all three calls complete before the next assertion reads the last
            // loaded URL.
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // By the time the calls return, another javascript: URL must have been loaded.
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
        // Runs whatever the interface posted to the main thread, so preference writes, title
        // changes and navigation are visible to the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scrapesTheUserThenOpensTheTarget() {
        String target = ApiUrls.BASE_URL + "/wap/index.php?ctl=uc_order";
        TempUserCenterActivity activity = open(target);
        View loading = activity.findViewById(R.id.temp_loading_view);
        // Even with a target, the user-centre page is loaded first; the target only comes after
        // the user data is in.
        assertEquals(TempUserCenterActivity.USER_CENTER_URL, shadowOf(activity.webView).getLastLoadedUrl());

        userCenterPageLoads(activity, "farmer01");
        SharedPreferences user = activity.getSharedPreferences("user", 0);
        assertEquals("farmer01", user.getString("username", null));
        assertEquals(ApiUrls.BASE_URL + "/images/a7.png", user.getString("header", null));
        assertEquals(target, shadowOf(activity.webView).getLastLoadedUrl());
        // The loading view stays visible while the target page is still loading.
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Finishing the target page is what hides the loading view.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, target);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void withoutTargetShowsAndUpdatesTheUserCenter() {
        // With no target, the user-centre page stays on screen and its scraped name becomes the
        // title.
        TempUserCenterActivity activity = open(null);
        userCenterPageLoads(activity, "lily");
        assertEquals("lily", activity.titleView.getText().toString());
        assertEquals("lily", activity.getSharedPreferences("user", 0).getString("username", null));
        assertEquals(View.GONE, activity.findViewById(R.id.temp_loading_view).getVisibility());
    }
}
