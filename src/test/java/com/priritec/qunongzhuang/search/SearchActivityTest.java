/*
 * Follows search from the tab screen. The search icon opens the search screen with the manor type.
 * An empty keyword only raises a toast and starts nothing. After switching to goods and typing a
 * keyword, suggestions appear, and searching opens the list screen with the chosen type and
 * keyword.
 */
package com.priritec.qunongzhuang.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void keywordOpensTheListOfTheChosenTypeButAnEmptyOneOnlyWarns() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        // The search icon sits in the custom view of the tab screen's action bar.
        table.getActionBar().getCustomView().findViewById(R.id.search).performClick();
        Intent open = shadowOf(table).getNextStartedActivity();
        assertEquals(Type.MANOR.getType(), open.getIntExtra("type", 0));
        // The search screen is built from the very intent the tab screen fired.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        View bar = search.getActionBar().getCustomView();
        // The type selector is shown, so the type can be changed before searching.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_type).getVisibility());

        bar.findViewById(R.id.search_searchbtn).performClick();
        assertEquals(search.getString(R.string.search_keyword_null_error), ShadowToast.getTextOfLatestToast());
        // An empty search starts no screen.
        assertNull(shadowOf(search).getNextStartedActivity());

        search.findViewById(R.id.search_type_goods).performClick();
        ((TextView) bar.findViewById(R.id.search_edittext)).setText("龙井");
        // Typing a keyword shows the suggestion list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_suggest_list).getVisibility());
        bar.findViewById(R.id.search_searchbtn).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Type.GOODS.getType(), list.getIntExtra("type", 0));
        // The keyword is passed under the extra "keyWord".
        assertEquals("龙井", list.getStringExtra("keyWord"));
    }
}
