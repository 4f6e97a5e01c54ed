/*
 * Checks the listing screen for each item type: how rows load, how sorting, sales filters and
 * category menus act, the keyword search with no matches, and what detail screen each row opens.
 * Each test first builds the screen through open with a type number (1 services, 2 goods, 3
 * manors, 4 stays, as the assertions show). Data arrives asynchronously, so every test waits on
 * Backend.waitUntil before it reads a row. The rows are read through row and name, which bind
 * holders directly. setUp preloads the start data and sets the application city before each test.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigationbar.FilterLayout;
import com.priritec.qunongzhuang.navigationbar.SortListView;
import com.priritec.qunongzhuang.testing.Backend;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.OptionItem;
import unnamed.SubCategoryMenuItem;

/** B2: the lists by type (service, goods, manor, stay) with sort, and their rows opening details. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Before
    public void setUp() throws Exception {
        // The city id has to be set on the application before any activity is built, because the
        // listings are loaded for the current city while open runs setup().
        StartFixture.preload(null);
        ((QNZApplication) RuntimeEnvironment.getApplication()).setCityId(18);
    }

    /**
     * Every screen gets a SubCategoryNew(0) as its category and the given keyword, which is null
     * in all but the empty-state test. setup() runs the whole lifecycle up to resume, so loading
     * has started by the time this returns.
     */
    private static NavigationActivity open(int type, String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("type", type).putExtra("category", new SubCategoryNew(0)).putExtra("keyWord", keyword);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(NavigationActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.ManorProductFragment_recyclerView);
    }

    /**
     * Creates a new holder and binds the given position itself, without reading a laid-out child,
     * so it works before the RecyclerView has drawn. The holder is never attached to the list, so
     * clicking its itemView can only start a screen through a listener set while the holder was
     * created or bound.
     */
    private static RecyclerView.ViewHolder row(NavigationActivity activity, int position) {
        RecyclerView list = rows(activity);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static String name(NavigationActivity activity, int position, int textId) {
        return ((TextView) row(activity, position).itemView.findViewById(textId)).getText().toString();
    }

    /**
     * Binds position 0 with view type 0 of a list on the manor detail screen and returns that
     * row's product_price text.
     */
    private static String sold(ManorDetailActivity manor, int listId) {
        RecyclerView list = (RecyclerView) manor.findViewById(listId);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.product_price)).getText().toString();
    }

    @Test
    public void servicesSortedByPriceOpenTheProductDetail() {
        NavigationActivity activity = open(1, null);
        // Tests the list and its adapter for null before counting, because neither exists until
        // the first load has built them.
        Backend.waitUntil(() -> rows(activity) != null && rows(activity).getAdapter() != null && rows(activity).getAdapter().getItemCount() == 2);
        assertEquals("柴锅炖鱼四人套餐", name(activity, 0, R.id.manorProductItem_name));

        activity.findViewById(R.id.sort).performClick();
        SortListView sort = (SortListView) NavigationActivity.getPopupWindow(activity).getContentView().findViewById(R.id.sort_list);
        // Picks position 2 of the popup's sort list. The lambda in the next line waits for a new
        // first row, because the re-sorted rows come back asynchronously with the same count of 2.
        sort.performItemClick(null, 2, 0);
        Backend.waitUntil(() -> rows(activity).getAdapter().getItemCount() == 2 && "樱桃采摘门票".equals(name(activity, 0, R.id.manorProductItem_name)));
        // The sort button takes the label of the chosen option, which is the lowest-price text
        // here.
        assertEquals("价格最低", ((TextView) activity.findViewById(R.id.sort)).getText().toString());

        row(activity, 0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManorProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The service detail takes its id as an int extra, and after this sort it is 102 for the
        // first row.
        assertEquals(102, detail.getIntExtra("id", 0));
    }

    @Test
    public void salesFilterKeepsWhatSoldAtLeastThatMany() {
        NavigationActivity activity = open(1, null);
        Backend.waitUntil(() -> rows(activity) != null && rows(activity).getAdapter() != null && rows(activity).getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.filter).performClick();
        View filter = NavigationActivity.getPopupWindow(activity).getContentView().findViewById(R.id.filter_list);
        // The sales grid sits in the second child (index 1) of the filter layout, and item 1 is
        // tapped in it.
        GridView sales = (GridView) ((ViewGroup) filter).getChildAt(1).findViewById(R.id.gv_tab_menu_filter_a);
        sales.performItemClick(null, 1, 0);
        filter.findViewById(R.id.tv_tab_menu_filter_confirm).performClick();
        // Confirming clears the list at once, so the count is 0 before the filtered reload arrives
        // with 2 rows.
        assertEquals(0, rows(activity).getAdapter().getItemCount());
        Backend.waitUntil(() -> rows(activity).getAdapter().getItemCount() == 2);

        // Setting the filter content again with two options must leave the child count as it was,
        // so the content is replaced and not appended.
        int views = ((ViewGroup) filter).getChildCount();
        ((FilterLayout) filter).setFilterContent(Arrays.asList(new OptionItem("a", new String[] {"1"}), new OptionItem("b", new String[] {"2"})));
        assertEquals(views, ((ViewGroup) filter).getChildCount());
    }

    @Test
    public void manorsOpenTheManorDetailAndStaysTheHotelDetail() {
        // Type 3 lists manors. The second row passes its merchant as a parcelable extra rather
        // than an id.
        NavigationActivity manors = open(3, null);
        Backend.waitUntil(() -> rows(manors) != null && rows(manors).getAdapter() != null && rows(manors).getAdapter().getItemCount() == 2);
        row(manors, 1).itemView.performClick();
        Intent detail = shadowOf(manors).getNextStartedActivity();
        assertEquals("古北水镇民宿", detail.<MerchantBase>getParcelableExtra("merchant").getName());
        // The detail screen is built from the very intent the row click started.
        ManorDetailActivity manor = Robolectric.buildActivity(ManorDetailActivity.class, detail).setup().get();
        // Waits for both the header image and the third adapter, since they load separately and
        // the sold counts are only read after both are there.
        Backend.waitUntil(() -> ((ImageView) manor.findViewById(R.id.manor_image)).getDrawable() != null
                && ManorDetailActivity.getThirdAdapter(manor).getItemCount() == 1);
        assertEquals("已售73", sold(manor, R.id.activity_list_view));
        assertEquals("已售61", sold(manor, R.id.application_ordering_list_view));

        // Type 4 lists stays. Their detail screen gets the id as the string "201", not as an int
        // as the services do.
        NavigationActivity stays = open(4, null);
        Backend.waitUntil(() -> rows(stays) != null && rows(stays).getAdapter() != null && rows(stays).getAdapter().getItemCount() == 2);
        row(stays, 0).itemView.performClick();
        assertEquals("201", shadowOf(stays).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void goodsCategoryMenuListsOnlyTheTappedParentsChildren() {
        NavigationActivity activity = open(2, null);
        // Only the loading view's presence is awaited, since the category menu needs the screen
        // built but not the goods loaded.
        Backend.waitUntil(() -> activity.findViewById(R.id.ManorProductFragment_loadingView) != null);
        activity.findViewById(R.id.category).performClick();
        View menu = NavigationActivity.getPopupWindow(activity).getContentView().findViewById(R.id.category_list);
        ((ListView) menu.findViewById(R.id.tab_lv_a)).performItemClick(null, 0, 0);
        ListView children = (ListView) menu.findViewById(R.id.tab_lv_b);
        assertEquals(2, children.getAdapter().getCount());
        assertEquals("绿茶", ((SubCategoryMenuItem) children.getAdapter().getItem(1)).getName());
    }

    @Test
    public void aKeywordWithoutMatchesShowsTheEmptyState() {
        // A keyword with no matches must leave the LoadingView in its Empty state rather than
        // showing rows or an error.
        NavigationActivity activity = open(2, "没有这种东西");
        Backend.waitUntil(() -> activity.findViewById(R.id.ManorProductFragment_loadingView) != null
                && ((LoadingView) activity.findViewById(R.id.ManorProductFragment_loadingView)).getState() == LoadingView.LoadState.Empty);
    }
}
