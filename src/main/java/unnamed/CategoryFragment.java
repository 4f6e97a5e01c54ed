/*
 * Shows the category menu in a LinkageListView of groups and children, and opens the navigation
 * screen when a child is picked. Categories arrive through the start-up preload callback
 * onCategoryLoaded or from a background CategoryLoadTask. Each path ends in onCategoriesReady,
 * which reorders categories, builds menu items into categoryList and posts message 1 so that
 * CategoryHandler attaches icons and resets the list view's adapter. categories and categoryList
 * are shared with the handler and the load task, and onCategoriesReady may run on the load task's
 * thread.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.entry.CategoryAll;
import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.navigationbar.LinkageListView;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.ui.SplashInitDateUtil;
import com.priritec.qunongzhuang.util.Type;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment
        implements OnLinkageSelectListener, CategoryAllCallback {

    LinkageListView listView;

    /**
     * Menu items built from categories. The list view receives it by reference, buildCategoryList
     * appends to it, and onCategoryLoaded clears it before a rebuild.
     */
    ArrayList<CategoryMenuItem> categoryList = new ArrayList<>();

    private static final int REFRESH_WHAT = 1;

    /**
     * Source data for the menu. onChildSelected indexes it by group position, so its order must
     * match categoryList.
     */
    List<CategoryNew> categories = new ArrayList<>();

    private MessageHandler handler = new CategoryHandler(this);

    @Override
    public void onGroupSelected(LinkageListView view, int position) {
    }

    @Override
    public void onChildSelected(LinkageListView view, int groupPosition, int childPosition) {

        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.MANOR.getType());
        // The group and child positions index categories directly, which works because
        // buildCategoryList copies it one to one. The cast requires the sub-category to be
        // Parcelable.
        intent.putExtra("category", (Parcelable) categories.get(groupPosition).getBcate_type().get(childPosition));
        startActivity(intent);
    }

    private void buildCategoryList() {

        // The cast throws ClassCastException if the load task stored a list that is not an
        // ArrayList.
        ArrayList<CategoryNew> categoryNews = (ArrayList<CategoryNew>) categories;
        for (int i = 0; i < categoryNews.size(); i++) {

            CategoryMenuItem category = new CategoryMenuItem();
            category.setId(categoryNews.get(i).getId());
            category.setName(categoryNews.get(i).getName());
            category.setFlag(1);
            List<SubCategoryNew> subCategoryNews = categoryNews.get(i).getBcate_type();

            ArrayList<SubCategoryMenuItem> subCategories = new ArrayList<>();
            // A null or empty sub-category list produces an empty children list, never a null one.
            if (subCategoryNews != null && subCategoryNews.size() > 0) {

                for (int j = 0; j < subCategoryNews.size(); j++) {

                    SubCategoryMenuItem subCategory = new SubCategoryMenuItem();
                    String subCategoryName = subCategoryNews.get(j).getName();
                    // A sub-category with exactly this name gets a longer label, and every other
                    // name passes through unchanged.
                    subCategoryName = subCategoryName.equals("\u5168\u90e8") ? "\u5168\u90e8\u5206\u7c7b" : subCategoryName;
                    subCategory.setName(subCategoryName);
                    subCategory.setId(subCategoryNews.get(j).getId());
                    subCategories.add(subCategory);
                }
            }

            category.setChildren(subCategories);

            categoryList.add(category);
        }

        categoryNews.size();
    }


    final void loadCategories() {
        // Runs CategoryLoadTask on a new thread, which ends by calling onCategoriesReady on that
        // same thread.
        new Thread(new CategoryLoadTask(this)).start();
    }

    final void onCategoriesReady() {
        // The order matters because the second move runs last. For example, [A, X, B, Y], where X
        // matches the first id and Y the second, becomes [X, A, B, Y] and then [Y, X, A, B].
        moveFirstCategory();
        moveSecondCategory();
        buildCategoryList();
        // Hands the icon lookup and adapter reset to CategoryHandler, since this method can run on
        // the load task's background thread.
        handler.sendEmptyMessage(REFRESH_WHAT);
    }

    // moves the category with this id to the front of the list
    private void moveFirstCategory() {

        // Removing inside the for-each works only because the loop breaks at once; continuing
        // would throw ConcurrentModificationException.
        for (CategoryNew category : categories) {

            if (category.getId() == R.id.category_characteristic) {

                categories.remove(category);
                categories.add(0, category);
                break;
            }
        }
    }

    // moves the category with this id to the front of the list
    private void moveSecondCategory() {

        for (CategoryNew category : categories) {

            if (category.getId() == R.id.category_purpose) {

                categories.remove(category);
                categories.add(0, category);
                break;
            }
        }
    }

    @Override
    public void onCategoryLoaded(CategoryAll categoryNews) {

        // Both lists are cleared so that a repeated callback does not append duplicates.
        categories.clear();
        categoryList.clear();
        for (CategoryNew category : categoryNews.getClass_list()) {
            categories.add((CategoryNew) category.clone());
        }

        Log.e("CategoryFragment", "category address" + categories.toString());

        onCategoriesReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_fragment, container,
                                false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // use the categories preloaded at start-up, or wait for / request them
        SplashInitDateUtil splashInitDateUtil =
                SplashInitDateUtil.getInstance(getActivity().getApplicationContext());
        // Finish loads the data now, and Running registers for the callback. Any other status
        // registers and also starts the request, with this fragment's handler receiving the
        // response.
        if (splashInitDateUtil.getStatus() == SplashInitDateUtil.ThreadStatus.Finish) {
            loadCategories();
        } else if (splashInitDateUtil.getStatus() == SplashInitDateUtil.ThreadStatus.Running) {
            splashInitDateUtil.setListener(this);
        } else {
            splashInitDateUtil.setListener(this);
            splashInitDateUtil.requestCategories(handler);
        }

        listView = (LinkageListView) view.findViewById(R.id.listview);

        listView.setListener(this);
        // The list may still be empty here; the handler sets it again once the categories are
        // built.
        listView.setAdapter(categoryList);

        listView.setBackground(R.color.category_left_bg, R.color.category_right_bg);
        listView.setLeftSelectColor(R.color.category_right_bg, R.color.category_left_bg);
        listView.setRightTextColorSelectorEnable(false);
        listView.setTextColorSelectorEnable(false);

    }
}
