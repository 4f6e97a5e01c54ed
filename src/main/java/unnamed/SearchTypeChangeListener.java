/*
 * Radio-group listener that maps the checked button id to a search type through
 * Type.getSearchTypeByButtonId, stores it on SearchActivity and sets the search box hint from that
 * type's hint resource.
 */
package unnamed;

import android.widget.RadioGroup;

import com.priritec.qunongzhuang.search.SearchActivity;
import com.priritec.qunongzhuang.util.Type;

public class SearchTypeChangeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final SearchActivity activity;

    public SearchTypeChangeListener(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        activity.searchType = Type.getSearchTypeByButtonId(i);
        activity.searchEditText.setHint(activity.searchType.getSearchHintId());
    }
}
