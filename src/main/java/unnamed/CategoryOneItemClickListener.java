/*
 * Handles clicks in the first-level category list of a NavigationView popup. A click on a new row
 * marks it and records it as the selected position. If the row has second-level entries, they are
 * shown in the second ListView. Otherwise the row becomes the final choice: its id goes into the
 * current tab's navi entry, the tab label is updated, the listener is notified and the popup is
 * dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priritec.qunongzhuang.customer.NavigationView;
import com.priritec.qunongzhuang.entry.CategoryOneListItem;

public class CategoryOneItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    public CategoryOneItemClickListener(NavigationView navigationview, ListView listview)
    {
        navigationView = navigationview;
        listView = listview;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Clicking the row that is already selected does nothing, so the second list is not
        // rebuilt.
        if (NavigationView.getSelectedPosition(navigationView) != i) {
            CategoryOneAdapter categorymultilistitemadapter = (CategoryOneAdapter)adapterview.getAdapter();
            categorymultilistitemadapter.markSelected(i);
            NavigationView.setSelectedPosition(navigationView, i);
            int j =  ((CategoryOneListItem)categorymultilistitemadapter.getEntries().get(i)).getCateid();
            if(categorymultilistitemadapter.getEntry(i).getTwolists()!=null && categorymultilistitemadapter.getEntry(i).getTwolists().size()>0)
            {
                listView.setAdapter(new CategoryTwoAdapter(categorymultilistitemadapter.getEntry(i).getTwolists(), navigationView.getContext()));
            }
            else
            {
                // Clearing the adapter empties the second-level list, so no children from the
                // previously chosen row stay visible.
                listView.setAdapter(null);
                navigationView.naviEntries.get(NavigationView.getCurrentTab(navigationView)).setCateid(j);
                // The type id is set to -1 here, while the second-level listener writes the
                // clicked entry's own catetypeId.
                navigationView.naviEntries.get(NavigationView.getCurrentTab(navigationView)).setCatetypeid(-1);
                // Only tabs 0 and 1 have a label updated; any other tab index keeps its text but
                // still gets the new ids.
                if(NavigationView.getCurrentTab(navigationView)==0){
                    NavigationView.getCategoryTab(navigationView).setText(((CategoryOneListItem)categorymultilistitemadapter.getEntries().get(i)).getName());
                }else if(NavigationView.getCurrentTab(navigationView)==1)
                {
                    NavigationView.getAreaTab(navigationView).setText(((CategoryOneListItem)categorymultilistitemadapter.getEntries().get(i)).getName());
                }
                NavigationView.applySelectionTo(navigationView,-1);
                if (NavigationView.getListener(navigationView) != null)
                {
                    NavigationView.getListener(navigationView).onNaviEntriesChanged(navigationView.naviEntries);
                }
                NavigationView.getPopupWindow(navigationView).dismiss();
            }
        }
    }

    final NavigationView navigationView;

    ListView listView;

}
