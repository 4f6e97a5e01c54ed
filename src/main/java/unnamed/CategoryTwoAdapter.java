/*
 * Binds a list of category entries to rows that show each entry's name and count. Each row's icon
 * and text color depend on the entry's selection flag. The adapter keeps the caller's list itself,
 * so markSelected changes the flag on that shared entry and then asks attached views to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CategoryTwoListItem;

import java.util.ArrayList;

public class CategoryTwoAdapter extends BaseAdapter{
	
	/**
	 * The caller supplies this list. getCount treats null as empty, but getEntry and getView index
	 * into it directly.
	 */
	private final ArrayList<CategoryTwoListItem> entries;
	private final Context context;
	
	public CategoryTwoAdapter(ArrayList<CategoryTwoListItem> entries,Context context){
		this.entries = entries;
		this.context = context;
	}
	
	public CategoryTwoListItem getEntry(int position){
		return this.entries.get(position);
	}
	
	public ArrayList<CategoryTwoListItem> getEntries(){
		return this.entries;
	}
	
	/**
	 * mark the specify item as selected
	 * @param position
	 */
	public void markSelected(int position){
		// Sets only this entry's flag. Other entries keep whatever flag they already had.
		this.entries.get(position).setIsselect(true);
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
		// A fresh row is inflated on every call, and convertView is not reused.
		View content = View.inflate(this.context,R.layout.category_one_list_item,null);
		TextView category = (TextView) content.findViewById(R.id.category_one_category_text);
		TextView count = (TextView) content.findViewById(R.id.category_one_count_text);
		category.setText(entries.get(position).getName());
		// Concatenating with an empty string turns the count into text, so a count of 12 is shown
		// as "12".
		count.setText(entries.get(position).getCount()+"");
		if(entries.get(position).isIsselect()){
			category.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.category_two_corner),
					null, null, null);
			category.setTextColor(context.getResources().getColor(R.color.text_dark_blue));
		}else{
			category.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.category_two_corner_selected),
					null, null, null);
			category.setTextColor(context.getResources().getColor(R.color.text_dark_grey));
		}
		return content;
	}
	
	

}
