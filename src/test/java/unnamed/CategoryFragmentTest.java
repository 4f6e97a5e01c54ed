/*
 * Checks the category tab of the main screen, which fills a parent list and a child list from the
 * local database. openTab waits for the five parents and creates their row views. Tapping a parent
 * fills the right list, and tapping a child opens the listing screen with its type and category.
 * The second test sets the loader to Running before the tab opens, so the tab waits for
 * categories. Running the request again with unchanged JSON must still fill that waiting tab.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.ui.SplashInitDateUtil;
import com.priritec.qunongzhuang.util.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Test
    public void categoriesFromTheDbAndAChildOpensItsList() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        ListView left = openTab(table);
        assertEquals("出游目的", name(left, 0, R.id.tv_category_name));
        assertEquals("特色农庄", name(left, 1, R.id.tv_category_name));
        assertEquals("农家乐", name(left, 2, R.id.tv_category_name));
        // The third parent is tapped, and position 1 of its children opens a manor listing for
        // category id 11.
        shadowOf(left).performItemClick(2);
        ListView right = (ListView) table.findViewById(R.id.tab_lv_b);
        // ListView children are only created once populateItems is called, so name needs this call
        // first.
        shadowOf(right).populateItems();
        assertEquals("采摘园", name(right, 1, R.id.tv_sub_category_name));
        shadowOf(right).performItemClick(1);
        Intent list = shadowOf(table).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Type.MANOR.getType(), list.getIntExtra("type", 0));
        SubCategoryNew category = list.getParcelableExtra("category");
        assertEquals(11, category.getId());
    }

    @Test
    public void unchangedCategoryJsonStillFillsATabThatWaitsForIt() throws Exception {
        StartFixture.preload("杭州市");
        SplashInitDateUtil util = SplashInitDateUtil.getInstance(RuntimeEnvironment.getApplication());
        // The status is set by hand so the tab opens while loading still looks unfinished and has
        // to wait for the result.
        util.status = SplashInitDateUtil.ThreadStatus.Running;
        TableActivity table = StartFixture.table();
        table.findViewById(R.id.category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This JSON is unchanged, so parsing is skipped. openTab still needs the five parents, so
        // the waiting tab must be filled anyway.
        util.requestCategories(SplashInitDateUtil.getCallback(util));
        openTab(table);
    }

    /**
     * Clicking the tab again is harmless when it is already open. The wait looks for exactly five
     * parent entries.
     */
    private static ListView openTab(TableActivity table) {
        table.findViewById(R.id.category).performClick();
        Backend.waitUntil(() -> table.findViewById(R.id.tab_lv_a) != null
                && ((ListView) table.findViewById(R.id.tab_lv_a)).getCount() == 5);
        ListView left = (ListView) table.findViewById(R.id.tab_lv_a);
        shadowOf(left).populateItems();
        return left;
    }

    /**
     * Reads a created child view, so it only works after populateItems has run for that list.
     */
    private static String name(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }
}
