package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * B3: the merchant list of RefreshListFragment (act=merchantlist with &p=, a bare array per page).
 * No screen of the app creates this fragment, so a bare activity hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshListFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void pagesUntilAnEmptyPageEndsTheList() {
        RefreshListFragment fragment = new RefreshListFragment();
        fragment.loadUrl(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=merchantlist&i_type=3&r_type=1&city_id=18");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.waitUntil(() -> fragment.adapter.getMerchants().size() == 2);
        // Drawing the list binds its footer row, which asks for page 2 through NextPageListener.
        View list = fragment.getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        Backend.waitUntil(() -> !fragment.adapter.hasMore());
        assertEquals(2, fragment.page);
        assertEquals(2, fragment.adapter.getItemCount());
    }
}
