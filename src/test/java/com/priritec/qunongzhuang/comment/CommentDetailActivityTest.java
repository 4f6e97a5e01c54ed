/*
 * Each test starts the backend and opens CommentDetailActivity with an intent carrying the item
 * name, score, dealId and isManor flag. It then finds the two review pages among the support
 * fragments by their "is_img" argument and polls their lists until the reviews arrive. The
 * expected counts and names come from the backend's data for deals 101, 1 and 104.
 */
package com.priritec.qunongzhuang.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.ScanPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C2: the reviews of an item (all / with pictures, act=app_dp_list) and a picture full screen. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static CommentDetailActivity open(String dealId, boolean manor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("name", "item").putExtra("point", "4.5").putExtra("dealId", dealId).putExtra("isManor", manor);
        // setup runs create, start and resume, so the fragments exist when it returns.
        return Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
    }

    /** The review page of the tab: false all reviews, true those with pictures. */
    private static View page(CommentDetailActivity activity, boolean pictures) {
        // The first fragment whose flag matches wins; a fragment without arguments would throw
        // here.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getBoolean("is_img") == pictures) return f.getView();
        }
        throw new AssertionError("no page");
    }

    private static ListView list(CommentDetailActivity activity, boolean pictures) {
        // Both pages use the same list id, so the page lookup decides which list comes back.
        return (ListView) page(activity, pictures).findViewById(R.id.refund_list);
    }

    @Test
    public void reviewsOfAnItemAndAPictureFullScreen() {
        CommentDetailActivity activity = open("101", false);
        // Item 101 has two reviews, one of them with pictures.
        Backend.waitUntil(() -> list(activity, false).getCount() == 2 && list(activity, true).getCount() == 1);
        // The row is built straight from the adapter, so the check doesn't depend on the list
        // having been measured.
        View first = list(activity, false).getAdapter().getView(0, null, list(activity, false));
        assertEquals("wangwu", ((TextView) first.findViewById(R.id.comment_list_username)).getText().toString());

        ListView pictures = list(activity, true);
        View row = pictures.getAdapter().getView(0, null, pictures);
        GridView grid = (GridView) row.findViewById(R.id.comment_list_multipic);
        // Clicking the first picture of the first picture row must start ScanPhotoActivity with a
        // one-entry "pics" list.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getStringArrayListExtra("pics").size());

        ScanPhotoActivity scan = Robolectric.buildActivity(ScanPhotoActivity.class, photos).setup().get();
        // The index "1/1" shows the single picture has loaded, and the name field then shows its
        // file name.
        Backend.waitUntil(() -> "1/1".equals(((TextView) scan.findViewById(R.id.index)).getText().toString()));
        assertEquals("comment2.png", ((TextView) scan.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aManorListsTheReviewsOfItsItems() {
        // With isManor true, dealId 1 is read as a manor, and the reviews of its items fill the
        // list.
        CommentDetailActivity activity = open("1", true);
        Backend.waitUntil(() -> list(activity, false).getCount() == 2);
    }

    @Test
    public void anItemWithoutReviewsShowsTheEmptyState() {
        CommentDetailActivity activity = open("104", false);
        LoadingView loading = (LoadingView) page(activity, false).findViewById(R.id.loading_view);
        // With no reviews, the loading view must settle in the Empty state instead of the list
        // filling.
        Backend.waitUntil(() -> loading.getState() == LoadingView.LoadState.Empty);
    }
}
