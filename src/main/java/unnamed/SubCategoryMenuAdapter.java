/*
 * Feeds the second-level category list from SubCategoryMenuItem rows and tracks one selected
 * index. Only setSelectedPosition forces a redraw; the other setters just store their values.
 * Background colours are optional, and a colour id of 0 leaves the layout's own background in
 * place.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

import java.util.ArrayList;

/**
 * List adapter over SubCategoryMenuItem rows. The selected row swaps its leading drawable and, if text
 * colouring is on, its text colour and background.
 */
public class SubCategoryMenuAdapter extends BaseAdapter {
	
	/**
	 * 0 means no colour is set; getView calls setBackgroundColor only for non-zero resource ids.
	 */
	private int selectedBgColor=0;
	private int normalBgColor=0;
	private boolean textColorEnabled = true;
	
	private ArrayList<SubCategoryMenuItem> subItems;
	

	public SubCategoryMenuAdapter(ArrayList<SubCategoryMenuItem> subItems) {
		super();
		this.subItems = subItems;
	}

	public SubCategoryMenuItem getSubItem(int position){
		return subItems.get(position);
	}
	
	public ArrayList<SubCategoryMenuItem> getSubItems(){
		return subItems;
	}

	public void setBgColors(int selectedBgColor, int normalBgColor){
		this.selectedBgColor = selectedBgColor;
		this.normalBgColor = normalBgColor;
	}
	
	public void setSubItems(ArrayList<SubCategoryMenuItem> subItems){
		this.subItems = subItems;
	}

	public void setTextColorEnabled(boolean enabled){
		this.textColorEnabled = enabled;
	}

	/**
	 * Starts at 0, so the first row is drawn as selected until changed. CategoryMenuAdapter, by
	 * contrast, starts at -1.
	 */
	private int selectedPosition;

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (subItems!=null&&subItems.size()!=0) ?  subItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getSubItem(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored.
		View view = View.inflate(parent.getContext(), R.layout.item_category_two, null);
		TextView itemName = (TextView) view.findViewById(R.id.tv_sub_category_name);
		TextView icon = (TextView) view.findViewById(R.id.tv_sub_category_icon);
		
		itemName.setText(subItems.get(position).getName());
		
		// With text colouring on, the selected row gets the selected mark, the selected text
		// colour and, if one is set, the selected background. With it off, the row gets only the
		// normal mark, and its text and background stay as inflated.
		if (position == selectedPosition) {
			if (textColorEnabled){
				itemName.setCompoundDrawablesWithIntrinsicBounds(parent.getContext().getResources().getDrawable(R.drawable.sub_category_mark_selected), null, null, null);
				
				itemName.setTextColor(parent.getResources().getColor(R.color.category_text_selected));
				
				if (selectedBgColor != 0){
					view.setBackgroundColor(parent.getContext().getResources().getColor(selectedBgColor));
				}
				
			}
			else itemName.setCompoundDrawablesWithIntrinsicBounds(parent.getContext().getResources().getDrawable(R.drawable.sub_category_mark_normal), null, null, null);
				
		}
		else{
			// Unselected rows get the normal mark and normal text colour whether or not text
			// colouring is on.
			itemName.setCompoundDrawablesWithIntrinsicBounds(parent.getContext().getResources().getDrawable(R.drawable.sub_category_mark_normal), null, null, null);
			itemName.setTextColor(parent.getResources().getColor(R.color.category_text_normal));
			if (normalBgColor != 0){
				view.setBackgroundColor(parent.getContext().getResources().getColor(normalBgColor));
			}
			
		}
		
		return view;
	}

}
