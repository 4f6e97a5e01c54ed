/*
 * Shows a horizontal bar of three equal-width text tabs (category, area, sort) separated by thin
 * lines, and opens one shared full-screen popup below the bar when a tab is tapped. The category
 * and area tabs fill a two-level list pair from data given through setMcate and setmAreas, and the
 * sort tab fills a flat list from a string array. The selection for each tab is kept in
 * naviEntries, where the index equals the tab number, and that saved selection decides which rows
 * are highlighted when lists are built or the popup is dismissed. A pending first-level pick is
 * held in selectedPosition until applySelection commits it, and static accessors expose this and
 * other private state to code outside the class, such as the item-click listeners bound in
 * bindListeners.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.Category;
import com.priritec.qunongzhuang.entry.CategoryOneListItem;
import com.priritec.qunongzhuang.entry.CategoryTwoListItem;
import com.priritec.qunongzhuang.entry.NaviEntry;
import com.priritec.qunongzhuang.entry.SingleArea;
import com.priritec.qunongzhuang.entry.SubArea;
import com.priritec.qunongzhuang.entry.SubCategory;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.CategoryOneAdapter;
import unnamed.CategoryTwoAdapter;
import unnamed.CategoryOneItemClickListener;
import unnamed.CategoryTwoItemClickListener;
import unnamed.NaviEntriesListener;
import unnamed.DensityUtil;

@Deprecated
public class NavigationView extends LinearLayout implements View.OnClickListener {
    private TextView categoryTab;
    private TextView areaTab;
    private TextView sortTab;
    private PopupWindow popupWindow;
    public View popupContent;
    public TextView headerView;
    private NaviEntriesListener listener;
    /**
     * Filled by initNaviEntries with three entries, so get(0), get(1) and get(2) hold the saved
     * category, area and sort selections.
     */
    public ArrayList<NaviEntry> naviEntries = new ArrayList<NaviEntry>();
    /**
     * Null until the category menu is first opened, then cached and reused on every later opening.
     */
    public ArrayList<CategoryOneListItem> categoryItems;
    public ArrayList<CategoryOneListItem> areaItems;
    public ListView sortListView;

    public View categoryPanel;
    public ListView categoryListView;
    public ListView subListView;

    public View areaPanel;
    public View sortPanel;

    public View footerView;

    /**
     * -1 while no menu is open, otherwise 0 for category, 1 for area and 2 for sort;
     * hideOtherPanels also treats 3 as the footer's tab.
     */
    private int currentTab = -1;
    /**
     * Index of the first-level row picked but not yet committed; applySelection and
     * clearAreaSelection reset it to -1.
     */
    private int selectedPosition;

    private ArrayList<Category> categories;
    private ArrayList<SingleArea> areas;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Commits selectedPosition as the first-level choice of the open tab and twoposition as its
     * second-level choice, where -1 means no second-level row; for example, with currentTab 0,
     * selectedPosition 3 and twoposition 2, entry 0 ends with oneselect 3 and twoselect 2. For any
     * other tab value only the reset at the end runs.
     */
    private void applySelection(int twoposition) {
        if (currentTab == 0) {
            naviEntries.get(0).setOneselect(selectedPosition);
            naviEntries.get(0).setTwoselect(-1);
            if (twoposition != -1) {
                naviEntries.get(0).setTwoselect(twoposition);
            }
        }
        if (currentTab == 1) {
            // Marks the area entry as two-level, which buildAreaItems and clearAreaSelection check
            // before they highlight rows.
            naviEntries.get(1).setTwocategory(1);
            naviEntries.get(1).setOneselect(selectedPosition);
            naviEntries.get(1).setTwoselect(-1);
            if (twoposition != -1) {
                naviEntries.get(1).setTwoselect(twoposition);
            }
            naviEntries.get(1).setTwoselect(twoposition);
        }
        // Clearing the pending pick after the commit keeps it from being applied a second time.
        selectedPosition = -1;
    }

    /**
     * On the first call, turns each Category into a first-level item that carries its
     * sub-categories as second-level items, highlights the row and sub-row saved in entry 0, and
     * stores the highlighted row in selectedPosition. Later calls ignore both arguments and return
     * the cached list, so only the categories passed on the first call are ever shown.
     */
    private ArrayList<CategoryOneListItem> buildCategoryItems(String[] iconNames, ArrayList<Category> mcate2) {
        if (categoryItems == null) {
            categoryItems = new ArrayList<CategoryOneListItem>();
            for (int i = 0; i < mcate2.size(); i++) {
                CategoryOneListItem oneItem = new CategoryOneListItem();

                oneItem.setName(mcate2.get(i).getName());
                oneItem.setCateid(mcate2.get(i).getId());
                if (i == naviEntries.get(0).getOneselect()) {
                    oneItem.setIsselect(true);
                    selectedPosition = i;
                    Log.i("BaseNaviActivity", "selectposition:" + i);
                }
                // The drawable is looked up by name at runtime from element 1 of the icon-name
                // array for every row; getIdentifier yields 0 when no such drawable exists.
                oneItem.setDrawableId(getResources().getIdentifier("ic_category_" + iconNames[1], "drawable", getContext().getPackageName()));
                ArrayList<CategoryTwoListItem> twoLists = new ArrayList<CategoryTwoListItem>();
                for (int j = 0; j < mcate2.get(i).getSubCategories().size(); j++) {
                    CategoryTwoListItem twoItem = new CategoryTwoListItem();
                    if (i == naviEntries.get(0).getOneselect() && j == naviEntries.get(0).getTwoselect()) {
                        twoItem.setIsselect(true);
                    }
                    // Each second-level item keeps its parent category's id as cateid and its own
                    // sub-category id as catetypeId.
                    twoItem.setCateid(mcate2.get(i).getId());
                    twoItem.setCatetypeId(((SubCategory) mcate2.get(i).getSubCategories().get(j)).getId());
                    twoItem.setName(((SubCategory) mcate2.get(i).getSubCategories().get(j)).getName());
                    twoLists.add(twoItem);
                }
                oneItem.setCount(twoLists.size());
                oneItem.setTwolists(twoLists);
                categoryItems.add(oneItem);
            }
            return categoryItems;
        } else {
            // Reloads the pending row from the saved selection so that a later commit without a
            // new pick keeps the same row.
            selectedPosition = naviEntries.get(0).getOneselect();
            return categoryItems;
        }

    }

    public ArrayList<Category> getMcate() {
        return categories;
    }

    public ArrayList<SingleArea> getmAreas() {
        return areas;
    }

    public NaviEntriesListener getmListener() {
        return listener;
    }

    /**
     * The tabs and separators are added in their on-screen order, initNaviEntries runs before
     * anything reads naviEntries, and initPopup must run before hideBadges, findSortList and
     * initFooter because those look up views inside popupContent.
     */
    private void init(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);

        setCategoryView(context);
        this.addView(categoryTab);

        View separator = createSeparator(context);
        this.addView(separator);

        setAreaView(context);
        this.addView(areaTab);

        separator = createSeparator(context);
        this.addView(separator);

        setSortView(context);
        this.addView(sortTab);

        initPopup(context);

        initNaviEntries();

        bindListeners();

        hideBadges();

        findSortList();

        initFooter();
    }

    /**
     * Works like buildCategoryItems, but highlighting only happens while entry 1 is marked
     * two-level, and each second-level item takes its cateid from the sub-area's pid.
     */
    private ArrayList<CategoryOneListItem> buildAreaItems(String[] iconNames, ArrayList<SingleArea> mAreas) {
        if (areaItems == null) {
            areaItems = new ArrayList<CategoryOneListItem>();
            for (int i = 0; i < mAreas.size(); i++) {
                CategoryOneListItem oneItem = new CategoryOneListItem();

                oneItem.setName(mAreas.get(i).getName());
                if (naviEntries.get(1).getTwocategory() == 1) {
                    if (i == naviEntries.get(1).getOneselect()) {
                        oneItem.setIsselect(true);
                        selectedPosition = i;
                    }
                }

                oneItem.setDrawableId(getResources().getIdentifier("ic_category_" + iconNames[1], "drawable", getContext().getPackageName()));
                oneItem.setCateid(new Integer(mAreas.get(i).getId()));
                ArrayList<CategoryTwoListItem> twoLists = new ArrayList<CategoryTwoListItem>();
                for (int j = 0; j < mAreas.get(i).getSubAreas().size(); j++) {
                    CategoryTwoListItem twoItem = new CategoryTwoListItem();
                    if (naviEntries.get(1).getTwocategory() == 1) {
                        if (i == naviEntries.get(1).getOneselect() && j == naviEntries.get(1).getTwoselect()) {
                            twoItem.setIsselect(true);
                        }
                    }
                    twoItem.setName(((SubArea) mAreas.get(i).getSubAreas().get(j)).getName());
                    twoItem.setCateid(new Integer(((SubArea) mAreas.get(i).getSubAreas().get(j)).getPid()));
                    twoItem.setCatetypeId(new Integer(((SubArea) mAreas.get(i).getSubAreas().get(j)).getId()));
                    twoLists.add(twoItem);
                }
                oneItem.setCount(twoLists.size());
                oneItem.setTwolists(twoLists);
                areaItems.add(oneItem);
            }
            return areaItems;
        } else {
            selectedPosition = naviEntries.get(1).getOneselect();
            return areaItems;
        }

    }

    private void bindListeners() {
        categoryListView.setOnItemClickListener(new CategoryOneItemClickListener(this, subListView));
        subListView.setOnItemClickListener(new CategoryTwoItemClickListener(this));
    }

    /**
     * Every tab starts with its first row selected; only the area entry is flagged two-level, and
     * the sort entry needs nothing beyond oneselect.
     */
    private void initNaviEntries() {
        NaviEntry naviEntry_tab0 = new NaviEntry();
        naviEntry_tab0.setTab(0);
        naviEntry_tab0.setOneselect(0);
        naviEntry_tab0.setTwoselect(0);
        naviEntry_tab0.setTwocategory(0);
        naviEntries.add(naviEntry_tab0);
        NaviEntry naviEntry_tab1 = new NaviEntry();
        naviEntry_tab1.setTab(1);
        naviEntry_tab1.setOneselect(0);
        naviEntry_tab1.setTwoselect(0);
        naviEntry_tab1.setTwocategory(1);
        naviEntries.add(naviEntry_tab1);
        NaviEntry naviEntry_tab2 = new NaviEntry();
        naviEntry_tab2.setTab(2);
        naviEntry_tab2.setOneselect(0);
        naviEntries.add(naviEntry_tab2);
    }

    private void hideBadges() {
        ((TextView) popupContent.findViewById(R.id.tvCategoryBadge)).setVisibility(GONE);
        ((TextView) popupContent.findViewById(R.id.tvAreaBadge)).setVisibility(GONE);
    }

    /**
     * The popup fills the screen and takes focus; a background drawable is set, transparent here,
     * so that the popup can react to outside touches and the back key.
     */
    private void initPopup(Context context) {
        popupContent = View.inflate(context, R.layout.item_categories_popup, null);// 获取自定义布局

        popupWindow = new PopupWindow(popupContent, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);// 实例化popuwindow
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        // The touch-modal setting is switched off through reflection in setPopupTouchModal.
        setPopupTouchModal(popupWindow, false);

        // The confirm button is routed to onClick, which closes the menu.
        headerView = (TextView) popupContent.findViewById(R.id.btnConfirm);
        headerView.setOnClickListener(this);

    }

    private void findSortList() {
        sortListView = (ListView) popupContent.findViewById(R.id.lvItemsExpandList);
    }

    // PopupWindow.setTouchModal is hidden, so it is called through reflection
    private void setPopupTouchModal(PopupWindow popup, boolean toggle) {
        if (null == popup) {
            return;
        }
        Method method;
        // If the hidden method cannot be found or invoked, the stack trace is printed and the
        // popup keeps its default behaviour.
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[] { boolean.class });
            method.setAccessible(true);
            method.invoke(popup, new Object[] { Boolean.valueOf(toggle) });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets currentTab before hideOtherPanels so the category panel is not hidden. The method
     * builds or reuses the category items, binds both lists, and drops the popup below this bar.
     * If the item list is empty, it returns without showing anything.
     */
    private void showCategoryMenu(Context context) {
        currentTab = 0;
        hideOtherPanels();
        if (null != categoryPanel && categoryPanel.getVisibility() == View.GONE) {
            categoryPanel.setVisibility(View.VISIBLE);
        }
        if (null != categoryPanel) {
            String[] iconNames = getResources().getStringArray(R.array.IconNames);
            ArrayList<CategoryOneListItem> oneLists = null;
            if (null != categories) {// 分类数据被加载完，才绑定
                oneLists = buildCategoryItems(iconNames, categories);
                if (oneLists.size() == 0) {
                    return;
                }
            } else {
                Log.e(this.getClass().getSimpleName(), "area is null");
            }

            categoryListView.setAdapter(new CategoryOneAdapter(categoryItems, context));
            // The second-level list shows the children of the saved first-level row, so entry 0's
            // oneselect has to be a valid index into categoryItems.
            subListView.setAdapter(new CategoryTwoAdapter(categoryItems.get(naviEntries.get(0).getOneselect())
                    .getTwolists(), context));

            popupWindow.showAsDropDown(this);
        }
    }

    /**
     * Builds a 1 px wide, full-height line with 10 dp of top and bottom margin, placed between two
     * tabs.
     */
    private View createSeparator(Context context) {
        View separator = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT);
        params.topMargin = DensityUtil.dip2px(context, 10);
        params.bottomMargin = DensityUtil.dip2px(context, 10);
        separator.setLayoutParams(params);
        separator.setBackgroundResource(R.color.default_separator);
        return separator;
    }

    private void initFooter() {
        // The footer starts hidden, and hideOtherPanels keeps it hidden for every tab except 3.
        footerView = popupContent.findViewById(R.id.llFooter);
        footerView.setVisibility(GONE);
    }

    /**
     * The area menu reuses categoryPanel and its two list views, which is why both panels are made
     * visible and the lists are rebound with areaItems instead of categoryItems.
     */
    private void showAreaMenu() {
        currentTab = 1;
        hideOtherPanels();
        if (null != areaPanel && areaPanel.getVisibility() == View.GONE) {
            areaPanel.setVisibility(View.VISIBLE);
        }
        if (null != categoryPanel && categoryPanel.getVisibility() == View.GONE) {
            categoryPanel.setVisibility(View.VISIBLE);
        }
        if (null != areaPanel) {
            Log.i("BaseNaviActiviyt", "2");
            String[] iconNames = getResources().getStringArray(R.array.IconNames);
            ArrayList<CategoryOneListItem> oneLists = null;
            if (null != areas) {// 区域数据被加载完，才绑定
                oneLists = buildAreaItems(iconNames, areas);
                if (oneLists.size() == 0) {
                    return;
                }
            } else {
                Log.e(this.getClass().getSimpleName(), "area is null");
            }
            categoryListView.setAdapter(new CategoryOneAdapter(areaItems, this.getContext()));
            subListView.setAdapter(new CategoryTwoAdapter(areaItems.get(naviEntries.get(1).getOneselect())
                    .getTwolists(), this.getContext()));
            popupWindow.showAsDropDown(this);
        }
    }

    /**
     * The sort list is rebuilt on every opening from the sort string array, with only the row
     * saved in entry 2 highlighted. The popup is shown even when sortPanel is null.
     */
    private void showSortMenu() {
        currentTab = 2;
        hideOtherPanels();
        if (null != sortPanel && sortPanel.getVisibility() == View.GONE) {
            sortPanel.setVisibility(View.VISIBLE);
        }
        if (null != sortPanel) {
            String[] sortNames = this.getResources().getStringArray(R.array.sort);
            ArrayList<CategoryOneListItem> sortLists = new ArrayList<CategoryOneListItem>();
            for (int i = 0; i < sortNames.length; i++) {
                CategoryOneListItem oneItem = new CategoryOneListItem();
                oneItem.setName(sortNames[i]);
                if (i == naviEntries.get(2).getOneselect()) {
                    oneItem.setIsselect(true);
                } else {
                    oneItem.setIsselect(false);
                }
                sortLists.add(oneItem);
            }
            sortListView.setAdapter(new CategoryOneAdapter(sortLists, this.getContext()));
        }
        popupWindow.showAsDropDown(this);
    }

    /**
     * The category panel stays visible for tabs 0 and 1 because the area menu draws its lists
     * inside it.
     */
    private void hideOtherPanels() {
        if (null != categoryPanel && currentTab != 0 && currentTab != 1) {
            categoryPanel.setVisibility(View.GONE);
        }
        if (null != areaPanel && currentTab != 1) {
            areaPanel.setVisibility(View.GONE);
        }
        if (null != sortPanel && currentTab != 2) {
            sortPanel.setVisibility(View.GONE);
        }
        if (null != footerView && currentTab != 3) {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights are restored to the saved selections before the popup closes. currentTab is reset
     * to -1 so that the next tab tap opens a menu instead of toggling it shut.
     */
    private void dismissMenu() {
        clearCategorySelection();
        popupWindow.dismiss();
        currentTab = -1;
    }

    /**
     * Drops a first-level highlight that was never committed by clearing every row and re-marking
     * the saved one; second-level highlights are left unchanged.
     */
    private void clearCategorySelection() {
        if (null != categoryItems) {
            for (int i = 0; i < categoryItems.size(); i++) {
                categoryItems.get(i).setIsselect(false);
            }
            categoryItems.get(naviEntries.get(0).getOneselect()).setIsselect(true);// restore the saved selection
        }
        clearAreaSelection();

    }

    /**
     * Applies the same restore to the area rows, but only while the area entry is two-level;
     * selectedPosition is cleared either way.
     */
    private void clearAreaSelection() {
        if (naviEntries.get(1).getTwocategory() == 1) {// 有两级菜单
            if (null != areaItems) {
                for (int j = 0; j < areaItems.size(); j++) {
                    areaItems.get(j).setIsselect(false);
                }
                areaItems.get(naviEntries.get(1).getOneselect()).setIsselect(true);
            }
        }
        selectedPosition = -1;
    }

    /**
     * Weight 1 on each of the three tabs splits the bar's spare width evenly between them, and the
     * arrow drawable sits to the right of the text.
     */
    private void setAreaView(Context context) {
        areaTab = new TextView(context);
        areaTab.setId(R.id.tabArea);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        areaTab.setLayoutParams(params);
        areaTab.setGravity(Gravity.CENTER_HORIZONTAL);
        areaTab.setText("全城");
        areaTab.setPadding(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 5),
                DensityUtil.dip2px(context, 10));
        areaTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tab_arrow, 0);
        areaTab.setOnClickListener(this);
    }

    private void setCategoryView(Context context) {
        categoryTab = new TextView(context);
        categoryTab.setId(R.id.tabCategory);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        categoryTab.setLayoutParams(params);
        categoryTab.setGravity(Gravity.CENTER_HORIZONTAL);
        categoryTab.setText("全部商家");
        categoryTab.setPadding(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 5),
                DensityUtil.dip2px(context, 10));
        categoryTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tab_arrow, 0);
        categoryTab.setOnClickListener(this);
    }

    private void setSortView(Context context) {
        sortTab = new TextView(context);
        sortTab.setId(R.id.tabSort);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        sortTab.setLayoutParams(params);
        sortTab.setGravity(Gravity.CENTER_HORIZONTAL);
        sortTab.setText("智能排序");
        sortTab.setPadding(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 5),
                DensityUtil.dip2px(context, 10));
        sortTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tab_arrow, 0);
        sortTab.setOnClickListener(this);
    }

    /**
     * Tapping the tab whose menu is already showing closes it; otherwise the category and area
     * tabs open only when their data list is non-empty and show a toast when it is not, while the
     * sort tab needs no data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tabCategory:
            if (currentTab == 0 && popupWindow.isShowing()) {
                dismissMenu();
            } else {
                if (null != categories && categories.size() > 0) {
                    showCategoryMenu(v.getContext());
                } else {
                    Toast.makeText(v.getContext(), "未获得分类数据", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        case R.id.tabArea:
            if (currentTab == 1 && popupWindow.isShowing()) {
                dismissMenu();
            } else {
                if (null != areas && areas.size() > 0) {
                    showAreaMenu();
                } else {
                    Toast.makeText(v.getContext(), "未获得区域数据", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        case R.id.tabSort:
            if (currentTab == 2 && popupWindow.isShowing()) {
                dismissMenu();
            } else {
                showSortMenu();
            }
            break;
        case R.id.btnConfirm:
            dismissMenu();
            break;
        default:
            break;
        }
    }

    /**
     * These static accessors give code outside the class access to private state;
     * setSelectedPosition returns the value it has just stored.
     */
    public static int getSelectedPosition(NavigationView navigationView) {
        return navigationView.selectedPosition;
    }

    public static int setSelectedPosition(NavigationView navigationView, int selectedPosition) {
        navigationView.selectedPosition = selectedPosition;
        return navigationView.selectedPosition;
    }

    public static void applySelectionTo(NavigationView navigationView, int twoposition) {
        navigationView.applySelection(twoposition);
    }

    public void setMcate(ArrayList<Category> mcate) {
        this.categories = mcate;
    }

    public void setmAreas(ArrayList<SingleArea> areas) {
        this.areas = areas;
    }

    public static NaviEntriesListener getListener(NavigationView navigationView) {
        return navigationView.listener;
    }

    public void setmListener(NaviEntriesListener listener) {
        this.listener = listener;
    }

    public static int getCurrentTab(NavigationView navigationView) {
        return navigationView.currentTab;
    }

    public static TextView getCategoryTab(NavigationView navigationView) {
        return navigationView.categoryTab;
    }

    public static TextView getAreaTab(NavigationView navigationView) {
        return navigationView.areaTab;
    }

    public static PopupWindow getPopupWindow(NavigationView navigationView) {
        return navigationView.popupWindow;
    }

}
