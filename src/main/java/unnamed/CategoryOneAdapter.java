package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CategoryOneListItem;

import java.util.ArrayList;

/**
 * Adapter over first-level category entries: icon, name and count of second-level rows. The
 * isselect flag on each entry decides the row's text colour.
 */
public class CategoryOneAdapter extends BaseAdapter{
	
	private final ArrayList<CategoryOneListItem> entries;
	private final Context context;
	
	public CategoryOneAdapter(ArrayList<CategoryOneListItem> entries,Context context){
		this.entries = entries;
		this.context = context;
	}
	
	public CategoryOneListItem getEntry(int position){
		return this.entries.get(position);
	}
	
	public ArrayList<CategoryOneListItem> getEntries(){
		return this.entries;
	}
	
	/**
	 * mark the specify item as the only selected one
	 * @param position
	 */
	public void markSelected(int position){
		for (int i = 0; i < this.entries.size(); i++) {
			this.entries.get(i).setIsselect(i == position);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.entries==null?0:this.entries.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View content = View.inflate(this.context,R.layout.category_one_list_item,null);
		TextView category = (TextView) content.findViewById(R.id.category_one_category_text);
		TextView count = (TextView) content.findViewById(R.id.category_one_count_text);
		category.setText(entries.get(position).getName());
		count.setText(entries.get(position).getCount()+"");
		// A drawable id of 0 (sort rows) leaves the row without an icon.
		category.setCompoundDrawablesWithIntrinsicBounds(entries.get(position).getDrawableId(), 0, 0, 0);
		category.setTextColor(context.getResources().getColor(entries.get(position).isIsselect()
				? R.color.text_dark_blue : R.color.text_dark_grey));
		return content;
	}

}
