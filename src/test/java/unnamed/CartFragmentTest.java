/*
 * Checks the cart tab of the main screen against the stub server. openCart logs in and puts two
 * goods in the server cart through direct calls. For the guest case it then logs out, opens the
 * main screen, switches to the cart tab and returns its list. The tests select rows and read the
 * total, check out and read the order JSON passed on, delete a row and read the server cart back,
 * and check that checkout needs a selection and that the cart needs a login.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.pay.CartOrderActivity;
import com.priritec.qunongzhuang.pay.PayTesting;
import com.priritec.qunongzhuang.testing.Backend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    private StubServer server;
    /**
     * activity and cart are set by openCart, and total and the tests read them afterwards.
     */
    private TableActivity activity;
    private View cart;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** The cart tab of the main screen after the soy paste (2) and the millet (1) were added. */
    private RecyclerView openCart(boolean loggedIn) throws Exception {
        // The items are added while logged in, so they go into that account's server cart. For the
        // guest case the app logs out afterwards, so the server cart has items that the app must
        // not show.
        PayTesting.login("zhangsan", "123456");
        PayTesting.call(server, "apppostcart", "id", "104", "number", "2");
        PayTesting.call(server, "apppostcart", "id", "105", "number", "1");
        if (!loggedIn) {
            PayTesting.login("", "");
            QNZApplication.isLoggedIn = false;
        }
        activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        activity.findViewById(R.id.cart).performClick();
        // The cart fragment is attached asynchronously after the tab click, so the test waits for
        // it to appear before looking up its view.
        Backend.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CartFragment));
        cart = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CartFragment).findFirst().get().getView();
        return cart.findViewById(R.id.listView);
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.checkout_price)).getText().toString();
    }

    @Test
    public void selectedGoodsAreTotalledAndCheckedOut() throws Exception {
        RecyclerView list = openCart(true);
        // Counts laid-out children and not adapter items, because the tests click the children
        // themselves.
        Backend.waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        // Selecting the first row (2 of item 104) gives 50.00, so one unit costs 25.00. After
        // increase the quantity is 3, and 3 × 25.00 = 75.00.
        assertEquals("合计：￥50.00", total());
        list.getChildAt(0).findViewById(R.id.increase).performClick();
        assertEquals("合计：￥75.00", total());

        PayTesting.tap(cart.findViewById(R.id.cart_checkout));
        // peek leaves the intent in place while waiting, and get then takes it.
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartOrderActivity.class.getName(), next.getComponent().getClassName());
        JSONArray rows = new JSONObject(next.getStringExtra("orderString")).getJSONArray("cart_list");
        // Only the selected row is sent, with its updated quantity of 3.
        assertEquals(1, rows.length());
        assertEquals("3", rows.getJSONObject(0).getString("number"));
    }

    @Test
    public void deletedGoodsLeaveTheCart() throws Exception {
        RecyclerView list = openCart(true);
        Backend.waitUntil(() -> list.getChildCount() == 2);
        View delete = list.getChildAt(1).findViewById(R.id.item_delete);
        // The delete button must be shown with a real width before it is clicked, so the row lays
        // it out visibly.
        assertTrue(delete.isShown() && delete.getWidth() > 0);
        delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The server cart is read back directly to show that the delete reached the server and not
        // just the adapter.
        JSONArray rows = new JSONObject(PayTesting.call(server, "cartlist")).getJSONArray("cart_list");
        assertEquals(1, rows.length());
        assertEquals("104", rows.getJSONObject(0).getString("deal_id"));
    }

    @Test
    public void checkoutNeedsASelectionAndTheCartALogin() throws Exception {
        RecyclerView list = openCart(true);
        Backend.waitUntil(() -> list.getChildCount() == 2);
        PayTesting.tap(cart.findViewById(R.id.cart_checkout));
        // Checkout with nothing selected shows a toast instead of opening the order screen.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        // The second call uses the same server, so the cart still holds items, but the logged-out
        // app shows the login toast and an empty list.
        RecyclerView guestList = openCart(false);
        Backend.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, guestList.getAdapter().getItemCount());
    }
}
