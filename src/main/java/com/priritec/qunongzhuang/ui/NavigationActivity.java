/*
 * Hosts a product list fragment under a four-tab bar (category, area, sort, filter), where each
 * tab opens one panel of a full-screen popup. onCreate reads the list type, keyword and an
 * optional preselected subcategory from the intent, builds the tabs and popup, then starts a
 * LoadCategoryRunnable on a new thread. The static accessors let helper classes such as the
 * handler and tab listeners read and change private state, for example setCategories followed by
 * rebuildCategoryItems. Every selection writes ids into the shared filterEntry and calls
 * showProductList, which builds a request URL from type, sort position, city and keyword and hands
 * it to one lazily created ManorProductFragment.
 */
package com.priritec.qunongzhuang.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.entry.FilterEntry;
import com.priritec.qunongzhuang.entry.SingleArea;
import com.priritec.qunongzhuang.entry.SubArea;
import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.navigationbar.FilterLayout;
import com.priritec.qunongzhuang.navigationbar.LinkageListView;
import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;
import com.priritec.qunongzhuang.navigationbar.SortListView;
import com.priritec.qunongzhuang.search.SearchActivity;
import com.priritec.qunongzhuang.util.Type;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.CategoryMenuAdapter;
import unnamed.CategoryMenuItem;
import unnamed.SubCategoryMenuItem;
import unnamed.OnLinkageSelectListener;
import unnamed.ViewSwitchPopup;
import unnamed.OptionItem;
import unnamed.NavigationHandler;
import unnamed.LoadCategoryRunnable;
import unnamed.TabCheckedListener;
import unnamed.MenuDismissListener;
import unnamed.SortItemSelectListener;
import unnamed.FilterSelectListener;
import unnamed.ManorProductFragment;
import unnamed.ApiUrlParams;

/**
 * 各个特产列表页的浮动导航
 */
public class NavigationActivity extends BaseActivity implements OnLinkageSelectListener {

    private NewRadioGroup radioGroup;
    private ViewSwitchPopup popupWindow;
    private LinkageListView categoryListView;
    private LinkageListView areaListView;
    private SortListView sortListView;
    private FilterLayout filterLayout;

    private RadioButton categoryButton;
    private RadioButton areaButton;
    private RadioButton sortButton;
    private RadioButton filterButton;

    /**
     * Pending messages are cleared in onDestroy, so queued work cannot reach the activity after it
     * is gone.
     */
    private Handler handler = new NavigationHandler(this);
    private CategoryMenuAdapter sortAdapter;
    private FragmentManager fragmentManager;

    /**
     * Raw data behind the category and area menus; both stay null until set through setCategories
     * and setAreas.
     */
    private List<CategoryNew> categories;
    private ArrayList<SingleArea> areas;

    /**
     * These exact list instances are handed to the list views in initAdapters, and the build
     * methods append to them rather than replacing them.
     */
    private ArrayList<CategoryMenuItem> categoryItems = new ArrayList<CategoryMenuItem>();
    private ArrayList<CategoryMenuItem> areaItems = new ArrayList<CategoryMenuItem>();
    private ArrayList<CategoryMenuItem> sortItems = new ArrayList<CategoryMenuItem>();

    private Type type;
    private int categoryId;
    /**
     * Accumulated query state: category ids (cid, tid), area ids (aid, qid), sort position and
     * filter position. requestProducts reads it each time the list reloads.
     */
    private FilterEntry filterEntry;
    private String keyword;

    /**
     * Created on the first showProductList call and reused after that.
     */
    private ManorProductFragment bulkList;

    /**
     * Static accessors give helpers outside this class access to private fields and methods,
     * passing the activity in explicitly.
     */
    public static ViewSwitchPopup getPopupWindow(NavigationActivity a) { return a.popupWindow; }
    public static FilterEntry getFilterEntry(NavigationActivity a) { return a.filterEntry; }
    public static void showProductListFor(NavigationActivity a) { a.showProductList(); }
    public static RadioButton getSortButton(NavigationActivity a) { return a.sortButton; }
    public static ArrayList<CategoryMenuItem> getSortItems(NavigationActivity a) { return a.sortItems; }
    public static RadioButton getFilterButton(NavigationActivity a) { return a.filterButton; }
    public static RadioButton getAreaButton(NavigationActivity a) { return a.areaButton; }
    public static ArrayList<CategoryMenuItem> getAreaItems(NavigationActivity a) { return a.areaItems; }
    public static void selectSubCategoryFor(NavigationActivity a, SubCategoryNew c) { a.selectSubCategory(c); }
    public static Type getType(NavigationActivity a) { return a.type; }
    public static void setCategories(NavigationActivity a, List<CategoryNew> c) { a.categories = c; }
    public static void rebuildCategoryItems(NavigationActivity a) { a.buildCategoryItems(); }
    public static void setAreas(NavigationActivity a, ArrayList<SingleArea> areas) { a.areas = areas; }
    public static void rebuildAreaItems(NavigationActivity a) { a.buildAreaItems(); }
    public static Handler getHandler(NavigationActivity a) { return a.handler; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no "type" extra, the list falls back to SERVICE.
        type = Type.getSearchTypeByValue(getIntent().getIntExtra("type", Type.SERVICE.getType()));
        // -1 when the extra is absent; here the value is only logged.
        categoryId = getIntent().getIntExtra("category_Id", -1);
        keyword = getIntent().getStringExtra("keyWord");
        SubCategoryNew currentSubCategory = getIntent().getParcelableExtra("category");
        // filterEntry must exist before createHeaderView runs, because initSortItems and
        // initFilterContent write into it.
        filterEntry = new FilterEntry();
        setContentView(R.layout.a_activity_navigation);
        super.onCreate(savedInstanceState);
        // The search icon appears only when the screen is opened without a keyword.
        if (TextUtils.isEmpty(keyword)) {
            showRightIcon();
        }
        createHeaderView();
        setTitle(type.getTypeNameId());
        Log.i(getClass().getSimpleName(), "id" + categoryId);
        // Categories load off the UI thread. currentSubCategory is null when the intent carries no
        // "category" extra.
        new Thread(new LoadCategoryRunnable(this, currentSubCategory)).start();
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none are delivered after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed without doing anything, search opens SearchActivity for the same type,
        // and any other id returns false so the system can handle it.
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
            case R.id.action_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", type.getType());
                startActivity(intent);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void onActionClick() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("type", type.getType());
        startActivity(intent);
    }

    /**
     * The order matters: the popup must exist before initViews reads its content view, initViews
     * must run before initFilterContent uses filterLayout, and initSortItems must fill sortItems
     * before initAdapters reads sortItems.get(0).
     */
    protected void createHeaderView() {
        fragmentManager = getFragmentManager();
        radioGroup = (NewRadioGroup) findViewById(R.id.radio_group);
        categoryButton = (RadioButton) findViewById(R.id.category);
        // The STAY type hides both the category tab and the filter tab.
        categoryButton.setVisibility(type == Type.STAY ? View.GONE : View.VISIBLE);
        areaButton = (RadioButton) findViewById(R.id.area);
        sortButton = (RadioButton) findViewById(R.id.sort);
        filterButton = (RadioButton) findViewById(R.id.filter);
        filterButton.setVisibility(type == Type.STAY ? View.GONE : View.VISIBLE);
        
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        radioGroup.setOnCheckNoChangeListener(new MenuDismissListener(this));
        
        View layout = View.inflate(getApplicationContext(), R.layout.a_layout_navigation, null);
        popupWindow = new ViewSwitchPopup(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // Panel ids follow tab order: category, area, sort, filter.
        popupWindow.setViewIds(new int[] {R.id.category_list, R.id.area_list, R.id.sort_list, R.id.filter_list});
        popupWindow.bindDismissClick(R.id.pop);
        initViews();
        initSortItems(true);
        initFilterContent();
        initAdapters();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes an open popup when the activity leaves the foreground.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initAdapters() {
        categoryListView.setAdapter(categoryItems);
        areaListView.setAdapter(areaItems);
        categoryListView.setListener(this);
        areaListView.setListener(this);
        sortAdapter = new CategoryMenuAdapter(sortItems);
        sortListView.setAdapter(sortAdapter);
        // Requires at least one sort entry, otherwise get(0) throws.
        sortButton.setText(sortItems.get(0).getName());
        sortListView.setOnSortSelectListener(new SortItemSelectListener(this));
        filterLayout.setFinishListener(new FilterSelectListener(this));
    }

    private void initViews() {
        View contentView = popupWindow.getContentView();
        categoryListView = (LinkageListView) contentView.findViewById(R.id.category_list);
        areaListView = (LinkageListView) contentView.findViewById(R.id.area_list);
        sortListView = (SortListView) contentView.findViewById(R.id.sort_list);
        filterLayout = (FilterLayout) contentView.findViewById(R.id.filter_list);
    }

    /**
     * Only queues a hide on the given transaction. showProductList shows the same fragment again
     * in that transaction when it already exists.
     */
    private void hideBulkList(FragmentTransaction transaction) {
        if (bulkList != null) {
            Log.i(getClass().getSimpleName(), "mBulkList hide");
            transaction.hide(bulkList);
        }
    }

    /**
     * A top-level row was chosen. Only cid or aid changes; any tid or qid set earlier stays in
     * filterEntry. The popup closes, the list reloads, and the tab is then clicked
     * programmatically.
     */
    @Override
    public void onGroupSelected(LinkageListView parent, int position) {
        switch (parent.getId()) {
        case R.id.category_list:
            popupWindow.dismiss();
            filterEntry.setCid(categoryItems.get(position).getId());
            categoryButton.setText(categoryItems.get(position).getName());
            showProductList();
            categoryButton.performClick();
            break;
        case R.id.area_list:
            popupWindow.dismiss();
            filterEntry.setAid(areaItems.get(position).getId());
            areaButton.setText(areaItems.get(position).getName());
            showProductList();
            areaButton.performClick();
            break;
        default:
            break;
        }
    }

    /**
     * For categories, group 0 is special: the child's id becomes cid and tid is left untouched.
     * For any other group, cid comes from the group and tid from the child. Example: group 2,
     * child 1 gives cid = categoryItems[2].id and tid = that child's id. For areas, aid and qid
     * are always set together.
     */
    @Override
    public void onChildSelected(LinkageListView parent, int groupPosition, int childPosition) {
        switch (parent.getId()) {
        case R.id.category_list:
            popupWindow.dismiss();
            if (groupPosition != 0) {
                filterEntry.setCid(categoryItems.get(groupPosition).getId());
                filterEntry.setTid(((SubCategoryMenuItem) categoryItems.get(groupPosition).getChildren().get(childPosition)).getId());
            } else {
                filterEntry.setCid(((SubCategoryMenuItem) categoryItems.get(groupPosition).getChildren().get(childPosition)).getId());
            }
            categoryButton.setText(((SubCategoryMenuItem) categoryItems.get(groupPosition).getChildren().get(childPosition)).getName());
            showProductList();
            categoryButton.performClick();
            break;
        case R.id.area_list:
            popupWindow.dismiss();
            filterEntry.setAid(areaItems.get(groupPosition).getId());
            filterEntry.setQid(((SubCategoryMenuItem) areaItems.get(groupPosition).getChildren().get(childPosition)).getId());
            areaButton.setText(((SubCategoryMenuItem) areaItems.get(groupPosition).getChildren().get(childPosition)).getName());
            showProductList();
            areaButton.performClick();
            break;
        default:
            break;
        }
    }

    /**
     * The distance option is always offered; the sales option is added only when the type is not
     * MANOR. The filter position is then seeded from the layout's initial state.
     */
    private void initFilterContent() {
        List<OptionItem> list = new ArrayList<OptionItem>();
        list.add(new OptionItem(getString(R.string.filter_distance), getResources().getStringArray(R.array.filter_distance)));
        if (type != Type.MANOR) {
            list.add(new OptionItem(getString(R.string.filter_sales), getResources().getStringArray(R.array.filter_sales)));
        }
        filterLayout.setFilterContent(list);
        filterEntry.setFilterPosition(filterLayout.getState());
    }

    /**
     * Rebuilds only when the item count differs from the string array length, and resets the sort
     * position to 0 when it does. On the first call sortItems is empty, so any non-empty array
     * rebuilds it; sortAdapter is still null then, so no notify happens.
     */
    private void initSortItems(boolean refresh) {
        String[] sortStrs = getResources().getStringArray(type.getSortStringId());
        if (sortItems.size() != sortStrs.length) {
            sortItems.clear();
            if (filterEntry != null) {
                filterEntry.setSortPosition(0);
            }
            for (int i = 0; i < sortStrs.length; i++) {
                CategoryMenuItem item = new CategoryMenuItem(sortStrs[i], type.getType(), 0, 0, null);
                sortItems.add(item);
            }
            if (sortAdapter != null) {
                sortAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On the first call the fragment is created and its URL is set before it is added. Later calls
     * show the existing fragment and give it a fresh URL. Either way everything is committed in
     * one transaction.
     */
    private void showProductList() {
        QNZApplication application = (QNZApplication) getApplicationContext();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideBulkList(transaction);
        if (bulkList == null) {
            bulkList = new ManorProductFragment();
            requestProducts(application.getCityId());
            transaction.add(R.id.container, bulkList);
        } else {
            transaction.show(bulkList);
            requestProducts(application.getCityId());
        }
        transaction.commit();
    }

    /**
     * Each type maps to its own endpoint, its own sort-value array, and a fragment type from 0 to
     * 3. Any other type leaves the fragment's URL unchanged. appendFilter then adds the
     * filterEntry fields and the city id.
     */
    private void requestProducts(int cityId) {
        if (type == Type.SERVICE) {
            String requestUrl = buildUrl(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=apptuanlist&is_pc=1&i_type=3&r_type=1",
                    R.array.sort_tourist, cityId);
            bulkList.setUrl(ApiUrlParams.appendFilter(requestUrl, filterEntry, cityId));
            bulkList.setType(0);
        }
        if (type == Type.GOODS) {
            String requestUrl = buildUrl(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=appgoodslist&is_pc=1&i_type=3&r_type=1",
                    R.array.sort_goods, cityId);
            bulkList.setUrl(ApiUrlParams.appendFilter(requestUrl, filterEntry, cityId));
            bulkList.setType(1);
        }
        if (type == Type.MANOR) {
            String requestUrl = buildUrl(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=merchantlist&i_type=3&r_type=1",
                    R.array.sort_manor, cityId);
            bulkList.setUrl(ApiUrlParams.appendFilter(requestUrl, filterEntry, cityId));
            bulkList.setType(2);
        }
        if (type == Type.STAY) {
            String requestUrl = buildUrl(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=hotellist&is_pc=1&i_type=3&r_type=1",
                    R.array.sort_stay, cityId);
            bulkList.setUrl(ApiUrlParams.appendFilter(requestUrl, filterEntry, cityId));
            bulkList.setType(3);
        }
    }

    /**
     * Sort position 0 adds no order_type. A position n greater than 0 appends entry n of the given
     * per-type array; for example, position 2 appends "&order_type=" plus array[2]. city_id is
     * always added, and a non-empty keyword is URI-encoded.
     */
    private String buildUrl(String baseUrl, int sortArrayResId, int cityId) {
        final StringBuilder builder = new StringBuilder(baseUrl);
        if (filterEntry.getSortPosition() != 0) {
            builder.append("&order_type=").append(getResources().getStringArray(sortArrayResId)[filterEntry.getSortPosition()]);
        }
        builder.append("&city_id=").append(cityId);
        if (!TextUtils.isEmpty(keyword)) {
            builder.append("&keyword=").append(Uri.encode(keyword));
        }
        return builder.toString();
    }

    /**
     * Appends one menu item per category to categoryItems without clearing it first. A null or
     * empty child list gives an empty child list, never null.
     */
    private void buildCategoryItems() {
        for (int i = 0; i < categories.size(); i++) {
            CategoryMenuItem item = new CategoryMenuItem();
            item.setId(categories.get(i).getId());
            item.setName(categories.get(i).getName());
            item.setFlag(1);
            List<SubCategoryNew> childList = categories.get(i).getBcate_type();
            ArrayList<SubCategoryMenuItem> subList = new ArrayList<SubCategoryMenuItem>();
            if (childList != null && childList.size() > 0) {
                for (int j = 0; j < childList.size(); j++) {
                    SubCategoryMenuItem subItem = new SubCategoryMenuItem();
                    subItem.setName(childList.get(j).getName());
                    subItem.setId(childList.get(j).getId());
                    subList.add(subItem);
                }
            }
            item.setChildren(subList);
            categoryItems.add(item);
        }
    }

    /**
     * Mirrors buildCategoryItems for areas. The area id arrives as a string and is converted by
     * setIdFromString.
     */
    private void buildAreaItems() {
        for (int i = 0; i < areas.size(); i++) {
            CategoryMenuItem item = new CategoryMenuItem();
            item.setIdFromString(areas.get(i).getId());
            item.setName(areas.get(i).getName());
            item.setFlag(1);
            ArrayList<SubArea> subAreaList = areas.get(i).getSubAreas();
            ArrayList<SubCategoryMenuItem> subList = new ArrayList<SubCategoryMenuItem>();
            if (subAreaList != null && subAreaList.size() > 0) {
                for (int j = 0; j < subAreaList.size(); j++) {
                    SubCategoryMenuItem item2 = new SubCategoryMenuItem();
                    item2.setName(subAreaList.get(j).getName());
                    item2.setId(subAreaList.get(j).getId());
                    subList.add(item2);
                }
            }
            item.setChildren(subList);
            areaItems.add(item);
        }
    }

    /**
     * A subcategory id of 0 checks the first left row and loads at once. Otherwise it searches for
     * a parent whose id equals cate_id, then a child with the same id. If the child is found, left
     * and right point to it. If only the parent is found, left is the parent and right stays 0. If
     * nothing is found, both are 0. Null lists count as empty, and since the outer loop never
     * breaks, the last matching parent wins.
     */
    private void selectSubCategory(SubCategoryNew currentSubCategory) {
            filterEntry.setCid(currentSubCategory.getCate_id());
            filterEntry.setTid(currentSubCategory.getId());
            categoryButton.setText(currentSubCategory.getName());
            if (currentSubCategory.getId() == 0) {
                categoryListView.setLeftCheckPosition(0);
                showProductList();
            } else {
                int pos = 0;
                int leftPos = 0;
                for (int i = 0; i < (categories != null ? categories.size() : 0); i++) {
                    if (categories.get(i).getId() == currentSubCategory.getCate_id()) {
                        List<SubCategoryNew> subCategorList = categories.get(i).getBcate_type();
                        boolean newCheckPosition = false;
                        for (int j = 0; j < (subCategorList != null ? subCategorList.size() : 0); j++) {
                            if (subCategorList.get(j).getId() == currentSubCategory.getId()) {
                                pos = j;
                                leftPos = i;
                                newCheckPosition = true;
                                break;
                            }
                        }
                        if (!newCheckPosition) {
                            leftPos = i;
                        }
                    }
                }
                categoryListView.setLeftCheckPosition(leftPos);
                categoryListView.setRightCheckPosition(pos);
                categoryButton.setText(currentSubCategory.getName());
                showProductList();
            }
    }

}
