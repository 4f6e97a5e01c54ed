/*
 * Tests the manor detail screen, plus the other-branches list and the store map reached from it,
 * against the stub backend. open() passes a MerchantBase carrying only an id and a name, then
 * waits until the screen's detail, read through getDetail, has arrived. The tests check the shown
 * address, the offers, the ordering list and the reviews, and the extras of each screen the detail
 * starts. The branches screen is built from the exact intent the detail screen started, so it runs
 * with the extras it was given.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.comment.CommentDetailActivity;
import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.map.StorePositionMap;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C1 manor detail (with C5 other branches and the C6 store map reached from it). */
@RunWith(RobolectricTestRunner.class)
public class ManorDetailActivityTest {

    @Before
    public void setUp() {
        // Restarts the stub state so each test sees the same manors.
        Backend.start();
    }

    private static ManorDetailActivity open(String id, String name) {
        MerchantBase merchant = new MerchantBase();
        merchant.setId(id);
        merchant.setName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManorDetailActivity.class).putExtra("merchant", merchant);
        ManorDetailActivity activity = Robolectric.buildActivity(ManorDetailActivity.class, intent).setup().get();
        // The detail loads over HTTP on another thread, so the text checks are only safe once it
        // is non-null.
        Backend.waitUntil(() -> ManorDetailActivity.getDetail(activity) != null);
        return activity;
    }

    private static String text(ManorDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void manorShowsItsInfoOffersAndReviews() {
        ManorDetailActivity activity = open("1", "雁栖湖农家院");
        assertEquals("北京市怀柔区雁栖镇柏崖厂村18号", text(activity, R.id.manor_address));
        assertEquals("周末人多，要排队，味道不错。", text(activity, R.id.comment_content_detail_card));
        RecyclerView offers = (RecyclerView) activity.findViewById(R.id.grouponidbookingView);
        // Manor 1 is expected to offer two items.
        assertEquals(2, offers.getAdapter().getItemCount());
        // This layout is expected to stay hidden for manor 1.
        assertEquals(View.GONE, activity.findViewById(R.id.easysm_layout_shop).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.application_ordering_list_view)).getAdapter().getItemCount());

        // The holder is created and bound by hand at position 1, so the click acts on the second
        // offer whatever the RecyclerView has laid out.
        RecyclerView.ViewHolder offer = offers.getAdapter().createViewHolder(offers, 0);
        offers.getAdapter().bindViewHolder(offer, 1);
        offer.itemView.performClick();
        // The second offer's started screen gets id 102 in its "id" extra.
        assertEquals(102, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));

        activity.findViewById(R.id.manor_booking).performClick();
        Intent reviews = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), reviews.getComponent().getClassName());
        // The reviews screen is told that the reviews belong to a manor rather than to another
        // kind of item.
        assertTrue(reviews.getBooleanExtra("isManor", false));
    }

    @Test
    public void otherBranchesAndTheStoreMapOfTheManor() {
        ManorDetailActivity activity = open("1", "雁栖湖农家院");
        activity.findViewById(R.id.manor_address).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorePositionMap.class.getName(), map.getComponent().getClassName());
        // The latitude travels as a string extra.
        assertEquals("40.405", map.getStringExtra("lat"));

        activity.findViewById(R.id.manor_other_branch).performClick();
        Intent branches = shadowOf(activity).getNextStartedActivity();
        // Built from the started intent, so the branches screen receives the merchant the detail
        // screen passed on.
        OtherSubbranchActivity others = Robolectric.buildActivity(OtherSubbranchActivity.class, branches).setup().get();
        ListView list = (ListView) others.findViewById(R.id.other_list_view);
        // The branch list also loads over HTTP; manor 1 is expected to have exactly one other
        // branch.
        Backend.waitUntil(() -> list.getAdapter().getCount() == 1);
        // A view from the adapter is passed to performItemClick so the list's click listener runs
        // for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MerchantBase branch = shadowOf(others).getNextStartedActivity().getParcelableExtra("merchant");
        assertEquals("古北水镇民宿", branch.getName());
    }

    @Test
    public void aManorWithoutReviewsShowsTheEmptyHint() {
        ManorDetailActivity activity = open("4", "农科村农家乐");
        // Manor 4 has no reviews, so the empty hint is shown instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comment_empty_hint_detail_card).getVisibility());
    }
}
