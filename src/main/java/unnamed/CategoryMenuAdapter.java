/*
 * Feeds the first-level category list: each row is inflated fresh and filled from a
 * CategoryMenuItem, and the highlighted row is tracked by its index. Only setSelectedPosition
 * forces a redraw. setCategories, setBgColors and setTextColorEnabled just store the new value, so
 * the list shows it on its next redraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

import java.util.ArrayList;

/**
 * List adapter over CategoryMenuItem rows that highlights one selected row. That row gets selectedBgColor
 * and, if text colouring is on, the selected text colour; every other row gets the normal colours.
 */
public class CategoryMenuAdapter extends BaseAdapter {

	private ArrayList<CategoryMenuItem> categories;
	
	/**
	 * -1 means no row is highlighted; positions start at 0, so no row ever matches it.
	 */
	private int selectedPosition=-1;
	/**
	 * These are colour resource ids, not colour values; getView resolves them with getColor each
	 * time it draws a row.
	 */
	private int selectedBgColor=R.color.category_selected_bg;
	private int normalBgColor=R.color.category_normal_bg;
	private boolean textColorEnabled = true;
	
	public CategoryMenuAdapter (ArrayList<CategoryMenuItem> subItems){
		this.categories = subItems;
	}

	public int getSelectedPosition(){
		return selectedPosition;
	}
	
	public CategoryMenuItem getCategory(int position){
		return categories.get(position);
	}

	public void setBgColors(int selectedBgColor, int normalBgColor){
		this.selectedBgColor = selectedBgColor;
		this.normalBgColor = normalBgColor;
	}
	
	public void setCategories(ArrayList<CategoryMenuItem> subItems){
		this.categories = subItems;
	}

	public void setTextColorEnabled(boolean enabled) {
		this.textColorEnabled = enabled;
	}

	public ArrayList<CategoryMenuItem> getCategories(){
		return this.categories;
	}
	
	public void setSelectedPosition(int position){
		this.selectedPosition = position;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null or empty list gives 0, so the list requests no rows and getView never indexes
		// missing data.
		return (categories != null && categories.size() > 0) ? categories.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart; use the position instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored and a new row is inflated on every call, so nothing from a
		// recycled row carries over; the cost is one inflation per row drawn.
		View view = View.inflate(parent.getContext(), R.layout.item_category_one, null);

		TextView itemName = (TextView) view.findViewById(R.id.tv_category_name);
		TextView icon = (TextView) view.findViewById(R.id.tv_more_icon);
        
		itemName.setText(categories.get(position).getName());
		
        //设置前置icon
        if (categories.get(position).getIconRes() != 0){
        	// Only reached when iconRes is non-zero; 0 means the row gets no leading icon.
        	itemName.setCompoundDrawablesWithIntrinsicBounds(parent.getContext().getResources().getDrawable(categories.get(position).getIconRes()), null, null, null);
        }
        
        //设置后置icon
        if (categories.get(position).getFlag() == 0){
        	// Flag 0 hides the trailing icon but keeps its space, because it uses INVISIBLE rather
        	// than GONE. With any other flag, an item that has at least one child gets
        	// category_arrow_more (for example, flag 1 with 3 children), and an item with none
        	// gets category_arrow_go.
        	icon.setVisibility(View.INVISIBLE);
        }
        else if (categories.get(position).getChildren() != null && categories.get(position).getChildren().size() > 0){
			icon.setCompoundDrawablesWithIntrinsicBounds(null, null, parent.getContext().getResources().getDrawable(R.drawable.category_arrow_more), null);
		}
		else{
			icon.setCompoundDrawablesWithIntrinsicBounds(null, null, parent.getContext().getResources().getDrawable(R.drawable.category_arrow_go), null);
		}
				
		//设置背景颜色
		if (position == selectedPosition){
			// With text colouring turned off, only the background changes, and the text keeps the
			// colour the layout gives it.
			if (textColorEnabled)
				itemName.setTextColor(parent.getContext().getResources().getColor(R.color.category_text_selected));
			view.setBackgroundColor(parent.getContext().getResources().getColor(selectedBgColor));
		}else{
			if (textColorEnabled)
				itemName.setTextColor(parent.getContext().getResources().getColor(R.color.category_text_normal));
			view.setBackgroundColor(parent.getContext().getResources().getColor(normalBgColor));
		}
				
		return view;
	}

}
