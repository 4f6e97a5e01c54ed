/*
 * List adapter for a hotel's room types, each row showing the name, the average price and an order
 * button. setItems swaps the list and refreshes the view. getView gives each row's button a
 * HotelOrderClickListener that reads the same items list and the activity. getItem and getItemId
 * do not expose rows, so row data is read through the items field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.HotelAttrEntity;
import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Class: HotelAttrAdapter
 * 属性：activity、items
 * 方法：HotelAttrAdapter、getItems、setItems
 */
public class HotelAttrAdapter extends BaseAdapter {

	/** The items. */
	List<HotelAttrEntity> items = new ArrayList<HotelAttrEntity>();

	/**
	 * Reads Calendar.DAY_OF_WEEK for the current time and returns the entity text the switch below
	 * selects; a value with no case returns the initial string.
	 */
	private String getTodayText(HotelAttrEntity entity) {
		String text = "hehe";

		Calendar c = Calendar.getInstance();

		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

		switch (dayOfWeek) {
		case 0:
			text = entity.getSun();
			break;
		case 1:
			text = entity.getMon();
			break;
		case 2:
			text = entity.getTues();
			break;
		case 3:
			text = entity.getWed();
			break;
		case 4:
			text = entity.getThur();
			break;
		case 5:
			text = entity.getFri();
			break;
		case 6:
			text = entity.getSat();
			break;
		}

		return text;
	}

	/**
	 * Gets the items.
	 * 
	 * @return the items
	 */
	public List<HotelAttrEntity> getItems() {
		return items;
	}

	final ManorHotelDetailActivity activity;

	/**
	 * Instantiates a new hotel attr adapter.
	 * 
	 * @param activity
	 *            the activity
	 */
	public HotelAttrAdapter(ManorHotelDetailActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Sets the items.
	 * 
	 * @param items
	 *            the new items
	 */
	public void setItems(List<HotelAttrEntity> items) {
		this.items = items;
		// Redraws the list after the swap; a null list gives a count of 0 instead of an exception.
		this.notifyDataSetChanged();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null or empty list both give 0 rows, so getView is never called until items are set.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Always returns null, so per-row data cannot be fetched through the Adapter interface.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		// A recycled row view is reused and only a new one is inflated, with attachToRoot false
		// because the list attaches rows itself.
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.activity_manor_hotel_attr_list_item, parent,
					false);
		}
		TextView name = (TextView) view.findViewById(R.id.hotel_attr_name);
		TextView avg = (TextView) view.findViewById(R.id.price_average);
		Button order = (Button) view.findViewById(R.id.hotel_attr_order);
		name.setText(items.get(pos).getName());

		// The average price string is passed as the format argument of the hotel_attr_avg string
		// resource.
		avg.setText(activity.getString(R.string.hotel_attr_avg,
				items.get(pos).getPrice_average()));
		// A new listener is set on each bind so a recycled button holds the current position
		// rather than the old one.
		order.setOnClickListener(new HotelOrderClickListener(this, pos));
		return view;
	}

}
