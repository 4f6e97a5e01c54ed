/*
 * Lists delivery methods as rows with radio buttons and keeps one selected position. A tap on a
 * row (onItemClick) or on its radio button (DeliveryMethodClickListener) sets selectedPosition and
 * redraws, so only the matching row shows checked. getSelectedId turns that position into the
 * chosen method's id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.DeliveryMethod;

import java.util.ArrayList;
import java.util.List;

public class DeliveryMethodAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	/**
	 * Index into deliveryMethods, starting at the first entry. It is package-visible so
	 * DeliveryMethodClickListener can change it.
	 */
	int selectedPosition = 0;
	private List<DeliveryMethod> deliveryMethods = new ArrayList<DeliveryMethod>();

	public DeliveryMethodAdapter(List<DeliveryMethod> deliveryMethods) {
		this.deliveryMethods = deliveryMethods;
	}

	public List<DeliveryMethod> getDeliveryMethods() {
		return deliveryMethods;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setDeliveryMethods(List<DeliveryMethod> deliveryMethods) {
		// Does not redraw the list. Like setSelectedPosition, it needs a notifyDataSetChanged call
		// before the change shows.
		this.deliveryMethods = deliveryMethods;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * The id of the selected method, or the default id 9 if there are no methods
	 */
	public String getSelectedId() {
		String defaultId = "9";
		// A null or empty list returns the fixed fallback id. Otherwise selectedPosition must be a
		// valid index into the current list.
		if (deliveryMethods != null && deliveryMethods.size() > 0) {
			defaultId = deliveryMethods.get(selectedPosition).getId();
		}
		return defaultId;
	}

	@Override
	public int getCount() {
		return deliveryMethods != null && deliveryMethods.size() > 0 ? deliveryMethods
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call, ignoring convertView, and hides the fee text and icon
		// that the layout also contains.
		View view = View.inflate(parent.getContext(),
				R.layout.item_order_delivery, null);
		view.findViewById(R.id.butler_fee_text).setVisibility(View.GONE);
		view.findViewById(R.id.butler_fee_icon).setVisibility(View.GONE);
		TextView methodNameText = (TextView) view
				.findViewById(R.id.delivery_method_text);
		methodNameText.setText(deliveryMethods.get(position).getName());
		RadioButton selectedButton = (RadioButton) view
				.findViewById(R.id.delivery_tick);
		// Checks only the row whose position matches. With selectedPosition 1, the second row is
		// checked and the others are not.
		selectedButton.setChecked(selectedPosition == position);
		selectedButton.setOnClickListener(new DeliveryMethodClickListener(this,
				position));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

}
