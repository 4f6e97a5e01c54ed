/*
 * Tests the product detail screen against the stub backend: attributes, adding to the cart and
 * opening it, quantity limits, collecting and buying now. setUp() clears the saved user and the
 * static login flag, so tests start as a guest. logIn() writes a saved login and creates
 * SplashActivity to restore it. open() waits until the product detail has loaded, and later calls
 * read it through getDetail. Clicks that need the network are followed by Backend.waitUntil polls,
 * since the HTTP work runs on real threads while the main looper is idled in between.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.customer.CountView;
import com.priritec.qunongzhuang.pay.OrderFormActivity;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AttrSelectDialog;

/** C4: product detail, collect, attributes and quantity, add to cart then the cart, buy now. */
@RunWith(RobolectricTestRunner.class)
public class ManorProductDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().clear().commit();
        QNZApplication.isLoggedIn = false;
    }

    /** The saved login, restored the way SplashActivity reads it. */
    private static void logIn() {
        // Stored with commit() so the preferences are written before SplashActivity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putString("login_name", "zhangsan").putString("pwd", "123456").commit();
        // create() alone is enough for the saved login to be restored.
        Robolectric.buildActivity(SplashActivity.class).create();
    }

    private static ManorProductDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManorProductDetailActivity.class).putExtra("id", id);
        ManorProductDetailActivity activity = Robolectric.buildActivity(ManorProductDetailActivity.class, intent).setup().get();
        // The product's detail loads over HTTP, so text checks wait for it.
        Backend.waitUntil(() -> ManorProductDetailActivity.getDetail(activity) != null);
        return activity;
    }

    private static String text(ManorProductDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickAttributesAddToCartAndGoToTheCart() {
        logIn();
        ManorProductDetailActivity activity = open(103);
        assertEquals("西湖龙井明前茶", text(activity, R.id.product_title));
        // The label before choosing is kept to prove the choice changed it.
        String before = text(activity, R.id.product_attr);

        activity.findViewById(R.id.product_attr).performClick();
        // The attribute dialog is shown as a fragment under the "attr" tag, which may appear only
        // after loading.
        Backend.waitUntil(() -> activity.getFragmentManager().findFragmentByTag("attr") != null);
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("attr");
        RecyclerView rows = (RecyclerView) dialog.getDialog().findViewById(R.id.attr_list);
        // The list is expected to settle at four rows; the fourth row, index 3, holds the second
        // attribute group.
        Backend.waitUntil(() -> rows.getChildCount() == 4);
        ViewGroup secondGroup = (ViewGroup) rows.getChildAt(3).findViewById(R.id.attr_item_layout);
        // Picks the last option of that group.
        secondGroup.getChildAt(secondGroup.getChildCount() - 1).performClick();
        dialog.getDialog().findViewById(R.id.confirm).performClick();
        // Confirming writes the chosen attributes back into the product's label.
        assertTrue(!text(activity, R.id.product_attr).equals(before));

        activity.findViewById(R.id.product_add_cart).performClick();
        // Adding to the cart needs a server reply before the dialog shows.
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button leads to the cart.
        added.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        CartActivity cartScreen = Robolectric.buildActivity(CartActivity.class, cart).setup().get();
        RecyclerView goods = (RecyclerView) cartScreen.findViewById(R.id.listView);
        // The cart's adapter may not exist until its data loads, hence the null check before
        // counting.
        Backend.waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aMinimumAboveFiveHundredStartsThereAndACountAboveTheMaximumIsRefused() {
        ManorProductDetailActivity activity = open(103);
        // The dialog is built directly with the product's attributes, so the count range can be
        // set without the screen's own values.
        AttrSelectDialog dialog = new AttrSelectDialog();
        dialog.setAttrEntity(ManorProductDetailActivity.getDetail(activity).getAttr());
        // The first argument is the minimum, 600 here, and the test expects the count to start
        // there.
        dialog.setCountRange(600, 0);
        dialog.show(activity.getFragmentManager(), "attr");
        // Idling runs the fragment transaction so the dialog and its views exist.
        shadowOf(Looper.getMainLooper()).idle();
        CountView count = (CountView) dialog.getDialog().findViewById(R.id.count_control);
        assertEquals(600, count.getCount());

        // A count above the allowed maximum is refused and leaves the previous 600 in place.
        count.setCount(1200);
        assertEquals(600, count.getCount());
        // The refusal toast must mention the value 1100.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1100"));
    }

    @Test
    public void collectToggleNeedsALogin() {
        ManorProductDetailActivity guest = open(104);
        guest.findViewById(R.id.product_collect).performClick();
        // A guest's tap only produces the login prompt; the label must stay unchanged.
        Backend.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(guest, R.id.product_collect));

        logIn();
        // A fresh screen is opened after login, so it loads with the restored account.
        ManorProductDetailActivity member = open(104);
        member.findViewById(R.id.product_collect).performClick();
        // The label flips to the collected text once the server accepts.
        Backend.waitUntil(() -> "已收藏".equals(text(member, R.id.product_collect)));
        // Checks every query the stub has recorded since setUp, including the login and the
        // collect requests.
        assertTrue(Backend.passwordsStayOutOfAddresses());
    }

    @Test
    public void buyNowOpensTheOrderFormWithTheProduct() {
        // Buying now needs no login in this test.
        ManorProductDetailActivity activity = open(104);
        activity.findViewById(R.id.product_buy_now).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderFormActivity.class.getName(), form.getComponent().getClassName());
        // The product is handed to the order form as a "goods" bundle.
        Bundle goods = form.getBundleExtra("goods");
        assertEquals(104, goods.getInt("id"));
        // Product 104 is expected to be marked for delivery.
        assertEquals(1, goods.getInt("has_delivery"));
    }
}
