/*
 * Handles clicks in the second-level list of a NavigationView popup. Every click, even on the row
 * already chosen, runs the same steps. It clears the selection flag of all second-level items
 * under the current tab and marks the clicked row. It then copies the row's cateid and catetypeId
 * into the current tab's navi entry, relabels the tab, notifies the listener and dismisses the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.priritec.qunongzhuang.customer.NavigationView;
import com.priritec.qunongzhuang.entry.CategoryOneListItem;
import com.priritec.qunongzhuang.entry.CategoryTwoListItem;

import java.util.ArrayList;

public class CategoryTwoItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    public CategoryTwoItemClickListener(NavigationView navigationview)
    {
        navigationView = navigationview;
    }

    /**
     * Walks each first-level item and sets every child's isselect to false; items whose child list
     * is null or empty are skipped.
     */
    private void deselectAll(ArrayList<CategoryOneListItem> arrayList)
    {
        for (int i = 0; i < arrayList.size(); i++)
        {
            if(arrayList.get(i).getTwolists()!=null && arrayList.get(i).getTwolists().size()>0)
            {
                for (int j = 0; j < arrayList.get(i).getTwolists().size(); j++)
                {
                    ((CategoryTwoListItem)arrayList.get(i).getTwolists().get(j)).setIsselect(false);
                }
            }
        }
    }

    /**
     * Tab 0 clears categoryItems and tab 1 clears areaItems; any other tab clears nothing.
     */
    private void deselectCurrentTab()
    {
        switch (NavigationView.getCurrentTab(navigationView))
        {
            case 0:
                deselectAll(navigationView.categoryItems);
                break;

            case 1:
                deselectAll(navigationView.areaItems);
                break;
        }
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        NavigationView.applySelectionTo(navigationView, i);

        CategoryTwoAdapter categorymultilistitemadapter = (CategoryTwoAdapter)adapterview.getAdapter();
        // Clearing runs before markSelected, so marking the clicked row is the last change made.
        deselectCurrentTab();
        categorymultilistitemadapter.markSelected(i);
        int j =  ((CategoryTwoListItem)categorymultilistitemadapter.getEntries().get(i)).getCateid();
        int k =  ((CategoryTwoListItem)categorymultilistitemadapter.getEntries().get(i)).getCatetypeId();
        navigationView.naviEntries.get(NavigationView.getCurrentTab(navigationView)).setCateid(j);
        navigationView.naviEntries.get(NavigationView.getCurrentTab(navigationView)).setCatetypeid(k);


        // Tab 0 sets the category tab text and tab 1 the area tab text, as in the first-level
        // listener.
        if(NavigationView.getCurrentTab(navigationView)==0){
            NavigationView.getCategoryTab(navigationView).setText(((CategoryTwoListItem)categorymultilistitemadapter.getEntries().get(i)).getName());
        }else if(NavigationView.getCurrentTab(navigationView)==1)
        {
            NavigationView.getAreaTab(navigationView).setText(((CategoryTwoListItem)categorymultilistitemadapter.getEntries().get(i)).getName());
        }
        if (NavigationView.getListener(navigationView) != null)
        {
            NavigationView.getListener(navigationView).onNaviEntriesChanged(navigationView.naviEntries);
        }
        NavigationView.getPopupWindow(navigationView).dismiss();
    }

    final NavigationView navigationView;
}
